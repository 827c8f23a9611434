package app.ads;

public final class NativeAdListenerB implements j3.b_2.c_2 {
    public static final NativeAdListenerB instance = new NativeAdListenerB();

    /**
     * Overwrites nativeAdTwo with each new result, so no earlier ad is referenced there.
     */
    @Override
    public final void a(j3.b_2 adResult) {
        NativeAdStore.nativeAdTwo = adResult;
    }

}
