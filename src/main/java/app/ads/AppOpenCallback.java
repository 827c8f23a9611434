package app.ads;

import android.app.Activity;
import android.util.Log;

import optimize.sdk.analytics.AppOpenManager;

import v2.a_2;
import v2.l_2;

/**
 * Handles app open ad events: resets the shared AppOpenManager state, updates
 * InterstitialAds.closedMarker and hands control back through callback.
 */
public class AppOpenCallback extends l_2 {

    public final Activity activity;
    public final AdsPreferences adsPrefs;
    public final AdCallback callback;

    public AppOpenCallback(Activity activity, AdsPreferences adsPrefs, AdCallback callback) {
        this.activity = activity;
        this.adsPrefs = adsPrefs;
        this.callback = callback;
    }

    @Override
    public void a() {
        Log.e("@@AppOpenManager", "AdDismissedFullScreenContent");
        // The ad and showing flag are cleared before loadAd, so the next request starts from an
        // empty slot and nothing treats the old ad as still on screen.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.loadAd(activity, adsPrefs.getAppOpen());
        // "StrClosed" lets FbInterstitialAds.showInterstitial show an interstitial again.
        InterstitialAds.closedMarker = "StrClosed";
        callback.execute();
    }

    @Override
    public void b(a_2 adError) {
        Log.e("@@AppOpenManager", "AdFailedToShowFullScreenContent" + adError.toString());
        // The callback runs on this path too, so the caller continues even when the ad never
        // appeared.
        InterstitialAds.closedMarker = "StrClosed";
        callback.execute();
    }

    @Override
    public void d() {
        Log.e("@@AppOpenManager", "AdShowedFullScreenContent");
        // While the marker is "StrOpen", FbInterstitialAds.showInterstitial skips showing and runs
        // its callback at once.
        InterstitialAds.closedMarker = "StrOpen";
        AppOpenManager.isShowingAd = true;
    }
}
