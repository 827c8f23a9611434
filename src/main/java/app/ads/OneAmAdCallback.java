/*
 * Full-screen callback that keeps shared interstitial state in step with the ad's lifecycle. When
 * the ad shows, adState becomes "StrOpen" and InterstitialAds' stored ad and loading flag are
 * cleared; when it is dismissed or fails to show, adState returns to "StrClosed", the same fields
 * are cleared, and InterstitialAds.interstitialCallback.onComplete runs, so that callback must be
 * set beforehand.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class OneAmAdCallback extends FullScreenContentCallback
{
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError p0) {
        Log.e("@@InterstitialOneAM", "AdFailedToShowFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        InterstitialAds.interstitialLoading = false;
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialCallback.onComplete();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("@@InterstitialOneAM", "AdDismissedFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        InterstitialAds.interstitialLoading = false;
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialCallback.onComplete();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("@@InterstitialOneAM", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialLoading = false;
    }
}
