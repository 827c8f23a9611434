package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import optimize.sdk.analytics.AppOpenManager;

/**
 * The splash's launch when ads are on and there is a connection: waits up to 6000 ms, in 1000 ms
 * steps, for the app open ad. An available ad is shown, and the routed screen opens when it is
 * dismissed or fails to show; with no ad in time the screen opens 2000 ms later.
 */
public final class AdShowThread extends CountDownTimer {
    public final Activity activity;
    public final AdsPreferences prefs;
    public final Intent intent;

    public AdShowThread(Activity activity, AdsPreferences prefs, Intent intent) {
        super(6000, 1000);
        this.activity = activity;
        this.prefs = prefs;
        this.intent = intent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("@@SplashBeta", " - " + AppOpenManager.isAdAvailable());
        // cancel stops further ticks and the timer's own onFinish, so onFinish runs only through
        // this direct call.
        if (AppOpenManager.isAdAvailable()) {
            cancel();
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        if (!AppOpenManager.isAdAvailable()) {
            new Handler().postDelayed(new DelayedLaunchTask(prefs, activity, intent), 2000);
            return;
        }
        ActionCallback next = () -> DelayedLaunchTask.launch(activity, intent);
        // The app open ad is shown only while no other full-screen ad is up and ads are on.
        if (InterstitialAds2.adState.equalsIgnoreCase("StrClosed")
                && !AppOpenManager.isShowingAd
                && AdsPreferences.checkAdsFlags(prefs)) {
            AppOpenManager.appOpenAd.setFullScreenContentCallback(new AppOpenCloseCallback(activity, prefs, next));
            AppOpenManager.appOpenAd.show(activity);
        } else {
            next.onComplete();
            AppOpenManager.fetchAds(activity, prefs.preferences.getString(prefs.appOpenKey, ""));
        }
    }
}
