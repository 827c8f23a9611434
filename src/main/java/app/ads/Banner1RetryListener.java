package app.ads;

import android.util.Log;

/**
 * Clears firstAdView so showBanner skips a failed view. The next source is then chosen in order:
 * "AM" priority, then adx1 "on" with "FB", then the alternative flag. If none match, no further
 * load starts.
 */
final class Banner1RetryListener extends b3.c_2 {
    private final Banner1Listener owner;

    Banner1RetryListener(Banner1Listener banner1Listener) {
        owner = banner1Listener;
    }

    @Override
    public void b(b3.j_2 loadAdError) {
        Log.e("@@LARGE_BANNER", "onAdFailedToLoad -> 1 " + loadAdError.toString());
        NativeBannerAds2.firstAdView = null;
        // "AM" is checked first, so it wins even when the adx1 flag is on.
        if (owner.prefs.getNativePriority().equalsIgnoreCase("AM")) {
            NativeBannerAds.loadSecondBanner(owner.context);
        } else if (owner.prefs.getAdx1FlagValue().equalsIgnoreCase("on") && owner.prefs.getNativePriority().equalsIgnoreCase("FB"))
            NativeBannerAds2.loadAdxBanner(owner.context);
        else if (owner.prefs.getAdsAlternative().equalsIgnoreCase("on")) {
            NativeBannerAds.loadSecondBanner(owner.context);
        }
    }

    @Override
    public void c() {
        Log.e("@@LARGE_BANNER", "onAdImpression -> 1 Yes");
    }

    @Override
    public void d() {
        Log.e("@@LARGE_BANNER", "onAdLoaded -> 1 Yes");
    }
}
