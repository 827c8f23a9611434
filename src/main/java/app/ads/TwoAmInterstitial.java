/*
 * Loads and shows one interstitial at a time through the Google Mobile Ads InterstitialAd API,
 * keeping the ad, a loading flag and the caller's callback in static fields. loadAmInterstitial
 * requests the main unit and, on failure, hands off by priority to InterstitialAdHolder or to
 * loadAdxInterstitial. showInterstitial stores the callback, shows the ad when one is held and
 * adState is "StrClosed", then requests the next load from another source. TwoAmAdCallback clears
 * the fields when the ad shows, is dismissed or fails to show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class TwoAmInterstitial {
    /**
     * The held ad, or null when none; isLoaded() tests this.
     */
    public static InterstitialAd loadedAd = null;
    /**
     * Set before each request; both load methods skip while it is true.
     */
    public static boolean loading = false;
    /**
     * Run by TwoAmAdCallback after dismissal or a failed show, or directly by showInterstitial
     * when it cannot show.
     */
    public static ActionCallback pendingCallback = null;

    public static void loadAmInterstitial(Context context) {
        AdsPreferences appPreference = new AdsPreferences(context);
        // Skips the request when an ad is held, a load is in flight, the flags fail, or no unit id
        // is stored; this branch only logs which reason applied.
        if (isLoaded() || loading || !AdsPreferences.checkAdsFlags(appPreference) || appPreference.getInterstitialValue().isEmpty()) {
            boolean flags = AdsPreferences.checkAdsFlags(appPreference);
            String error =   "AdsFlagsCheck: " + flags + " LoadInterstitialAd";
            Log.e("@@InterstitialTwoAM", error);
            boolean aBoolean = loading;
            Log.e("@@InterstitialTwoAM", "aBoolean: " + aBoolean);
            boolean isloaded = TwoAmInterstitial.isLoaded();
            Log.e("@@InterstitialTwoAM", "isloaded(): " + isloaded);
            boolean interstitialKey = appPreference.getInterstitialValue().isEmpty();
            Log.e("@@InterstitialTwoAM", "appPreference.getInterstitialKey().isEmpty(): " + interstitialKey);
        } else {
            // Set before the asynchronous load, so a second call made before the result arrives is
            // skipped.
            loading = true;

            try {
                String InterstitialId = appPreference.getInterstitialValue();
                AdRequest.Builder AdBuilder = new AdRequest.Builder();
                AdRequest adRequest = AdBuilder.build();
                InterstitialAd.load(context, InterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@InterstitialTwoAM", "AdFailedToLoad: AM, ADX " + loadAdError.toString());

                        // Cleared first so that loadAdxInterstitial, called below, passes its own
                        // not-loaded and not-loading guard.
                        TwoAmInterstitial.loadedAd = null;
                        TwoAmInterstitial.loading = false;
                        AdsPreferences preferences = appPreference;
                        // Fallback by priority: "AM" goes to InterstitialAdHolder, "FB" with the
                        // ADX1 flag "on" retries here with the ADX1 unit, and any other case
                        // stops. The ADX1 failure handler only clears state, so that path ends
                        // after one retry.
                        boolean matched = preferences.getInterstitialPriority().equalsIgnoreCase("AM");
                        Context loadContext = context;
                        if (matched) {
                            InterstitialAdHolder.loadInterstitial(loadContext);
                        } else {
                            preferences = appPreference;
                            matched = preferences.getAdx1FlagValue().equalsIgnoreCase("on");
                            if (matched && appPreference.getInterstitialPriority().equalsIgnoreCase("FB")) {
                                TwoAmInterstitial.loadAdxInterstitial(loadContext);
                            }
                        }

                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        Log.e("@@InterstitialTwoAM", "AdLoaded: AM, ADX");
                        TwoAmInterstitial.loadedAd = ad;
                        TwoAmInterstitial.loading = true;
                        // Attaching TwoAmAdCallback here is what later updates adState and runs
                        // pendingCallback.
                        ad.setFullScreenContentCallback(new TwoAmAdCallback());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same request as loadAmInterstitial, under the same kind of guard, but with the ADX1 unit id
     * and no fallback on failure.
     */
    public static void loadAdxInterstitial(Context context) {
        AdsPreferences appPreference = new AdsPreferences(context);
        if (!isLoaded() && !loading && AdsPreferences.checkAdsFlags(appPreference) && !appPreference.getAdx1InterstitialValue().isEmpty()) {
            loading = true;
            Log.e("@@InterstitialTwoAM", "AdLoaded: ADX1 " + loading);

            try {
                String InterstitialId = appPreference.getAdx1InterstitialValue();
                AdRequest.Builder AdBuilder = new AdRequest.Builder();
                AdRequest adRequest = AdBuilder.build();
                InterstitialAd.load(context, InterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@InterstitialTwoAM", "AdFailedToLoad: ADX1 " + loadAdError.toString());
                        TwoAmInterstitial.loadedAd = null;
                        TwoAmInterstitial.loading = false;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        Log.e("@@InterstitialTwoAM", "AdLoaded: ADX1");
                        TwoAmInterstitial.loadedAd = ad;
                        TwoAmInterstitial.loading = true;
                        ad.setFullScreenContentCallback(new TwoAmAdCallback());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            boolean flags = AdsPreferences.checkAdsFlags(appPreference);
            String error =   "AdsFlagsCheck: " + flags + " LoadInterstitialAd";
            Log.e("@@InterstitialTwoAM", error);
            boolean aBoolean = loading;
            Log.e("@@InterstitialTwoAM", "aBoolean: " + aBoolean);
            boolean isloaded = TwoAmInterstitial.isLoaded();
            Log.e("@@InterstitialTwoAM", "isloaded(): " + isloaded);
            boolean adx1InterstitialKey = appPreference.getAdx1InterstitialValue().isEmpty();
            Log.e("@@InterstitialTwoAM", "appPreference.getADX1InterstitialKey().isEmpty(): " + adx1InterstitialKey);
        }
    }

    public static void showInterstitial(Context context, ActionCallback interstitialCallback) {
        // Stored before any check, so whichever path follows runs the callback given on this call.
        pendingCallback = interstitialCallback;
        Log.e("@@InterstitialTwoAM", "ShowInterstitialAd");
        boolean loaded = isLoaded();
        if (loaded) {
            // Blocked while another ad is open; then the callback runs right away.
            loaded = InterstitialAds2.adState.equalsIgnoreCase("StrClosed");
            if (loaded) {
                InterstitialAd ad = loadedAd;
                // The context must be an Activity here, or the cast throws ClassCastException.
                ad.show((Activity) context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
                // Next load after showing: the alternative "on" or priority "FB" goes to
                // InterstitialAdManager, anything else to InterstitialAds.loadAmInterstitial.
                // pendingCallback is left for TwoAmAdCallback to run.
                loaded = sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on");
                if (!loaded) {
                    loaded = sharedPreferences.getString("InterstitialPriority", "").equalsIgnoreCase("FB");
                    if (!loaded) {
                        InterstitialAds.loadAmInterstitial(context);
                        return;
                    }
                }

                InterstitialAdManager.loadInterstitialAd(context);
                return;
            }
        }

        // Nothing shown: the caller's action runs immediately, so for example showWithDestination
        // starts its intent at once.
        pendingCallback.onComplete();
    }

    public static boolean isLoaded() {
        return loadedAd != null;
    }
}
