/*
 * Listener for a shown FB interstitial. It drops the static ad reference on display, dismissal or
 * error, so the next loadInterstitial can create a fresh one. On dismissal or error it returns
 * control through FbInterstitialAds.closeCallback.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keeps InterstitialAds2.adState and FbInterstitialAds state in step with the FB
 * interstitial's lifecycle.
 */
public class FbInterstitialListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("@@InterFBone", "Displayed");
        InterstitialAds2.adState = "StrOpen";
        // Cleared on display rather than on dismissal, so isInterstitialLoaded turns false while
        // the ad is still on screen.
        FbInterstitialAds.interstitialAd = null;
        FbInterstitialAds.interstitialLoading = false;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("@@InterFBone", "Dismissed");
        // Setting adState back to closed lets the next showInterstitial show again.
        InterstitialAds2.adState = "StrClosed";
        FbInterstitialAds.interstitialLoading = false;
        FbInterstitialAds.interstitialAd = null;

        FbInterstitialAds.closeCallback.execute();
    }

    @Override
    public void onError(Ad ad, AdError fbAdError) {
        // Ad error callback
        Log.e("@@InterFBone", "onError: " + fbAdError.getErrorMessage());
        FbInterstitialAds.interstitialLoading = false;
        FbInterstitialAds.interstitialAd = null;

        // An error also runs the close callback, so the caller carries on as after a dismissal,
        // while adState keeps its value.
        FbInterstitialAds.closeCallback.execute();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial loaded callback
        Log.e("@@InterFBone", "onAdLoaded");
        FbInterstitialAds.interstitialLoading = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.e("@@InterFBone", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.e("@@InterFBone", "Impression");
    }
}
