package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

/**
 * The splash's launch when ads are off or there is no connection: run 2000 ms after routing, it
 * preloads the interstitial and opens the routed screen. An empty Intent (every permission held)
 * opens the start screen. The splash finishes, so Back does not return to it.
 */
public final class DelayedLaunchTask implements Runnable {
    public final Activity activity;
    public final Intent intent;

    public DelayedLaunchTask(AdsPreferences prefs, Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        launch(activity, intent);
    }

    public static void launch(Activity activity, Intent intent) {
        InterstitialAds2.showFromPreferences(activity);
        if (intent.getComponent() == null) {
            intent.setClass(activity, StartActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
