package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * Slot one's fallback: the view is stored in firstAdView as soon as its request starts. showBanner
 * can therefore add it before its own load completes.
 */
final class Banner1Listener extends b3.c_2 {
    final Context context;
    final AdsPreferences prefs;

    public Banner1Listener(Context context, AdsPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void b(b3.j_2 loadAdError) {
        Log.e("@@NativeBannerAM", "onAdFailedToLoad 1 : " + loadAdError.toString());
        NativeBannerAds2.firstAdView = new b3.g_2(context);
        NativeBannerAds2.firstAdView.setAdUnitId(prefs.getBannerValue());
        NativeBannerAds2.firstAdView.setAdSize(b3.f_2.j);
        NativeBannerAds2.firstAdView.a(new b3.e_2(new b3.e_2.a_2()));

        // If this banner also fails, Banner1RetryListener clears the slot again.
        NativeBannerAds2.firstAdView.setAdListener(new Banner1RetryListener(this));
    }

    @Override
    public void c() {
        Log.e("@@NativeBannerAM", "onAdImpression 1 : Yes");
    }

    @Override
    public void d() {
        Log.e("@@NativeBannerAM", "onAdLoaded 1 : Yes");
    }
}
