/*
 * Runs the splash screen. When ad flags allow and the network is up, a countdown of up to six
 * seconds waits for an app-open ad; otherwise navigation happens after two seconds. onTick cuts
 * the wait short as soon as AppOpenManager reports an ad. onFinish then shows that ad, or, if it
 * cannot, moves on at once and fetches another. Apart from the app-open show, which hands its
 * callback to AppOpenCallback, each path ends in navigateNext, which asks InterstitialAds2 to show
 * and opens the normal or intro activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import ads.init.AdsApplication;

import optimize.sdk.analytics.AppOpenManager;

public class SplashAdLauncher {

    /**
     * Static tick count across all timers, used only for logging.
     */
    public static int counter = 0;
    /**
     * Set by onTick once an ad is available. It is static and nothing here clears it, so it keeps
     * its value for later splashes.
     */
    public static boolean ready = false;

    public static void startSplash(final Activity activity,
                                   final Class<?> normalActivity,
                                   final Class<?> introActivity) {
        Log.e("@@SplashAppOpenShow", " - Come");
        final AdsPreferences prefs = new AdsPreferences(activity);
        // Check if ads is enabled and there is an internet connection...
        if (AdsPreferences.checkAdsFlags(prefs) &&
                AdsApplication.isNetworkAvailable(activity)) {
            // Ticks about once a second for 6000 ms; onFinish runs at the end unless onTick
            // cancels the timer first.
            new SplashCountdownTimer(6000, 1000, activity, prefs, normalActivity, introActivity).start();
        } else {
            // If not then let's just wait for 2 seconds and switch activities...
            new Handler().postDelayed(() -> {
                // Handler() binds to the calling thread's looper, so startSplash must be called
                // from a looper thread such as the main thread.
                navigateNext(prefs, activity, normalActivity, introActivity);
            }, 2000);
        }
    }

    public static void navigateNext(final AdsPreferences prefs,
                                    final Activity activity,
                                    final Class<?> normalActivity,
                                    final Class<?> introActivity) {
        // The interstitial call comes before the activity switch on every navigation.
        InterstitialAds2.showFromPreferences(activity);
        // A missing or false firstTimeKey leads to normalActivity and true leads to introActivity.
        // Both branches finish the splash so Back does not return to it.
        if (!prefs.preferences.getBoolean(prefs.firstTimeKey, false)) {
            activity.startActivity(new Intent(activity, normalActivity));
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, introActivity));
            activity.finish();
        }
    }

    // Waits for the app open ad to become available before moving on.
    public static class SplashCountdownTimer extends CountDownTimer {

        private final Activity activity;
        private final AdsPreferences prefs;
        private final Class<?> normalActivity;
        private final Class<?> introActivity;

        public SplashCountdownTimer(final long millisInFuture,
                                    final long countDownInterval,
                                    final Activity activity,
                                    final AdsPreferences prefs,
                                    final Class<?> normalActivity,
                                    final Class<?> introActivity) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.prefs = prefs;
            this.normalActivity = normalActivity;
            this.introActivity = introActivity;
        }

        @Override
        public void onFinish() {
            // Reached either when the countdown ends or directly from onTick once an ad is found.
            if (!AppOpenManager.isShowingAd &&
                    AppOpenManager.isAdAvailable()) {
                final Activity activity = this.activity;
                final SplashAdCallback callback = new SplashAdCallback(this);
                final AdsPreferences adsPreferences = new AdsPreferences(activity);
                // The ad is shown only if InterstitialAds2 reports StrClosed in any letter case,
                // the ad is still available and not showing, and the stored flags still allow ads.
                if (InterstitialAds2.adState.equalsIgnoreCase("StrClosed")
                        && !AppOpenManager.isShowingAd
                        && AppOpenManager.isAdAvailable()
                        && AdsPreferences.checkAdsFlags(adsPreferences)) {
                    final AppOpenCallback contentCallback = new AppOpenCallback(activity, adsPreferences, callback);
                    // The content callback is set before show so it receives the ad's events,
                    // carrying the navigation callback with it.
                    AppOpenManager.appOpenAd.setFullScreenContentCallback(contentCallback);
                    AppOpenManager.appOpenAd.show(activity);
                } else {
                    // Navigates at once, then starts loading a fresh app-open ad with the stored
                    // id, which is empty if none is stored.
                    callback.execute();
                    AppOpenManager.fetchAds(activity, adsPreferences.preferences.getString(adsPreferences.appOpenKey, ""));
                }
            } else {
                // If ready is false, no ad was seen in six seconds, so it waits two more seconds
                // and then navigates. If ready is true but no ad is usable now, it navigates at
                // once.
                if (!ready) {
                    new Handler().postDelayed(new SplashDelayedNavigation(this), 2000);
                } else {
                    navigateNext(prefs, activity, normalActivity, introActivity);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counter++;
            Log.e("@@SplashBeta", " - " + AppOpenManager.isAdAvailable());
            if (AppOpenManager.isAdAvailable()) {
                ready = true;
                // cancel stops further ticks and the timer's own onFinish, so onFinish runs only
                // once, here.
                cancel();
                onFinish();
            }
            Log.e("@@SplashBeta", "- " + counter);
        }

        /**
         * Lets the app-open path call navigateNext later with the timer's saved arguments.
         */
        public class SplashAdCallback implements AdCallback {
            private final SplashCountdownTimer owner;

            public SplashAdCallback(final SplashCountdownTimer owner) {
                this.owner = owner;
            }

            @Override
            public void execute() {
                navigateNext(owner.prefs, owner.activity, owner.normalActivity, owner.introActivity);
            }
        }

        /**
         * Posted with a two-second delay when the countdown ends without an ad, and navigates with
         * the timer's saved arguments.
         */
        public class SplashDelayedNavigation implements Runnable {
            private final SplashCountdownTimer owner;

            public SplashDelayedNavigation(final SplashCountdownTimer owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                navigateNext(owner.prefs, owner.activity, owner.normalActivity, owner.introActivity);
            }
        }
    }
}
