/*
 * Keeps one Facebook interstitial in static fields, loads it with loadInterstitial and shows it
 * with showInterstitial. A load must have finished before showInterstitial can display anything;
 * otherwise it just runs the callback. After showing, it starts a preload from another loader
 * chosen by stored settings. On a load error, the listener falls back to TwoAmInterstitial.
 * InterstitialListener later reads the callback saved by showInterstitial when the ad closes or
 * fails.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHolder {
    public static InterstitialAd interstitialAd;
    /**
     * Set before a request starts, so it marks a load in progress as well as a finished one;
     * loadInterstitial refuses to start while it is true.
     */
    public static boolean interstitialLoaded = false;
    /**
     * Holds the last callback passed to showInterstitial; each call overwrites it, and
     * InterstitialListener calls it when the ad closes or errors.
     */
    public static ActionCallback callback;

    public static void showInterstitial(Context context, ActionCallback loaded) {
        callback = loaded;
        Log.e("@@FBInterstitialOne", "ShowInterstitialAd");
        // All three must hold: an ad object exists, the SDK reports it loaded, and adState is
        // "StrClosed" in any case, so no other full-screen ad is marked open.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener());
            interstitialAd.show();
            AdsPreferences prefs = new AdsPreferences(context);
            // The next interstitial is requested right after show: "on" for ADSAlterNative or an
            // "AM" priority picks the AM loader, and anything else picks InterstitialAdManager.
            if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                InterstitialAds.loadAmInterstitial(context);
            } else {
                if (prefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                    InterstitialAds.loadAmInterstitial(context);
                } else {
                    InterstitialAdManager.loadInterstitialAd(context);
                }
            }
        } else {
            // With no ready ad, the caller continues at once through its callback.
            callback.onComplete();
        }
    }

    public static void loadInterstitial(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        if (!isInterstitialLoaded() && !interstitialLoaded && AdsPreferences.checkAdsFlags(prefs) && !prefs.getFbInterstitialAdsKeys().isEmpty()) {
            // Set before the request, so a second call made while loading falls through to the
            // logging branch instead of starting another load.
            interstitialLoaded = true;
            try {
                interstitialAd = new com.facebook.ads.InterstitialAd(context, prefs.getFbInterstitialAdsKeys());
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("@@FBInterstitialOne", "onError: " + adError.getErrorMessage());
                        ad.destroy();
                        interstitialAd = null;
                        interstitialLoaded = false;
                        // On error, priority "FB" loads the AM interstitial, and "AM" with ADX1 on
                        // loads the ADX interstitial; any other combination loads nothing.
                        if (prefs.getInterstitialPriority().equalsIgnoreCase("FB")) {
                            TwoAmInterstitial.loadAmInterstitial(context);
                        } else {
                            if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                                TwoAmInterstitial.loadAdxInterstitial(context);
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("@@FBInterstitialOne", "onAdLoaded");
                        interstitialLoaded = true;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.e("@@FBInterstitialOne", "onAdClicked");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.e("@@FBInterstitialOne", "Impression");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("@@FBInterstitialOne", "Dismissed");
                        ad.destroy();
                        interstitialAd = null;
                        interstitialLoaded = false;
                        // The fields are already cleared here, so the shared listener's identity
                        // check fails; it only sets adState to "StrClosed" and runs the saved
                        // callback.
                        new InterstitialListener().onInterstitialDismissed(ad);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        interstitialLoaded = false;
                        Log.e("@@FBInterstitialOne", "Displayed");
                    }
                };
                InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener);
                interstitialAd.loadAd(buildLoadAdConfig.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each log line reports one guard condition; calling checkAdsFlags here repeats its
            // writes on the false paths.
            Log.e("@@FBInterstitialOne", "AdsFlagsCheck: " + AdsPreferences.checkAdsFlags(prefs) + " LoadInterstitialAd");
            Log.e("@@FBInterstitialOne", "aBoolean: " + interstitialLoaded);
            Log.e("@@FBInterstitialOne", "isloaded(): " + isInterstitialLoaded());
            Log.e("@@FBInterstitialOne", "appPreference.getFB_InterstitialAdsKeys().isEmpty(): " + prefs.getFbInterstitialAdsKeys().isEmpty());
        }
    }

    public static boolean isInterstitialLoaded() {
        // Returns true as soon as an ad object exists, even while its request is still loading.
        return interstitialAd != null;
    }
}
