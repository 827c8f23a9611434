/*
 * Ties the full-screen lifecycle of a Google Mobile Ads app open ad to the static flags shared
 * across the ad code, so other shows can tell whether a full-screen ad is on screen. The activity
 * and preferences are kept only to refetch the next app open ad after a dismissal.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import optimize.sdk.analytics.AppOpenManager;


/**
 * Handles app open ad events: resets the shared AppOpenManager state, updates
 * InterstitialAds2.adState and hands control back through callback.
 */
public class AppOpenCallback extends FullScreenContentCallback {

    public final Activity activity;
    public final AdsPreferences adsPrefs;
    public final AdCallback callback;

    public AppOpenCallback(Activity activity, AdsPreferences adsPrefs, AdCallback callback) {
        this.activity = activity;
        this.adsPrefs = adsPrefs;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("@@AppOpenManager", "AdDismissedFullScreenContent");
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // The next app open ad is fetched right after dismissal; an empty unit id is passed
        // through when no key is stored.
        AppOpenManager.fetchAds(activity, adsPrefs.preferences.getString(adsPrefs.appOpenKey, ""));
        InterstitialAds2.adState = "StrClosed";
        callback.execute();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("@@AppOpenManager", "AdFailedToShowFullScreenContent" + adError.toString());
        // Only adState is reset here; appOpenAd and isShowingAd keep their values and no refetch
        // starts.
        InterstitialAds2.adState = "StrClosed";
        callback.execute();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("@@AppOpenManager", "AdShowedFullScreenContent");
        // Marks a full-screen ad as open, so FbInterstitialAds.showInterstitial, which requires
        // "StrClosed", skips its show meanwhile; the callback runs later, on dismissal or failure.
        InterstitialAds2.adState = "StrOpen";
        AppOpenManager.isShowingAd = true;
    }
}
