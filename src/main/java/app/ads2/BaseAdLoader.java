/*
 * Shared load step for ad loaders. loadAd wraps the stored request data and the config's extra
 * data into AdExtras, builds AdRequestParams from them, and hands the listener and params to the
 * subclass's startLoad. With no request, startLoad is not called and a request-missing error goes
 * to the error handler instead.
 */
package app.ads2;

import android.content.Context;

import aderrors.AdErrors;
import aderrors.ErrorHandler;
import adapter.AdLoadListener;
import adapter.AdLoader;
import adapter.LoaderConfig;
import adextras.AdExtras;
import adrequest.AdRequest;
import adsdk.AdRequestParams;

public abstract class BaseAdLoader implements AdLoader {
    public AdRequest adRequest;
    public LoaderConfig config;
    public Context context;
    public ErrorHandler errorHandler;

    public BaseAdLoader(Context context2, LoaderConfig loaderConfig, AdRequest adRequest2, ErrorHandler errorHandler2) {
        this.context = context2;
        this.config = loaderConfig;
        this.adRequest = adRequest2;
        this.errorHandler = errorHandler2;
    }

    public void loadAd(AdLoadListener adLoadListener) {
        AdRequest adRequest2 = this.adRequest;
        // A null request ends at the error handler, and this path makes no listener callback.
        if (adRequest2 != null) {
            AdExtras adExtras = new AdExtras(adRequest2.data, this.config.extraData);
            AdRequestParams.Builder builder = new AdRequestParams.Builder();
            builder.params.extras = adExtras;
            startLoad(adLoadListener, new AdRequestParams(builder));
            return;
        }
        this.errorHandler.handleError(AdErrors.requestMissing(this.config));
    }

    public abstract void startLoad(AdLoadListener adLoadListener, AdRequestParams adRequestParams);
}
