/* Not an SDK class: the answers shared by the stand-ins for the Audience Network SDK (not served here).
 * Every answer is posted to the main looper, never given re-entrantly. An ad unit / placement id
 * that is empty or only blanks (no real id is) gets the failure answer; any other id gets an ad. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private StandIn() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A load: a non-empty placement id delivers, an empty one fails with NO_FILL. */
    static void answerLoad(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            } else {
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
