/*
 * Reacts to full-screen events of the back-press interstitial, keeping the static fields of
 * BackPressAdManager and the shared InterstitialAds2.adState in step. Showing clears the held ad
 * and the loading flag. Dismissal and failure to show both mark the state "StrClosed" and run the
 * stored close callback. Only dismissal also starts loading the next back-press ad with the kept
 * context.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.content.Context;
import android.util.Log;


public class BackPressAdListener extends FullScreenContentCallback {
    /**
     * Context handed to BackPressAdManager.loadBackPressAd after a dismissal so the next ad can
     * load.
     */
    public final Context context;

    public BackPressAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("@@InterstitialAd", "BackPress AdDismissedFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        BackPressAdManager.loading = false;
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.closeCallback.execute();
        BackPressAdManager.loadBackPressAd(context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("@@InterstitialAd", "BackPress AdShowedFullScreenContent: 1");
        InterstitialAds2.adState = "StrOpen";
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.loading = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("@@InterstitialAd", "BackPress AdFailedToShowFullScreenContent: 1");
        InterstitialAds2.adState = "StrClosed";
        BackPressAdManager.loading = false;
        BackPressAdManager.interstitialAd = null;
        BackPressAdManager.closeCallback.execute();
    }
}
