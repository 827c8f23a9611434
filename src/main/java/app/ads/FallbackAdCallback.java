package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the most recent native ad in NativeAdStore.nativeAdTwo. Its onComplete does nothing.
 */
public final class FallbackAdCallback implements NativeAd.OnNativeAdLoadedListener, ActionCallback {
    @Override
    public final void onComplete()
    {

    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd)
    {
        NativeAdStore.nativeAdTwo = nativeAd;
    }
}
