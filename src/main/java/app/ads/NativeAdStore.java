package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The Google native ads held for the screens: two native slots and two native-banner slots. The
 * load listeners write them; the show paths read and clear them.
 */
public final class NativeAdStore {
    public static NativeAd nativeAdOne;
    public static NativeAd nativeAdTwo;
    public static NativeAd nativeBannerOne;
    public static NativeAd nativeBannerTwo;
}
