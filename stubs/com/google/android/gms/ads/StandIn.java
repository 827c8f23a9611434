/* Not an SDK class: the answers shared by the stand-ins for the Google Mobile Ads SDK (not served here).
 * Every answer is posted to the main looper, never given re-entrantly. An ad unit / placement id
 * that is empty or only blanks (no real id is) gets the failure answer; any other id gets an ad. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill (stand-in: empty ad unit id).", "com.google.android.gms.ads");
    }

    /** A shown full-screen ad: reports shown, then dismissed. */
    public static void showAndDismiss(FullScreenContentCallback callback) {
        post(() -> {
            if (callback == null) {
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            post(callback::onAdDismissedFullScreenContent);
        });
    }
}
