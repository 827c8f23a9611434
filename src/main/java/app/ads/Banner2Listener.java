package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * Slot two's fallback: the view is stored in secondAdView as soon as its request starts.
 * showBanner can therefore add it before its own load completes.
 */
final class Banner2Listener extends b3.c_2 {
    final Context context;
    final AdsPreferences prefs;

    public Banner2Listener(Context context, AdsPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void b(b3.j_2 loadAdError) {
        Log.e("@@NativeBannerAM", "onAdFailedToLoad 2 : " + loadAdError.toString());
        NativeBannerAds2.secondAdView = new b3.g_2(context);
        NativeBannerAds2.secondAdView.setAdUnitId(prefs.getBannerValue());
        NativeBannerAds2.secondAdView.setAdSize(b3.f_2.j);
        NativeBannerAds2.secondAdView.a(new b3.e_2(new b3.e_2.a_2()));

        // If this banner also fails, Banner2RetryListener clears the slot again.
        NativeBannerAds2.secondAdView.setAdListener(new Banner2RetryListener(this));
    }

    @Override
    public void c() {
        Log.e("@@NativeBannerAM", "onAdImpression 2 : Yes");
    }

    @Override
    public void d() {
        Log.e("@@NativeBannerAM", "onAdLoaded 2 : Yes");
    }
}
