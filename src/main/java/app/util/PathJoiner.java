package app.util;

import android.view.View;

/** Small helpers the screens call: string joining for paths, and set-visibility-and-return. */
public final class PathJoiner {
    public static String join(String first, String second) {
        return first + second;
    }

    public static View resolveView(View view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
