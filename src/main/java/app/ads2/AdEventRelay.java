/*
 * Turns interstitial ad callbacks into calls on a ScarInterstitialAdHandler. The anonymous
 * listener forwards each event to handler, and a successful load also reaches adListener when one
 * is set. InterstitialAdLoader installs the listener and sets adListener before it loads.
 */
package app.ads2;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdLoadListener;
import adsdk.AdError;
import adsdk.InterstitialAdListener;

public class AdEventRelay {
    public AdLoadListener adListener;
    /**
     * Callbacks read handler when they run, so they use the value the constructor assigns after
     * this initializer has already run.
     */
    public InterstitialAdListener listener = new InterstitialAdListener() {
        @Override
        public void onAdClicked() {
            AdEventRelay.this.handler.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            AdEventRelay.this.handler.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            AdEventRelay.this.handler.onAdFailedToLoad(adError.code, adError.toString());
        }

        @Override
        public void onAdLoaded() {
            AdEventRelay.this.handler.onAdLoaded();
            if (AdEventRelay.this.adListener != null) {
                AdEventRelay.this.adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            AdEventRelay.this.handler.onAdOpened();
        }
    };
    public ScarInterstitialAdHandler handler;

    public AdEventRelay(InterstitialAd interstitialAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        this.handler = scarInterstitialAdHandler;
    }
}
