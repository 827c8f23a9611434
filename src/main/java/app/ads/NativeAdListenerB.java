/*
 * Stores each native ad delivered to the shared instance in NativeAdStore.nativeAdTwo, replacing
 * the one held before.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerB implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdListenerB instance = new NativeAdListenerB();

    @Override
    public final void onNativeAdLoaded(NativeAd adResult) {
        NativeAdStore.nativeAdTwo = adResult;
    }

}
