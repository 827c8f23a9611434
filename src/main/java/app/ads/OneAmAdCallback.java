package app.ads;

import android.util.Log;

/**
 * Resets the shared state for InterstitialAds. Two of the overrides put adState back to
 * "StrClosed", drop the loaded ad and run the stored callback. The third marks "StrOpen" without
 * running the callback.
 */
public final class OneAmAdCallback extends d1.g_2
{
    @Override
    public final void k(b3.a_2 p0) {
        Log.e("@@InterstitialOneAM", "AdFailedToShowFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        InterstitialAds.interstitialLoading = false;
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialCallback.onAdUnavailable();
    }

    @Override
    public final void g() {
        Log.e("@@InterstitialOneAM", "AdDismissedFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        InterstitialAds.interstitialLoading = false;
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialCallback.onAdUnavailable();
    }

    @Override
    public final void n() {
        Log.e("@@InterstitialOneAM", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialLoading = false;
    }
}
