/*
 * Handles the result of the first slot's fallback AdView. On failure it clears firstAdView and,
 * depending on preference flags, starts another load through NativeBannerAds or the ADX path in
 * NativeBannerAds2; load and impression events are only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

final class Banner1RetryListener extends AdListener {
    private final Banner1Listener owner;

    Banner1RetryListener(Banner1Listener banner1Listener) {
        owner = banner1Listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@LARGE_BANNER", "onAdFailedToLoad -> 1 " + loadAdError.toString());
        NativeBannerAds2.firstAdView = null;
        // Checked in order: priority AM always loads the second banner; otherwise ADX needs the
        // adx1 flag on and priority FB; otherwise the alternative flag decides; if none match,
        // nothing loads.
        if (owner.prefs.getNativePriority().equalsIgnoreCase("AM")) {
            NativeBannerAds.loadSecondBanner(owner.context);
        } else if (owner.prefs.getAdx1FlagValue().equalsIgnoreCase("on") && owner.prefs.getNativePriority().equalsIgnoreCase("FB"))
            NativeBannerAds2.loadAdxBanner(owner.context);
        else if (owner.prefs.getAdsAlternative().equalsIgnoreCase("on")) {
            NativeBannerAds.loadSecondBanner(owner.context);
        }
    }

    @Override
    public void onAdImpression() {
        Log.e("@@LARGE_BANNER", "onAdImpression -> 1 Yes");
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@LARGE_BANNER", "onAdLoaded -> 1 Yes");
    }
}
