/*
 * Handles the result of the second slot's fallback AdView. On failure it clears secondAdView and,
 * depending on preference flags, starts another load through NativeBannerAds or the ADX path in
 * NativeBannerAds2; load and impression events are only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

final class Banner2RetryListener extends AdListener {
    private final Banner2Listener owner;

    Banner2RetryListener(Banner2Listener banner2Listener) {
        owner = banner2Listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("@@LARGE_BANNER", "onAdFailedToLoad-> 2 " + loadAdError.toString());
        NativeBannerAds2.secondAdView = null;
        // Checked in order: priority AM always loads the first banner; otherwise ADX needs the
        // adx1 flag on and priority FB; otherwise the alternative flag decides; if none match,
        // nothing loads.
        if (owner.prefs.getNativePriority().equalsIgnoreCase("AM")) {
            NativeBannerAds.loadFirstBanner(owner.context);
        } else if (owner.prefs.getAdx1FlagValue().equalsIgnoreCase("on") && owner.prefs.getNativePriority().equalsIgnoreCase("FB"))
            NativeBannerAds2.loadAdxBanner(owner.context);
        else if (owner.prefs.getAdsAlternative().equalsIgnoreCase("on")) {
            NativeBannerAds.loadFirstBanner(owner.context);
        }
    }

    @Override
    public void onAdImpression() {
        Log.e("@@LARGE_BANNER", "onAdImpression-> 2 Yes");
    }

    @Override
    public void onAdLoaded() {
        Log.e("@@LARGE_BANNER", "onAdLoaded-> 2 Yes");
    }
}
