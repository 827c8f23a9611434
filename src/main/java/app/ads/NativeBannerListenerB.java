/*
 * Stores each native ad delivered to the shared instance in NativeAdStore.nativeBannerTwo,
 * replacing the one held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeBannerListenerB implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeBannerListenerB instance = new NativeBannerListenerB();

    @Override
    public final void onNativeAdLoaded(NativeAd adResult) {
        NativeAdStore.nativeBannerTwo = adResult;
    }

}
