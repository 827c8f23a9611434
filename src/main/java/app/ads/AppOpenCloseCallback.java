package app.ads;

import android.app.Activity;
import android.util.Log;

import optimize.sdk.analytics.AppOpenManager;

public final class AppOpenCloseCallback extends d1.g_2 {
    public final ActionCallback loadCallback;
    public final Activity activity;
    public final AdsPreferences prefs;

    public AppOpenCloseCallback(Activity activity, AdsPreferences prefs, AppOpenFlow.ContinueCallback loadCallback) {
        this.activity = activity;
        this.prefs = prefs;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void g() {
        // Called when fullscreen content is dismissed.
        // Don't forget to set the ad reference to null so you
        // don't show the ad a second time.
        Log.e("@@AppOpenManager", "AdDismissedFullScreenContent");
        // The ad and flags are reset before fetchAds starts the next load. The load uses the
        // stored app-open key, or an empty string if none is saved.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.fetchAds(activity, prefs.preferences.getString(prefs.appOpenKey, ""));

        // The state returns to StrClosed before loadCallback runs, so code it continues into does
        // not see an ad as open.
        AdState.adState = "StrClosed";
        loadCallback.onComplete();
    }

    @Override
    public final void k(b3.a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.e("@@AppOpenManager", "AdFailedToShowFullScreenContent" + adError.toString());
        // A show failure leaves appOpenAd and isShowingAd unchanged and fetches nothing. Only the
        // state and the continuation run.
        AdState.adState = "StrClosed";
        loadCallback.onComplete();
    }

    @Override
    public final void n() {
        // Called when fullscreen content is shown.
        Log.e("@@AppOpenManager", "AdShowedFullScreenContent");
        AdState.adState = "StrOpen";
        AppOpenManager.isShowingAd = true;
    }
}
