/*
 * Handles the full-screen events of a back-press interstitial and keeps the shared state in
 * BackPressAds and InterstitialAds2 in step. Both a failure to show and a dismissal drop the held
 * ad, mark the screen closed and run the pending back-press action, but only a dismissal also
 * starts the next load. A shown ad is dropped at once because an interstitial object shows only
 * once.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

public final class BackPressAdCallback extends FullScreenContentCallback {

    /**
     * Kept so a dismissal can request the next back-press ad with the same activity.
     */
    public final Activity activity;

    public BackPressAdCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("@@InterAdBackPress", "" + "BackPress AdFailedToShowFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        BackPressAds.backPressLoading = false;
        BackPressAds.backPressInterstitial = null;
        // BackPressAds.backPressAd must be set before the ad is shown, because both the failure
        // path and the dismissal path call it.
        BackPressAds.backPressAd.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("@@InterAdBackPress", "BackPress AdShowedFullScreenContent: 1");
        InterstitialAds2.adState = "StrOpen";
        BackPressAds.backPressInterstitial = null;
        BackPressAds.backPressLoading = false;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("@@InterAdBackPress", "BackPress AdDismissedFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        BackPressAds.backPressLoading = false;
        BackPressAds.backPressInterstitial = null;
        BackPressAds.backPressAd.onComplete();
        BackPressAds.loadBackPressAd(activity);
    }
}
