package app.ads;

import android.content.Context;
import android.util.Log;

import v2.l_2;

/**
 * Resets BackPressAdManager state on every outcome so the next load passes its guard.
 */
public class BackPressAdListener extends l_2 {
    public final Context context;

    public BackPressAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        // Only this path requests a new back-press ad. A failure to show does not. closeCallback
        // must be assigned before either runs.
        Log.e("@@InterstitialAd", "BackPress AdDismissedFullScreenContent: 1");
        InterstitialAds.closedMarker = "StrClosed";
        BackPressAdManager.loading = false;
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.closeCallback.execute();
        BackPressAdManager.loadBackPressAd(context);
    }

    @Override
    public void d() {
        Log.e("@@InterstitialAd", "BackPress AdShowedFullScreenContent: 1");
        // While marked open, show() on the other managers skips presenting and runs its callback
        // at once.
        InterstitialAds.closedMarker = "StrOpen";
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.loading = false;
    }

    @Override
    public void b(v2.a_2 adError) {
        Log.e("@@InterstitialAd", "BackPress AdFailedToShowFullScreenContent: 1");
        InterstitialAds.closedMarker = "StrClosed";
        BackPressAdManager.loading = false;
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.closeCallback.execute();
    }
}
