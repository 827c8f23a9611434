/*
 * Second interstitial slot, built like GlInterstitialAdManager and alternating with it: its show
 * preloads into the first slot, and the first slot's show preloads into this one. It keeps its own
 * static ad, loading flag and close callback, and attaches GlInterstitialAdListener2 to loaded
 * ads. It shares InterstitialAds2.adState with the other full-screen listeners, so show refuses to
 * display while any of them has marked an ad open. Failed loads fall back to different sources
 * than in the first slot.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


public class GlInterstitialAdManager2 {

    public static InterstitialAd interstitialAd;
    public static boolean loading = false;
    /**
     * Set by each show call and run by GlInterstitialAdListener2 on dismissal or failure to show.
     */
    public static AdCallback closeCallback;

    public static boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static void loadWithFallback(final Context context) {
        final AdsPreferences prefs = new AdsPreferences(context);

        // Allows one request at a time per slot: a held ad or a pending request returns early, as
        // does a rejected AdsPreferences.checkAdsFlags.
        if (isAdLoaded() || loading) return;
        if (!AdsPreferences.checkAdsFlags(prefs)) return;
        if (!prefs.getInterstitialValue().isEmpty()) {
            // Logged before the assignment; past the guard above, this line always prints false.
            Log.e("@@GLInterstitialAd", "AdLoaded: 2 " + loading);
            loading = true;
            try {
                String adId = prefs.getInterstitialValue();
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(context, adId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("@@GLInterstitialAd", "AdLoaded: 2");
                        loading = true;
                        interstitialAd.setFullScreenContentCallback(new GlInterstitialAdListener2());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@GLInterstitialAd", "AdFailedToLoad: 2 " + loadAdError.toString());
                        interstitialAd = null;
                        loading = false;
                        // Unlike the first slot, priority "AM" falls back to FbInterstitialAds
                        // here. Priority "FB" with the ADX1 flag "on" retries through
                        // loadAdxInterstitial, and any other value stops.
                        if (prefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                            FbInterstitialAds.loadInterstitial(context);
                        } else {
                            if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getInterstitialPriority().equalsIgnoreCase("FB")) {
                                loadAdxInterstitial(context);  // Adx interstitial
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the ADX1InterstitialKey unit into this slot, gated by the stored version comparison
     * and AdsFlag. With VersionName and AppVersionName both unset they default to "0.0",
     * containment holds, two flags are written "off" and no request is made.
     */
    public static void loadAdxInterstitial(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!isAdLoaded() && !loading) {
            boolean isEdittest;
            String str1 = preferences.getString("VersionName", "0.0");
            String str2 = preferences.getString("AppVersionName", "0.0");
            if (str1.contains(str2)) {
                editor.putString("QUREKAADS", "off").apply();
                editor.putString("UNITYADSFLAG", "off").apply();
                isEdittest = false;
            } else {
                isEdittest = preferences.getString("AdsFlag", "").equalsIgnoreCase("on");
            }

            if (isEdittest) {
                if (!preferences.getString("ADX1InterstitialKey", "").isEmpty()) {
                    // Marked pending before the asynchronous load, so a second call arriving
                    // before either callback is turned away by the guard above.
                    loading = true;
                    Log.e("@@GLInterstitialAd", "AdLoaded: Adx2 " + loading);

                    try {
                        String adId = preferences.getString("ADX1InterstitialKey", "");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                Log.e("@@GLInterstitialAd", "AdLoaded: Adx2");
                                loading = true;
                                interstitialAd.setFullScreenContentCallback(new GlInterstitialAdListener2());
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("@@GLInterstitialAd", "AdFailedToLoad: Adx2 " + loadAdError.toString());
                                interstitialAd = null;
                                loading = false;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Shows only when an ad is held and adState reads "StrClosed", ignoring case. Otherwise the
     * callback runs immediately, so the caller does not wait on a missing ad.
     */
    public static void show(final Context context, AdCallback callback) {
        closeCallback = callback;

        Log.e("@@GLInterstitialAd", "AM Show: 2");
        if (interstitialAd != null && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
            interstitialAd.show((Activity) context);

            // Load the next interstitial ad
            SharedPreferences pref = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

            // Preloads the next ad before this one closes: ADSAlterNative "on" or priority "FB"
            // goes to InterstitialAdManager, and otherwise the first slot loads through
            // GlInterstitialAdManager.loadWithFallback.
            if (pref.getString("ADSAlterNative", "").equalsIgnoreCase("on") || pref.getString("InterstitialPriority", "").equalsIgnoreCase("FB")) {
                InterstitialAdManager.loadInterstitialAd(context);
            } else {
                GlInterstitialAdManager.loadWithFallback(context);
            }
        } else {
            closeCallback.execute();
        }
    }
}
