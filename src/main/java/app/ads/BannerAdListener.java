/*
 * Listener for a banner AdView that matches BannerAds' own listener but has no fallback. A failed
 * load clears BannerAds.bannerView so a later load can start, and a finished load hands the banner
 * to BannerAds.showBanner for the container given here.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public final class BannerAdListener extends AdListener {

    public final Activity activity;
    public final ViewGroup container;

    public BannerAdListener(Activity activity, ViewGroup container) {
        super();
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@BannerAM", "onAdFailedToLoad " + loadAdError.toString());
        BannerAds.bannerView = null;
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@BannerAM", "onAdLoaded");
        BannerAds.showBanner(activity, container);
    }

    @Override
    public void onAdImpression() {
        Log.e("@@BannerAM", "onAdImpression");
    }
}
