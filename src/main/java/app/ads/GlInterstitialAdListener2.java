/*
 * Handles full-screen events the same way as GlInterstitialAdListener, but for the static fields
 * of GlInterstitialAdManager2. Each of the two alternating slots therefore tracks its own ad while
 * both share the one adState string.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;


public class GlInterstitialAdListener2 extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("@@GLInterstitialAd", "AdDismissedFullScreenContent: 2");
        InterstitialAds2.adState = "StrClosed";
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.loading = false;
        // Runs the callback stored by the last GlInterstitialAdManager2.show call, letting the
        // caller continue once the ad closes.
        GlInterstitialAdManager2.closeCallback.execute();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("@@GLInterstitialAd", "AdFailedToShowFullScreenContent: 2");
        InterstitialAds2.adState = "StrClosed";
        GlInterstitialAdManager2.loading = false;
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.closeCallback.execute();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("@@GLInterstitialAd", "AdShowedFullScreenContent: 2");
        InterstitialAds2.adState = "StrOpen";
        GlInterstitialAdManager2.interstitialAd = null;
        GlInterstitialAdManager2.loading = false;
    }
}
