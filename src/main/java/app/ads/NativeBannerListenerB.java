package app.ads;

public final class NativeBannerListenerB implements j3.b_2.c_2 {
    public static final NativeBannerListenerB instance = new NativeBannerListenerB();

    /**
     * Each result replaces nativeBannerTwo. No earlier value is kept.
     */
    @Override
    public final void a(j3.b_2 adResult) {
        NativeAdStore.nativeBannerTwo = adResult;
    }

}
