/*
 * Tracks full-screen events for the ad held by GlInterstitialAdManager. Showing marks
 * InterstitialAds2.adState "StrOpen" and clears the held ad. Dismissal or failure to show marks
 * the state "StrClosed", resets loading and runs the close callback stored by show.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;


public class GlInterstitialAdListener extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("@@GLInterstitialAd", "AdDismissedFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        GlInterstitialAdManager.loading = false;
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.closeCallback.execute();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("@@GLInterstitialAd", "AdShowedFullScreenContent: 1");
        InterstitialAds2.adState = "StrOpen";
        // Clearing the ad and the loading flag here lets a new load for this slot start while the
        // current ad is still on screen.
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.loading = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("@@GLInterstitialAd", "AdFailedToShowFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        GlInterstitialAdManager.loading = false;
        GlInterstitialAdManager.interstitialAd = null;
        GlInterstitialAdManager.closeCallback.execute();
    }
}
