/*
 * Full-screen callback for ads loaded by TwoAmInterstitial. Showing sets adState to "StrOpen" and
 * clears loadedAd and loading, which lets loadAmInterstitial start a new load; dismissal or a
 * failed show sets "StrClosed", clears the same fields and runs pendingCallback.onComplete, the
 * callback that showInterstitial stores before the show.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TwoAmAdCallback extends FullScreenContentCallback
{
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError p0) {
        Log.e("@@InterstitialTwoAM", "AdFailedToShowFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        TwoAmInterstitial.loading = false;
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.pendingCallback.onComplete();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("@@InterstitialTwoAM", "AdDismissedFullScreenContent");
        InterstitialAds2.adState = "StrClosed";
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.loading = false;
        TwoAmInterstitial.pendingCallback.onComplete();
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        Log.e("@@InterstitialTwoAM", "AdShowedFullScreenContent");
        InterstitialAds2.adState = "StrOpen";
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.loading = false;
    }
}
