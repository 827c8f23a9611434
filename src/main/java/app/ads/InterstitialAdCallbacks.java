/*
 * Records the lifecycle of a Facebook Audience Network interstitial in static state shared with
 * InterstitialAdManager and InterstitialAds2. onAdLoaded sets adInFlight; displayed, dismissed and
 * error each drop the ad reference and clear that flag. Only dismissal and error call
 * InterstitialAdManager.callback.onComplete, so the caller resumes after the user closes the ad or
 * it fails, not when it first appears.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for an interstitial on screen. It keeps InterstitialAds2.adState in step so
 * showInterstitial will not start a second ad while one is open.
 */
public class InterstitialAdCallbacks implements InterstitialAdListener {


    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("@@FBInterstitialAd 2", "Displayed");
        // The reference is released as soon as the ad shows, so the manager sees no pending ad and
        // can load the next one.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adInFlight = false;
        // Ad is displayed
        InterstitialAds2.adState = "StrOpen";
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("@@FBInterstitialAd 2", "Dismissed");
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adInFlight = false;
        // Ad is dismissed
        InterstitialAds2.adState = "StrClosed";
        // Resumes whatever flow was waiting behind the ad, after the state above is reset.
        InterstitialAdManager.callback.onComplete();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("@@FBInterstitialAd 2", "onError: " + adError.getErrorMessage());
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adInFlight = false;
        // Ad error callback
        InterstitialAds2.adState = "StrClosed";
        InterstitialAdManager.callback.onComplete();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("@@FBInterstitialAd 2", "onAdLoaded");
        // Set on load and cleared by the three exit callbacks below.
        InterstitialAdManager.adInFlight = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("@@FBInterstitialAd 2", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("@@FBInterstitialAd 2", "Impression");

    }
}
