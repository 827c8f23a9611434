/*
 * Loads and shows a single FB interstitial kept in a static field, with fallback to other
 * interstitial managers. loadInterstitial creates the ad with an inline listener that clears the
 * state on dismissal or error and, on error, starts a fallback load chosen by the interstitial
 * priority. showInterstitial stores the caller's callback, shows the ad only when it is loaded and
 * InterstitialAds2.adState is "StrClosed", then preloads the next interstitial; otherwise it runs
 * the callback at once. Control returns to the caller through closeCallback, which the listeners
 * run on dismissal.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialAds {
    /**
     * Set as soon as a load starts, so isInterstitialLoaded reports true before loading finishes;
     * cleared on dismissal or error.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Holds the callback from the latest showInterstitial call; each call replaces it.
     */
    public static AdCallback closeCallback;
    /**
     * Set when a load starts, so a second call cannot begin an overlapping load.
     */
    public static boolean interstitialLoading = false;

    public static void loadInterstitial(Context context) {
        AdsPreferences adsPrefs = new AdsPreferences(context);

        // A load starts only when no ad object exists, none is in flight, the ads flags check
        // passes and an FB interstitial unit id is stored.
        if (!isInterstitialLoaded() && !interstitialLoading && AdsPreferences.checkAdsFlags(adsPrefs) && !adsPrefs.getFbInterstitialAdsKeys().isEmpty()) {
            interstitialLoading = true;
            // Exceptions from creating the ad or requesting the load are printed and not rethrown.
            try {
                interstitialAd = new InterstitialAd(context, adsPrefs.getFbInterstitialAdsKeys());

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        interstitialLoading = false;
                        Log.e("@@InterFBone", "Displayed");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e("@@InterFBone", "Dismissed");
                        interstitialAd = null;
                        interstitialLoading = false;
                        if (closeCallback != null) {
                            closeCallback.execute();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError fbAdError) {
                        // Ad error callback
                        Log.e("@@InterFBone", "onError: " + fbAdError.getErrorMessage());
                        interstitialAd = null;
                        interstitialLoading = false;

                        // Error fallback: priority FB hands over to
                        // GlInterstitialAdManager2.loadWithFallback; priority AM with the Adx1
                        // flag on loads its Adx interstitial; any other setting stops here.
                        if (adsPrefs.getInterstitialPriority().equalsIgnoreCase("FB")){
                            GlInterstitialAdManager2.loadWithFallback(context);
                        }
                        else if (adsPrefs.getAdx1FlagValue().equalsIgnoreCase("on") && adsPrefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                            GlInterstitialAdManager2.loadAdxInterstitial(context);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial loaded callback
                        Log.e("@@InterFBone", "onAdLoaded");
                        interstitialLoading = true;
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
                };

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showInterstitial(Context context, AdCallback callback) {
        // Stored before any check, so both the no-show branch and the dismiss listeners run this
        // caller's callback.
        closeCallback = callback;

        Log.e("@@InterFBone", "FB Show: 1");

        // Shows only if an ad object exists, the SDK reports it loaded, and no other full-screen
        // ad has set adState to open.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
            InterstitialAdListener interstitialAdListener = new FbInterstitialListener();

            interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener);
            interstitialAd.show();

            SharedPreferences sharedPreferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

            // After showing, the next interstitial is preloaded: ADSAlterNative on or priority AM
            // uses GlInterstitialAdManager.loadWithFallback, anything else uses
            // InterstitialAdManager.loadInterstitialAd.
            if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                GlInterstitialAdManager.loadWithFallback(context);
            } else {
                sharedPreferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
                if (sharedPreferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")){
                    GlInterstitialAdManager.loadWithFallback(context);
                }
                else {
                    InterstitialAdManager.loadInterstitialAd(context);
                }
            }

        } else {
            // Nothing could be shown, so the caller carries on straight away.
            closeCallback.execute();
        }

    }

    public static boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }
}
