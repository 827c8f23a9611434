/*
 * Shared Facebook interstitial listener that keeps InterstitialAdHolder's static fields and
 * InterstitialAds2.adState in step with the ad's display state.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("@@FBInterstitialOne", "Displayed");
        InterstitialAds2.adState = "StrOpen";
        InterstitialAdHolder.interstitialAd = null;
        InterstitialAdHolder.interstitialLoaded = false;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("@@FBInterstitialOne", "Dismissed");
        InterstitialAds2.adState = "StrClosed";
        // Clears the holder only when the dismissed ad is still the held one, so a newer ad stored
        // since then is kept.
        if (InterstitialAdHolder.interstitialAd == ad) {
            InterstitialAdHolder.interstitialLoaded = false;
            InterstitialAdHolder.interstitialAd = null;
        }
        // Relies on showInterstitial having stored a callback first; a null callback here throws a
        // NullPointerException.
        InterstitialAdHolder.callback.onComplete();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("@@FBInterstitialOne", "onError: " + adError.getErrorMessage());
        InterstitialAdHolder.interstitialLoaded = false;
        InterstitialAdHolder.interstitialAd = null;
        InterstitialAdHolder.callback.onComplete();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("@@FBInterstitialOne", "onAdLoaded");
        InterstitialAdHolder.interstitialLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("@@FBInterstitialOne", "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("@@FBInterstitialOne", "Impression");
    }
}
