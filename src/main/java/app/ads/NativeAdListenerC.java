/*
 * Writes delivered native ads into NativeAdStore.nativeAdOne, the same slot NativeAdListenerA
 * fills, so the last to load wins.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerC implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdListenerC instance = new NativeAdListenerC();

    @Override
    public final void onNativeAdLoaded(NativeAd adResult) {
        NativeAdStore.nativeAdOne = adResult;
    }

}
