/*
 * Loads and shows one Audience Network interstitial at a time, keeping it in static fields that
 * the listeners and InterstitialAds2 also touch. loadInterstitialAd starts a load only when no ad
 * is held, no load is in flight, the ads flags pass and a placement key is set. On a load error it
 * hands off to InterstitialAds according to the stored priority. showInterstitialAd stores the
 * caller's callback, then either shows a loaded ad and starts the next load or runs the callback
 * at once.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdManager {

   /**
    * This is set as soon as a load starts and cleared only on dismissal or error, so
    * isInterstitialAdPresent is already true while the ad is still loading.
    */
   public static InterstitialAd interstitialAd;
   /**
    * Set before a load starts and again on load; display, dismissal or error clear it, which lets
    * the next loadInterstitialAd proceed.
    */
   public static boolean adInFlight = false;
   /**
    * Written by showInterstitialAd and run by the dismissal and error handlers; every show
    * replaces it.
    */
   public static ActionCallback callback;

   public static void loadInterstitialAd(Context context) {
      AdsPreferences prefs = new AdsPreferences(context);
      // All four checks must pass. A held ad or an unfinished load blocks a second request, so a
      // repeated call only writes the log lines below.
      if (!isInterstitialAdPresent() && !adInFlight && AdsPreferences.checkAdsFlags(prefs) && !prefs.getFbInterstitialAdsKeys().isEmpty()) {
         // Raised before the SDK call, so a call that arrives before this load finishes is
         // refused.
         adInFlight = true;
         try {
            String interId =  prefs.getFbInterstitialAdsKeys();
            interstitialAd = new InterstitialAd(context, interId);
            InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = interstitialAd
                    .buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                       @Override
                       public void onInterstitialDisplayed(Ad ad) {
                          Log.e("@@FBInterstitialTwo","Displayed");
                          adInFlight = false;
                       }

                       @Override
                       public void onInterstitialDismissed(Ad ad) {
                          Log.e("@@FBInterstitialTwo","Dismissed");
                          interstitialAd = null;
                          adInFlight = false;
                          callback.onComplete();
                       }

                       @Override
                       public void onError(Ad ad, AdError adError) {
                          adInFlight = false;
                          interstitialAd = null;
                          Log.e("@@FBInterstitialTwo","onError: "+adError.getErrorMessage());
                          // Fallback on failure: with FB priority the AM interstitial is tried
                          // next; with AM priority and the Adx1 flag on, Adx is tried; any other
                          // combination loads nothing more.
                          if (prefs.getInterstitialPriority().equalsIgnoreCase("FB")){
                             InterstitialAds.loadAmInterstitial(context);
                          } else {
                             if (prefs.getAdx1FlagValue().equalsIgnoreCase("on")  && prefs.getInterstitialPriority().equalsIgnoreCase("AM")){
                                InterstitialAds.loadAdxInterstitial(context);
                             }
                          }

                       }

                       @Override
                       public void onAdLoaded(Ad ad) {
                          Log.e("@@FBInterstitialTwo","onAdLoaded");
                          adInFlight = true;
                       }

                       @Override
                       public void onAdClicked(Ad ad) {
                          Log.e("@@FBInterstitialTwo","onAdClicked");
                       }

                       @Override
                       public void onLoggingImpression(Ad ad) {
                          Log.e("@@FBInterstitialTwo","Impression");
                       }
                    }).build();
            interstitialAd.loadAd(interstitialAdLoadConfig);
         }  catch (Exception e)
                 {
                    e.printStackTrace();
                 }
         } else {
            Log.e("@@FBInterstitialTwo","AdsFlagsCheck: "+ AdsPreferences.checkAdsFlags(prefs) +" LoadInterstitialAd");
            Log.e("@@FBInterstitialTwo","aBoolean: "+ adInFlight);
            Log.e("@@FBInterstitialTwo","isloaded(): "+ isInterstitialAdPresent());
            Log.e("@@FBInterstitialTwo","appPreference.getFB_InterstitialAdsKeys().isEmpty(): "+ prefs.getFbInterstitialAdsKeys().isEmpty());
         }
  }

   /**
    * The callback is kept in a static field because the listener set at load calls it on
    * dismissal. The ad is shown only if it is loaded and InterstitialAds2 reports
    * "StrClosed"; otherwise onFinished runs at once.
    */
   public static void showInterstitialAd(Context context,ActionCallback actionCallback) {
      callback = actionCallback;
      Log.e("@@FBInterstitialTwo","ShowInterstitialAd");
      // isAdLoaded rules out the window where the object exists but its load has not finished.
      if (interstitialAd != null && interstitialAd.isAdLoaded() && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
         interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdEventListener());
         interstitialAd.show();


         // Right after showing, the next load is picked from the AdsKeyStore1 preferences:
         // alternative on or AM priority goes to TwoAmInterstitial, otherwise to
         // InterstitialAdHolder.
         SharedPreferences sharedPreferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

         if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")||
                 sharedPreferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")) {

            TwoAmInterstitial.loadAmInterstitial(context);
         } else {
            InterstitialAdHolder.loadInterstitial(context);
         }

      } else {
         // With nothing to show, the caller continues at once instead of waiting for a dismissal.
         actionCallback.onComplete();
      }
   }

   public static boolean isInterstitialAdPresent() {
      return interstitialAd != null;
   }
}
