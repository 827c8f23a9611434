/*
 * Stores each native ad delivered to the shared instance in NativeAdStore.nativeAdOne, replacing
 * the one held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerA implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd adResult) {
        NativeAdStore.nativeAdOne = adResult;
    }

    public static final NativeAdListenerA instance = new NativeAdListenerA();
}
