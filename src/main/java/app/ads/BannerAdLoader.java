/*
 * Loads a Facebook banner into a given container and, when that fails, falls back to a Google
 * banner or another loader depending on stored flags. loadBanner checks bannerShown, the ads flags
 * and the Facebook banner key before it creates the view. The listener then either adds the view
 * on load or picks a fallback on error. bannerView and bannerShown are static, so all callers
 * share one banner at a time.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import app.concurrent.MiscHelper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public final class BannerAdLoader {
    public static AdView bannerView;

    /**
     * loadBanner does nothing while this is true. onAdLoaded sets it and clears it after the
     * view is added or when the flags check fails there.
     */
    public static boolean bannerShown = false;

    public static void loadBanner(Activity activity, ViewGroup container) {
        AdsPreferences prefs = new AdsPreferences(activity);
        // All three conditions must hold; an empty FB_BannerAdsKey or a failed flags check goes to
        // the else branch, which only logs.
        if (!bannerShown && AdsPreferences.checkAdsFlags(prefs)
                && !prefs.preferences.getString(prefs.fbBannerAdsKey, "").isEmpty()) {
            Log.e("@@BannerFB", "Dynamic Load Key-> " + prefs.preferences.getString(prefs.fbBannerAdsKey, ""));
            // Overwrites the static bannerView with a new 50dp-high Facebook view for the stored
            // key.
            bannerView = new AdView(activity, prefs.preferences.getString(prefs.fbBannerAdsKey, ""), AdSize.BANNER_HEIGHT_50);

            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("@@BannerFB", "failed to load 1: " + adError.getErrorMessage());
                    bannerShown = false;
                    // This reads the captured outer prefs; the block then opens a fresh instance
                    // that shadows it for the Google fallback.
                    if (prefs.getAdx1FlagValue().equalsIgnoreCase("on")) {
                        AdsPreferences prefs = new AdsPreferences(activity);
                        // The Google fallback runs only when BannerAds holds no banner view yet,
                        // ads are on and the ADX1 banner key is set; otherwise it only logs.
                        if (BannerAds.bannerView == null && AdsPreferences.checkAdsFlags(prefs)
                                && !prefs.preferences.getString(prefs.adx1BannerKey, "").isEmpty()) {
                            Log.e("@@BannerAM", "Dynamic Load Key-> " + prefs.getNativeValue());
                            BannerAds.bannerView = new com.google.android.gms.ads.AdView(activity);
                            BannerAds.bannerView.setAdUnitId(prefs.preferences.getString(prefs.adx1BannerKey, ""));
                            BannerAds.bannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                            BannerAds.bannerView.loadAd(new AdRequest.Builder().build());
                            BannerAds.bannerView.setAdListener(new BannerAdListener(activity, container));
                        } else {
                            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLBannerDynamicAdLoad", "@@BannerAM");
                        }
                    } else if (prefs.getNativePriority().equalsIgnoreCase("FB")) {
                        BannerAds.loadBanner(activity, container);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("@@BannerFB", "Banner 1 loaded and ready to displayed");
                    bannerShown = true;

                    AdsPreferences prefs = new AdsPreferences(activity);
                    // The container is emptied before the flags check, so a failed check still
                    // removes whatever it showed.
                    container.removeAllViews();
                    if (!AdsPreferences.checkAdsFlags(prefs)) {
                        MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "),
                                " FBBannerDynamicAdShow", "@@BannerFB");
                        // Clearing the flag on both exits lets the next loadBanner call start a
                        // new request.
                        bannerShown = false;
                        return;
                    }

                    if (bannerShown) {
                        Log.e("@@BannerFB", "Show FBBannerDynamicAdShow");
                        container.addView(bannerView);
                        bannerShown = false;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("@@BannerFB", "Banner 1 clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("@@BannerFB", "Banner 1 impression!");

                }
            };
            // The listener reaches the ad through the load config; loadAd then starts the request,
            // and results arrive in the callbacks above.
            AdView.AdViewLoadConfig loadAdConfig = bannerView.buildLoadAdConfig().withAdListener(listener).build();
            bannerView.loadAd(loadAdConfig);
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "),
                    " FBBannerDynamicAdLoad", "@@BannerFB");
        }
    }
}
