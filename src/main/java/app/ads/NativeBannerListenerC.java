package app.ads;

/**
 * Each result replaces nativeBannerOne. No earlier value is kept.
 */
public final class NativeBannerListenerC implements j3.b_2.c_2 {
    public static final NativeBannerListenerC instance = new NativeBannerListenerC();

    @Override
    public final void a(j3.b_2 adResult) {
        NativeAdStore.nativeBannerOne = adResult;
    }

}
