package app.ads;

public final class NativeAdListenerC implements j3.b_2.c_2 {
    public static final NativeAdListenerC instance = new NativeAdListenerC();

    /**
     * Replaces nativeAdOne. NativeAdListenerA writes the same field, so the last result wins.
     */
    @Override
    public final void a(j3.b_2 adResult) {
        NativeAdStore.nativeAdOne = adResult;
    }

}
