/*
 * Each instance creates a Handler bound to the main looper; the Callback argument is not kept.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHolder extends a.a_2.a_3 {

    public Handler mainHandler=new Handler(Looper.getMainLooper());

    public MainThreadHolder(Callback callback) {
    }

}
