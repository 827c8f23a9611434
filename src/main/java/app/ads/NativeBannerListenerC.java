/*
 * Stores each native ad delivered to the shared instance in NativeAdStore.nativeBannerOne,
 * replacing the one held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeBannerListenerC implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeBannerListenerC instance = new NativeBannerListenerC();

    @Override
    public final void onNativeAdLoaded(NativeAd adResult) {
        NativeAdStore.nativeBannerOne = adResult;
    }

}
