/*
 * Listens to the LARGE_BANNER AdView that loadAdxBanner builds after its native request fails. On
 * failure it sets NativeBannerAds2.firstAdView to null so the failed view is never shown; on
 * impression or load it only logs.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

final class AdxRetryListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@LARGE_BANNER", "onAdFailedToLoad-> Adx " + loadAdError.toString());
        NativeBannerAds2.firstAdView = null;
    }

    @Override
    public void onAdImpression() {
        Log.e("@@LARGE_BANNER", "onAdImpression-> Adx Yes");
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@LARGE_BANNER", "onAdLoaded-> Adx Yes");
    }
}
