/*
 * Ad listener for the native request made by NativeBannerAds2.loadSecondBanner. When that native
 * request fails, it builds a fallback LARGE_BANNER AdView with the banner unit id from the
 * preferences and stores it in the shared static slot secondAdView. It then attaches
 * Banner2RetryListener to handle a failure of that fallback.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.content.Context;
import android.util.Log;

final class Banner2Listener extends AdListener {
    final Context context;
    final AdsPreferences prefs;

    public Banner2Listener(Context context, AdsPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@NativeBannerAM", "onAdFailedToLoad 2 : " + loadAdError.toString());
        NativeBannerAds2.secondAdView = new AdView(context);
        NativeBannerAds2.secondAdView.setAdUnitId(prefs.getBannerValue());
        NativeBannerAds2.secondAdView.setAdSize(AdSize.LARGE_BANNER);
        NativeBannerAds2.secondAdView.loadAd(new AdRequest.Builder().build());

        // Banner2RetryListener reads context and prefs through this instance.
        NativeBannerAds2.secondAdView.setAdListener(new Banner2RetryListener(this));
    }

    @Override
    public void onAdImpression() {
        Log.e("@@NativeBannerAM", "onAdImpression 2 : Yes");
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@NativeBannerAM", "onAdLoaded 2 : Yes");
    }
}
