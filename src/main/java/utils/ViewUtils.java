package utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * View helpers the theme preview and its key listeners call: text colours five pairs at a time, and
 * a visibility setter that returns the view (the same helper as app.ui.ViewUtils.withVisibility,
 * app.util.ViewHelper.withVisibility and app.util.PathJoiner.resolveView).
 */
public final class ViewUtils {

    public static void setTextColors(String c1, TextView v1, String c2, TextView v2, String c3, TextView v3,
                                     String c4, TextView v4, String c5, TextView v5) {
        v1.setTextColor(Color.parseColor(c1));
        v2.setTextColor(Color.parseColor(c2));
        v3.setTextColor(Color.parseColor(c3));
        v4.setTextColor(Color.parseColor(c4));
        v5.setTextColor(Color.parseColor(c5));
    }

    public static View withVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
