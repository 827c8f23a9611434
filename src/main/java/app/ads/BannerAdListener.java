package app.ads;

import app.mobileads.BannerListener;
import app.mobileads.LoadFailure;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Like loadBanner's inline listener, but with no fallback on failure. It only clears the pending
 * banner so a new load can start.
 */
public final class BannerAdListener extends BannerListener {

    public final Activity activity;
    public final ViewGroup container;

    public BannerAdListener(Activity activity, ViewGroup container) {
        super();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
        Log.e("@@BannerAM", "onAdFailedToLoad " + loadAdError.toString());
        BannerAds.bannerView = null;
    }

    @Override
    public void onLoaded() {
        Log.e("@@BannerAM", "onAdLoaded");
        // Shows into the activity and container captured at construction.
        BannerAds.showBanner(activity, container);
    }

    @Override
    public void onImpression() {
        Log.e("@@BannerAM", "onAdImpression");
    }
}
