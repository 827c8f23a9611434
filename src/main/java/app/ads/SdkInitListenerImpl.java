/*
 * Native ad load listener that stores each ad it receives in NativeAdStore.nativeBannerOne,
 * replacing the previous one.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;


public final class SdkInitListenerImpl implements NativeAd.OnNativeAdLoadedListener {
    public static final SdkInitListenerImpl INSTANCE = new SdkInitListenerImpl();

    @Override
    public final void onNativeAdLoaded(NativeAd sdkInitResult) {
        NativeAdStore.nativeBannerOne = sdkInitResult;
    }
}
