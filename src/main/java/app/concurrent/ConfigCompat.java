/*
 * Two unrelated static helpers: one sets a Configuration's color mode, the other turns on
 * unbuffered-I/O detection, which needs API 26.
 */
package app.concurrent;

import android.content.res.Configuration;
import android.os.StrictMode;

public final class ConfigCompat {
    public static void setColorMode(Configuration configuration, int c) {
        configuration.colorMode = c;
    }

    public static void applyUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
