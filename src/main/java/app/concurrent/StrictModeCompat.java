/*
 * Two static wrappers around API 23 calls: one turns on resource-mismatch detection in a thread
 * policy, the other sets a StaticLayout builder's hyphenation frequency.
 */
package app.concurrent;

import android.os.StrictMode;
import android.text.StaticLayout;

public final class StrictModeCompat {
    public static void applyResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int c) {
        builder.setHyphenationFrequency(c);
    }
}
