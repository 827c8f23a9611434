package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import optimize.sdk.analytics.AppOpenManager;

/**
 * Same handling as AppOpenCloseCallback, but it refetches through the instance's fetchAd and has
 * no continuation to run.
 */
public final class AppOpenFallbackCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;
    public final AdsPreferences prefs;

    public AppOpenFallbackCallback(AppOpenManager appOpenManager, AdsPreferences prefs) {
        this.appOpenManager = appOpenManager;
        this.prefs = prefs;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Don't forget to set the ad reference to null so you
        // don't show the ad a second time.
        Log.e("@@AppOpenManager", "AdDismissedFullScreenContent");
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // The refetch uses the stored app-open key, or an empty string when it is unset.
        appOpenManager.fetchAd(prefs.preferences.getString(prefs.appOpenKey, ""));

        InterstitialAds2.adState = "StrClosed";
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("@@AppOpenManager", "AdFailedToShowFullScreenContent" + adError.toString());
        // A show failure leaves appOpenAd and isShowingAd untouched and starts no new fetch.
        InterstitialAds2.adState = "StrClosed";
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.e("@@AppOpenManager", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        AppOpenManager.isShowingAd = true;
    }
}
