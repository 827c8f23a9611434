/*
 * Keeps one full-screen interstitial in shared static state, filled by either of two loaders and
 * used up by showInterstitial. loadAdxInterstitial and loadAmInterstitial share the
 * loadedInterstitial and interstitialLoading fields, so there is at most one request or ready ad
 * across both, and each loader attaches OneAmAdCallback on success. A failed AM load can chain to
 * another loader chosen by the priority prefs, while a failed ADX1 load ends there.
 * showInterstitial stores the caller's action, shows the ad if one is ready and no full-screen ad
 * is open, and then starts the next load.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class InterstitialAds {

    public static InterstitialAd loadedInterstitial;
    /**
     * Set by showInterstitial on every call, and run directly there when no ad can be shown.
     */
    public static ActionCallback interstitialCallback;
    /**
     * Set when a request starts and kept set after a success. Within this class, only a failed
     * load clears it.
     */
    public static boolean interstitialLoading = false;


    public static void loadAdxInterstitial(Context _context) {
        Context context = _context;
        AdsPreferences prefs = new AdsPreferences(context);
        if (!isInterstitialLoaded() && !interstitialLoading && AdsPreferences.checkAdsFlags(prefs) && !prefs.getAdx1InterstitialValue().isEmpty()) {
            // Set before the call so that a second call made before the response arrives is
            // refused by the guard.
            interstitialLoading = true;
            try {
                InterstitialAd.load(context, prefs.getAdx1InterstitialValue(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@InterstitialOneAM", "AdFailedToLoad: ADX1" + loadAdError.toString());
                        loadedInterstitial = null;
                        interstitialLoading = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.e("@@InterstitialOneAM", "AdLoaded: ADX1");
                        loadedInterstitial = interstitialAd;
                        interstitialLoading = true;
                        interstitialAd.setFullScreenContentCallback(new OneAmAdCallback());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Diagnostic branch that logs each term of the guard, so a skipped load can be traced.
            Log.e("@@InterstitialOneAM", "AdsFlagsCheck: " + AdsPreferences.checkAdsFlags(prefs) + " LoadInterstitialAd");

            Log.e("@@InterstitialOneAM", "aBoolean: " + interstitialLoading);
            Log.e("@@InterstitialOneAM", "isloaded(): " + isInterstitialLoaded());
            Log.e("@@InterstitialOneAM", "appPreference.getADX1InterstitialKey().isEmpty(): " + prefs.getAdx1InterstitialValue().isEmpty());
        }
    }


    public static void loadAmInterstitial(Context _context) {
        Context context = _context;
        AdsPreferences prefs = new AdsPreferences(context);
        if (!isInterstitialLoaded() && !interstitialLoading && AdsPreferences.checkAdsFlags(prefs) && !prefs.getInterstitialValue().isEmpty()) {
            interstitialLoading = true;
            try {
                InterstitialAd.load(context, prefs.getInterstitialValue(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@InterstitialOneAM", "AdFailedToLoad: " + "AM, ADX" + " " + loadAdError.toString());
                        loadedInterstitial = null;
                        // Cleared before the fallback because loadAdxInterstitial's guard refuses
                        // while this flag is set or an ad is held.
                        interstitialLoading = false;
                        // Example: priority AM hands off to InterstitialAdManager. Priority FB
                        // with the ADX1 flag on retries through loadAdxInterstitial. Any other
                        // priority, or FB with the flag off, stops here.
                        if (prefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                            InterstitialAdManager.loadInterstitialAd(context);
                        } else if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getInterstitialPriority().equalsIgnoreCase("FB")) {
                            loadAdxInterstitial(context);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.e("@@InterstitialOneAM", "AdLoaded: " + "AM" + ", ADX");
                        loadedInterstitial = interstitialAd;
                        interstitialLoading = true;
                        interstitialAd.setFullScreenContentCallback(new OneAmAdCallback());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Log.e("@@InterstitialOneAM", "AdsFlagsCheck: " + AdsPreferences.checkAdsFlags(prefs) + " LoadInterstitialAd");

            Log.e("@@InterstitialOneAM", "aBoolean: " + interstitialLoading);
            Log.e("@@InterstitialOneAM", "isloaded(): " + isInterstitialLoaded());
            Log.e("@@InterstitialOneAM", "appPreference.getInterstitialKey().isEmpty(): " + prefs.getInterstitialValue().isEmpty());
        }
    }


    public static void showInterstitial(Context _context, ActionCallback callback) {
        Context context = _context;
        // Stored first so the ad's content callback can continue the action later. If no ad is
        // ready or a full-screen ad is open, onComplete runs at once instead.
        interstitialCallback = callback;
        Log.e("@@InterstitialOneAM", "ShowInterstitialAd");
        // An adState of StrOpen, such as the one BackPressAdCallback sets while a back-press ad is
        // on screen, sends this to the callback branch instead.
        if (isInterstitialLoaded() && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
            // The context must be an Activity, or this cast throws ClassCastException.
            loadedInterstitial.show((Activity) _context);
            // Example of the refill choice from the AdsKeyStore1 store: ADSAlterNative off with
            // InterstitialPriority AM picks TwoAmInterstitial. ADSAlterNative on, or priority FB,
            // picks InterstitialAdHolder.
            SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
            if (preferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                InterstitialAdHolder.loadInterstitial(context);
            } else if (!preferences.getString("InterstitialPriority", "").equalsIgnoreCase("FB")) {
                TwoAmInterstitial.loadAmInterstitial(context);
            } else {
                InterstitialAdHolder.loadInterstitial(context);
            }
        } else {
            interstitialCallback.onComplete();
        }
    }

    /**
     * True only while a loaded ad is held. A request in flight counts as not loaded, which is why
     * the loaders also check interstitialLoading.
     */
    public static boolean isInterstitialLoaded() {
        return loadedInterstitial != null;
    }
}
