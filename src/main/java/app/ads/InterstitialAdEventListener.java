/*
 * Reacts to Audience Network interstitial events by updating the static state that
 * InterstitialAdManager and InterstitialAds2 read. Display clears the held ad and the in-flight
 * flag; dismissal and error clear the same fields and then run the callback that
 * showInterstitialAd stored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdEventListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("@@FBInterstitialTwo","Displayed");
        // showInterstitialAd shows an ad only while this state reads StrClosed, so StrOpen here
        // blocks a second show while this ad is on screen.
        InterstitialAds2.adState = "StrOpen";
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adInFlight = false;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("@@FBInterstitialTwo","Dismissed");
        InterstitialAds2.adState = "StrClosed";
        InterstitialAdManager.adInFlight = false;
        InterstitialAdManager.interstitialAd = null;
        // This expects showInterstitialAd to have stored a callback before the ad was shown.
        InterstitialAdManager.callback.onComplete();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("@@FBInterstitialTwo","onError: "+adError.getErrorMessage());
        InterstitialAds2.adState = "StrClosed";
        InterstitialAdManager.adInFlight = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.callback.onComplete();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("@@FBInterstitialTwo","onAdLoaded");
        InterstitialAdManager.adInFlight = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("@@FBInterstitialTwo","onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("@@FBInterstitialTwo","Impression");
    }
}
