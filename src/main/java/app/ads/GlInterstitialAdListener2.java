package app.ads;

import android.util.Log;

import v2.l_2;

/**
 * Clears GlInterstitialAdManager2 state on each outcome. It does not reload, since show() already
 * queued the next ad.
 */
public class GlInterstitialAdListener2 extends l_2 {

    @Override
    public void a() {
        Log.e("@@GLInterstitialAd", "AdDismissedFullScreenContent: 2");
        InterstitialAds.closedMarker = "StrClosed";
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.loading = false;
        GlInterstitialAdManager2.closeCallback.execute();
    }

    @Override
    public void b(v2.a_2 adError) {
        Log.e("@@GLInterstitialAd", "AdFailedToShowFullScreenContent: 2");
        InterstitialAds.closedMarker = "StrClosed";
        GlInterstitialAdManager2.loading = false;
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.closeCallback.execute();
    }

    @Override
    public void d() {
        Log.e("@@GLInterstitialAd", "AdShowedFullScreenContent: 2");
        // Marks an interstitial open, so every manager's show() skips presenting until a dismissal
        // or show failure resets it.
        InterstitialAds.closedMarker = "StrOpen";
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.loading = false;
    }
}
