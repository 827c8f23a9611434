/*
 * Loads at most one back-press interstitial into shared static state that BackPressAdCallback
 * later resets. backPressInterstitial holds a ready ad and backPressLoading blocks new requests. A
 * request starts only when both are clear, the ads flags pass and a back-press unit key is stored.
 * A successful load attaches BackPressAdCallback, so showing, failing to show or dismissing the ad
 * clears both fields and opens the guard again.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.util.Log;

public final class BackPressAds {

    public static InterstitialAd backPressInterstitial;
    /**
     * Action that BackPressAdCallback runs when the ad is dismissed or fails to show. Nothing in
     * this class assigns it.
     */
    public static ActionCallback backPressAd;
    public static boolean backPressLoading = false;

    public static void loadBackPressAd(Activity _activity) {
        Activity activity = _activity;
        AdsPreferences prefs = new AdsPreferences(activity);
        if (backPressInterstitial == null && !backPressLoading && AdsPreferences.checkAdsFlags(prefs)) {
            if (!prefs.preferences.getString(prefs.interstitialBackPressKey, "").isEmpty()) {
                backPressLoading = true;
                try {
                    InterstitialAd.load(_activity, prefs.preferences.getString(prefs.interstitialBackPressKey, ""), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("@@InterAdBackPress", "BackPress AdFailedToLoad: 1");
                            backPressInterstitial = null;
                            backPressLoading = false;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitial) {
                            Log.e("@@InterAdBackPress", "BackPress AdLoaded: 1");
                            backPressInterstitial = interstitial;
                            // The flag stays set while an ad is held, so further calls return
                            // without a request until BackPressAdCallback clears it.
                            backPressLoading = true;
                            interstitial.setFullScreenContentCallback(new BackPressAdCallback(activity));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("@@InterAdBackPress", "BackPress Exception: " + e.getMessage());
                }
            }
        }
    }
}
