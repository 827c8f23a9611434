/*
 * Loads and shows one InterstitialAd per loader. The constructor creates the ad for the context
 * and the config's ad unit id, and wraps the given handler in an AdEventRelay. startLoad, reached
 * through BaseAdLoader.loadAd, attaches the relay's listener and the caller's listener before
 * requesting. showAd shows the ad only when it reports itself loaded.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import aderrors.AdErrors;
import aderrors.ErrorHandler;
import adapter.AdLoadListener;
import adapter.LoaderConfig;
import adrequest.AdRequest;
import adsdk.AdRequestParams;

public class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAd interstitialAd;
    public AdEventRelay listenerHolder;

    public InterstitialAdLoader(Context context, AdRequest adRequest, LoaderConfig loaderConfig, ErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, loaderConfig, adRequest, errorHandler);
        this.interstitialAd = new InterstitialAd(this.context);
        this.interstitialAd.setAdUnitId(this.config.adUnitId);
        this.listenerHolder = new AdEventRelay(this.interstitialAd, scarInterstitialAdHandler);
    }

    @Override
    public void showAd(Activity activity) {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(AdErrors.notLoaded(this.config));
        }
    }

    @Override
    public void startLoad(AdLoadListener adLoadListener, AdRequestParams adRequestParams) {
        // Both listeners are set before loadAd so that an early load callback already reaches both
        // the handler and adListener.
        this.interstitialAd.setAdListener(this.listenerHolder.listener);
        this.listenerHolder.adListener = adLoadListener;
        this.interstitialAd.loadAd(adRequestParams);
    }
}
