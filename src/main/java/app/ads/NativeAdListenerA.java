package app.ads;

public final class NativeAdListenerA implements j3.b_2.c_2 {
    /**
     * Writes the same field as NativeAdListenerC, so whichever reports last owns nativeAdOne.
     */
    @Override
    public final void a(j3.b_2 adResult) {
        NativeAdStore.nativeAdOne = adResult;
    }

    public static final NativeAdListenerA instance = new NativeAdListenerA();
}
