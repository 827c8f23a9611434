package app.ads;

import j3.b_2;

/**
 * Shared singleton with no state of its own.
 */
public final class SdkInitListenerImpl implements b_2.c_2 {
    public static final SdkInitListenerImpl INSTANCE = new SdkInitListenerImpl();

    @Override
    public final void a(b_2 sdkInitResult) {
        // Each call replaces the result stored by the previous one.
        NativeAds.nativeBannerOne = sdkInitResult;
    }
}
