package app.ads;

import android.util.Log;

/**
 * End of the adx chain: on failure it clears slot one's view and requests nothing further.
 */
final class AdxRetryListener extends b3.c_2 {
    @Override
    public void b(b3.j_2 loadAdError) {
        Log.e("@@LARGE_BANNER", "onAdFailedToLoad-> Adx " + loadAdError.toString());
        NativeBannerAds2.firstAdView = null;
    }

    @Override
    public void c() {
        Log.e("@@LARGE_BANNER", "onAdImpression-> Adx Yes");
    }

    @Override
    public void d() {
        Log.e("@@LARGE_BANNER", "onAdLoaded-> Adx Yes");
    }
}
