package app.ads;

import android.util.Log;

/**
 * Mirrors OneAmAdCallback for TwoAmInterstitial. Each override clears loadedAd and loading. Two of
 * them also restore "StrClosed" and run pendingCallback, which must have been stored by
 * showInterstitial.
 */
public final class TwoAmAdCallback extends d1.g_2
{
    @Override
    public final void k(b3.a_2 p0) {
        Log.e("@@InterstitialTwoAM", "AdFailedToShowFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        TwoAmInterstitial.loading = false;
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.pendingCallback.onAdUnavailable();
    }

    @Override
    public final void g() {
        Log.e("@@InterstitialTwoAM", "AdDismissedFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.loading = false;
        TwoAmInterstitial.pendingCallback.onAdUnavailable();
    }

    @Override
    public final void n()
    {
        Log.e("@@InterstitialTwoAM", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.loading = false;
    }
}
