/*
 * Loads one standard-size AdMob banner into a shared static AdView and moves it into a caller's
 * container when it arrives. loadBanner creates and requests the view only when none is held, the
 * ads flags pass and a banner unit key is stored. Its listener calls showBanner on success; on
 * failure it clears the view and may pass the same container to BannerAdLoader. showBanner empties
 * the container, attaches the held view and drops the static reference, so each banner is placed
 * once and the next load builds a fresh AdView.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.concurrent.MiscHelper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public final class BannerAds {
    public static AdView bannerView;

    public static void loadBanner(Activity activity, ViewGroup container) {
        AdsPreferences prefs = new AdsPreferences(activity);
        // bannerView is set before the response comes back, so an AdView still waiting for its
        // response also blocks a new load.
        if (bannerView == null && AdsPreferences.checkAdsFlags(prefs) && !prefs.getBannerValue().isEmpty()) {
            Log.e("@@BannerAM", "Dynamic Load Key-> " + prefs.getNativeValue());
            bannerView = new AdView(activity);
            bannerView.setAdUnitId(prefs.getBannerValue());
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.loadAd(new AdRequest.Builder().build());
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("@@BannerAM", "onAdFailedToLoad " + loadAdError.toString());
                    // Cleared so the guard lets a later load through. The fallback loader receives
                    // the same container. With FB priority this load was that loader's fallback,
                    // so the chain ends here.
                    BannerAds.bannerView = null;
                    if (!prefs.getNativePriority().equalsIgnoreCase("FB")) {
                        BannerAdLoader.loadBanner(activity, container);
                    }
                }

                @Override
                public void onAdLoaded() {
                    Log.e("@@BannerAM", "onAdLoaded");
                    showBanner(activity, container);
                }

                @Override
                public void onAdImpression() {
                    Log.e("@@BannerAM", "onAdImpression");
                }
            });
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLBannerDynamicAdLoad", "@@BannerAM");
        }
    }

    public static void showBanner(Activity activity, ViewGroup container) {
        AdsPreferences prefs = new AdsPreferences(activity);
        // Cleared before any check, so the container is left empty when the flags fail or no
        // banner is held.
        container.removeAllViews();
        if (AdsPreferences.checkAdsFlags(prefs)) {
            if (bannerView != null) {
                Log.e("@@BannerAM", "Show GLadView");
                container.addView(bannerView);
                // Dropped after adding because the view now has a parent, and Android throws if a
                // view with a parent is added to another container.
                bannerView = null;
            }
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLBannerDynamicAdShow", "@@BannerAM");
        }
    }
}
