package app.ads;

import l4.tu;

/**
 * Keeps the most recent native ad in NativeAds.nativeAd2. Its onAdUnavailable does nothing.
 */
public final class FallbackAdCallback implements p3.b_2.c_2, ActionCallback {
    @Override
    public final void onAdUnavailable()
    {

    }

    @Override
    public final void a(tu nativeAd)
    {
        NativeAds.nativeAd2 = nativeAd;
    }
}
