/*
 * Holds one back-press interstitial in static fields and loads it through the Google Mobile Ads
 * library when the "AdsKeyStore1" preferences allow. A successful load attaches a
 * BackPressAdListener, which clears these fields and reloads after the ad is dismissed. No method
 * here shows the ad; callers read interstitialAd and set closeCallback themselves.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


public class BackPressAdManager {

    public static InterstitialAd interstitialAd;
    /**
     * Set true when a request starts and left true after a successful load; only a failed load or
     * a BackPressAdListener event resets it.
     */
    public static boolean loading = false;
    public static AdCallback closeCallback;

    public static boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static void loadBackPressAd(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Skips the request while an ad is held or a request is pending, so at most one load runs
        // at a time.
        if (!isAdLoaded() && !loading) {
            boolean isedittest;
            String str1 = preferences.getString("VersionName", "0.0");
            String str2 = preferences.getString("AppVersionName", "0.0");
            // When the stored VersionName contains AppVersionName, the two flags are written "off"
            // and nothing loads. With neither key stored, both default to "0.0", the containment
            // check holds and no ad is requested.
            if (str1.contains(str2)) {
                editor.putString("QUREKAADS", "off").apply();
                editor.putString("UNITYADSFLAG", "off").apply();
                isedittest = false;
            } else {
                isedittest = preferences.getString("AdsFlag", "").equalsIgnoreCase("on");
            }

            if (isedittest) {
                // The same key with the same default is read again below for the request, so an
                // empty stored value is the only case that skips loading here.
                if (!preferences.getString("InterstitialBackPressKey", "ca-app-pub-3940256099942544/1033173712").isEmpty()) {
                    loading = true;

                    try {
                        String adId = preferences.getString("InterstitialBackPressKey", "ca-app-pub-3940256099942544/1033173712");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                Log.e("@@InterstitialAd", "BackPress AdLoaded: 1");
                                loading = true;
                                interstitialAd.setFullScreenContentCallback(new BackPressAdListener(context));
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("@@InterstitialAd", "BackPress AdFailedToLoad: 1");
                                interstitialAd = null;
                                loading = false;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("@@InterstitialAd", "BackPress Exception: " + e.getMessage());
                    }
                }
            }
        }
    }
}
