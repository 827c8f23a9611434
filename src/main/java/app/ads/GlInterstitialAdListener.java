package app.ads;

import android.util.Log;

import v2.l_2;

/**
 * Clears GlInterstitialAdManager state on each outcome. It does not reload, since show() already
 * started the next load.
 */
public class GlInterstitialAdListener extends l_2 {
    @Override
    public void a() {
        Log.e("@@GLInterstitialAd", "AdDismissedFullScreenContent: 1");
        InterstitialAds.closedMarker = "StrClosed";
        GlInterstitialAdManager.loading = false;
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.closeCallback.execute();
    }

    @Override
    public void d() {
        Log.e("@@GLInterstitialAd", "AdShowedFullScreenContent: 1");
        // While marked open, show() on any manager runs its callback without presenting.
        InterstitialAds.closedMarker = "StrOpen";
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.loading = false;
    }

    @Override
    public void b(v2.a_2 adError) {
        Log.e("@@GLInterstitialAd", "AdFailedToShowFullScreenContent: 1");
        InterstitialAds.closedMarker = "StrClosed";
        GlInterstitialAdManager.loading = false;
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.closeCallback.execute();
    }
}
