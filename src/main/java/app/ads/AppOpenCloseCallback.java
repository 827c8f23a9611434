package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import optimize.sdk.analytics.AppOpenManager;

public final class AppOpenCloseCallback extends FullScreenContentCallback {
    public final ActionCallback loadCallback;
    public final Activity activity;
    public final AdsPreferences prefs;

    public AppOpenCloseCallback(Activity activity, AdsPreferences prefs, ActionCallback loadCallback) {
        this.activity = activity;
        this.prefs = prefs;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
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
        InterstitialAds2.adState = "StrClosed";
        loadCallback.onComplete();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("@@AppOpenManager", "AdFailedToShowFullScreenContent" + adError.toString());
        // A show failure leaves appOpenAd and isShowingAd unchanged and fetches nothing. Only the
        // state and the continuation run.
        InterstitialAds2.adState = "StrClosed";
        loadCallback.onComplete();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.e("@@AppOpenManager", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        AppOpenManager.isShowingAd = true;
    }
}
