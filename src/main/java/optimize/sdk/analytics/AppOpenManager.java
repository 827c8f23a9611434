/*
 * Keeps one app open ad loaded for the process and shows it when the app comes back to the
 * foreground. The constructor hooks the instance into two places: activity callbacks, to track the
 * started activity, and the process lifecycle, whose ON_START calls onStart. onStart either shows
 * the held ad over the current activity or asks fetchAd to load one with the stored app open key.
 * fetchAds is a static twin of fetchAd that loads through a given activity. The loaded ad, the
 * last load callback and the showing flag are static, so all instances and both loaders share one
 * ad slot.
 */
package optimize.sdk.analytics;

import app.concurrent.MiscHelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.ralbevio.iemoji.iphonekeyboard.AppOptimizeController;

import androidx.lifecycle.LifecycleObserver;

import ads.init.AdsApplication;

import app.ads.AdsPreferences;
import app.ads.AppOpenFallbackCallback;
import app.ads.InterstitialAds2;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The application the constructor received; fetchAd and onStart use it as the context for
     * preferences, connectivity checks and loading.
     */
    public final AdsApplication optimizeController;
    /** The activity in front, on which onStart shows the ad; null while none is started. */
    public Activity currentActivity;

    public AppOpenManager(AppOptimizeController context) {
        this.optimizeController = context;
        context.registerActivityLifecycleCallbacks(this);
        // addObserver brings a new observer up to the process's current state. If the process is
        // already started, onStart can run from this line, before MobileAds.initialize below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MobileAds.initialize(context);
    }

    /**
     * Null until a load succeeds, and set back to null when a load fails; isAdAvailable tests only
     * this field.
     */
    public static AppOpenAd appOpenAd = null;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static boolean isShowingAd = false;

    public static void fetchAds(Activity context, String adsKey) {
        AdsPreferences adsFlags = new AdsPreferences(context);
        Log.e("@@AppOpenManager", "" + AdsPreferences.checkAdsFlags(adsFlags));
        // A load starts only if four things hold: no ad is held, the ads flags pass, the device is
        // connected and the key is non-empty. Otherwise the else branch logs and no request is
        // made.
        if (!isAdAvailable() && AdsPreferences.checkAdsFlags(adsFlags) && AdsApplication.isConnected(context) && !adsKey.isEmpty()) {
            Log.e("@@AppOpenManager", "AppOpen fetchAds Load Key-> " + adsFlags.getNativeValue());
            Log.e("@@AppOpenManager", "" + AdsPreferences.checkAdsFlags(adsFlags));
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            Log.e("@@AppOpenManager", "Loaded");
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("@@AppOpenManager", "Error: " + loadAdError.toString());
                            // Cleared before the retry below so that the retry's isAdAvailable
                            // check does not block it.
                            appOpenAd = null;
                            // On failure, if the adx1 flag is on, the load is retried with the
                            // stored adx1 app open key. Example: a load with key A fails and the
                            // adx1 key is B, so fetchAds(B) runs; if B also fails, B equals the
                            // adx1 key and the chain stops. An empty adx1 key fails the isEmpty
                            // check in the retry, so no request goes out.
                            if (adsFlags.getAdx1FlagValue().equalsIgnoreCase("on")) {
                                if (!adsKey.equalsIgnoreCase(adsFlags.preferences.getString(adsFlags.adx1AppOpenKey, ""))) {
                                    fetchAds(context, adsFlags.preferences.getString(adsFlags.adx1AppOpenKey, ""));
                                }
                            }
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, adsKey, request, loadCallback);
        } else {
            MiscHelper.logError(adsFlags, new StringBuilder("AdsFlagsCheck: "), " fetchAds", "@@AppOpenManager");
        }
    }

    public final void fetchAd(String adsKey) {
        AdsPreferences adsFlags = new AdsPreferences(optimizeController);
        if (!isAdAvailable() && AdsPreferences.checkAdsFlags(adsFlags) && AdsApplication.isConnected(optimizeController) && !adsKey.isEmpty()) {
            Log.e("@@AppOpenManager", "AppOpen fetchAd Load Key-> " + adsFlags.getNativeValue());
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            Log.e("@@AppOpenManager", "Loaded");
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("@@AppOpenManager", "Error: " + loadAdError.toString());
                            // The same one-step fallback to the adx1 app open key as in fetchAds,
                            // here loading through the application instead of an activity.
                            if (adsFlags.getAdx1FlagValue().equalsIgnoreCase("on")) {
                                if (!adsKey.equalsIgnoreCase(adsFlags.preferences.getString(adsFlags.adx1AppOpenKey, ""))) {
                                    fetchAd(adsFlags.preferences.getString(adsFlags.adx1AppOpenKey, ""));
                                }
                            }
                            appOpenAd = null;
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(optimizeController, adsKey, request, loadCallback);
        } else {
            MiscHelper.logError(adsFlags, new StringBuilder("AdsFlagsCheck: "), " fetchAd", "@@AppOpenManager");
        }
    }

    /**
     * Shows the loaded app open ad when the app moves to foreground, otherwise loads a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AdsPreferences adsFlags = new AdsPreferences(optimizeController);
        // The ad is shown only if four tests pass: the state string in InterstitialAds2 reads
        // "StrClosed" in any case, no ad is flagged as showing, one is held and the flags pass. If
        // any test fails, the else branch runs.
        if (InterstitialAds2.adState.equalsIgnoreCase("StrClosed") && !isShowingAd && isAdAvailable() && AdsPreferences.checkAdsFlags(adsFlags)) {
            AppOpenFallbackCallback appOpenFallbackCallback = new AppOpenFallbackCallback(this, adsFlags);
            // The callback is attached before show so that it receives the ad's full-screen
            // events; it is given this manager and the flags.
            appOpenAd.setFullScreenContentCallback(appOpenFallbackCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.e("@@SplashBeta"," - fetchAd going");
            // Also reached while an ad is held but can't be shown yet, for example when the
            // interstitial state isn't closed. fetchAd then makes no request because its
            // isAdAvailable check fails, and the held ad waits for the next start.
            fetchAd(adsFlags.preferences.getString(adsFlags.appOpenKey, ""));
        }
    }

    /**
     * Utility method that checks if an ad has been loaded.
     */
    public static boolean isAdAvailable() {
        return appOpenAd != null ;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only for the tracked activity, so destroying some other activity leaves
        // the current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
