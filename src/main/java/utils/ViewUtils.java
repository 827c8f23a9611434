package utils;

import android.graphics.Color;
import android.widget.TextView;

/**
 * The theme preview's text colouring (app.theme.ThemeFragment.showThemePreview): five colour/view
 * pairs per call. The visibility helper of the preview keys is app.ui.ViewUtils.withVisibility.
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
}
