/*
 * Ad listener for the native request made by NativeBannerAds2.loadFirstBanner. When that native
 * request fails, it builds a fallback LARGE_BANNER AdView with the banner unit id from the
 * preferences and stores it in the shared static slot firstAdView. It then attaches
 * Banner1RetryListener to handle a failure of that fallback.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.content.Context;
import android.util.Log;

final class Banner1Listener extends AdListener {
    final Context context;
    final AdsPreferences prefs;

    public Banner1Listener(Context context, AdsPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@NativeBannerAM", "onAdFailedToLoad 1 : " + loadAdError.toString());
        NativeBannerAds2.firstAdView = new AdView(context);
        NativeBannerAds2.firstAdView.setAdUnitId(prefs.getBannerValue());
        NativeBannerAds2.firstAdView.setAdSize(AdSize.LARGE_BANNER);
        NativeBannerAds2.firstAdView.loadAd(new AdRequest.Builder().build());

        // Banner1RetryListener reads context and prefs through this instance.
        NativeBannerAds2.firstAdView.setAdListener(new Banner1RetryListener(this));
    }

    @Override
    public void onAdImpression() {
        Log.e("@@NativeBannerAM", "onAdImpression 1 : Yes");
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@NativeBannerAM", "onAdLoaded 1 : Yes");
    }
}
