package app.ui;

import android.view.View;

/**
 * The key-preview listeners' helper (also called as app.util.PathJoiner.resolveView and
 * app.util.ViewHelper.withVisibility): sets the view's visibility and returns the view.
 */
public final class ViewUtils {
    public static View withVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
