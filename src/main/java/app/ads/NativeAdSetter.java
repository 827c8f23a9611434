package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a loaded Google native banner in NativeBannerAds2's slot 1 or 2 (the decompiled code had one
 * listener class per slot).
 */
public final class NativeAdSetter implements NativeAd.OnNativeAdLoadedListener {
    private final int slot;

    public NativeAdSetter(int slot) {
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (slot == 1) {
            NativeBannerAds2.firstBanner = nativeAd;
        } else {
            NativeBannerAds2.secondBanner = nativeAd;
        }
    }
}
