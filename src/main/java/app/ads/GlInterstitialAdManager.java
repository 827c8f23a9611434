/*
 * Loads and shows the first of two alternating interstitial slots; this class and
 * GlInterstitialAdManager2 each keep an ad, a loading flag and a close callback in static fields.
 * loadWithFallback requests the unit from AdsPreferences and, on failure, switches source
 * according to the stored priority. show displays the held ad only while InterstitialAds2.adState
 * is closed. It then starts loading the next ad, in the other slot or through FbInterstitialAds,
 * so the two slots take turns.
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


public class GlInterstitialAdManager {

    public static InterstitialAd interstitialAd;
    /**
     * True during a request and also after a successful load; together with the held ad it blocks
     * new loads until the listener or a failed load clears both.
     */
    public static boolean loading = false;
    public static AdCallback closeCallback;

    public static boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static void loadWithFallback(final Context context) {
        final AdsPreferences prefs = new AdsPreferences(context);

        // Returns early while an ad is held or a request is pending, and also when
        // AdsPreferences.checkAdsFlags rejects the stored flags.
        if (isAdLoaded() || loading) return;
        if (!AdsPreferences.checkAdsFlags(prefs)) return;

        // An empty interstitial value skips the request and leaves loading false.
        if (!prefs.getInterstitialValue().isEmpty()) {
            loading = true;

            try {
                String adId = prefs.getInterstitialValue();
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(context, adId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.e("@@GLInterstitialAd", "AdLoaded: 1");
                        loading = true;
                        interstitialAd.setFullScreenContentCallback(new GlInterstitialAdListener());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("@@GLInterstitialAd", "AdFailedToLoad: 1 " + loadAdError.toString());

                        interstitialAd = null;
                        loading = false;
                        // The fallback depends on the priority. "AM" hands over to
                        // InterstitialAdManager, while "FB" with the ADX1 flag "on" retries
                        // through loadAdxInterstitial in this same slot; any other priority stops
                        // here.
                        if (prefs.getInterstitialPriority().equalsIgnoreCase("AM")) {
                            InterstitialAdManager.loadInterstitialAd(context);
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
     * Loads the ADX1InterstitialKey unit into this slot under the same VersionName and AdsFlag
     * gate as the back-press loader. An empty key, a held ad or a pending request means no
     * request, and a failure ends without further fallback.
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
                    loading = true;

                    try {
                        String adId = preferences.getString("ADX1InterstitialKey", "");
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adId, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                Log.e("@@GLInterstitialAd", "AdLoaded: ADX1");
                                loading = true;
                                interstitialAd.setFullScreenContentCallback(new GlInterstitialAdListener());
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("@@GLInterstitialAd", "AdFailedToLoad: ADX1" + loadAdError.toString());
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
     * Stores the callback first so the listener can run it after dismissal. If no ad is held, or
     * adState shows another ad open, the callback runs at once and nothing new loads.
     */
    public static void show(final Context context, AdCallback callback) {
        closeCallback = callback;
        Log.e("@@GLInterstitialAd", "AM Show: 1");

        if (interstitialAd != null && InterstitialAds2.adState.equalsIgnoreCase("StrClosed")) {
            // The cast needs an Activity context; the next load starts right after show is called
            // instead of waiting for this ad to close.
            interstitialAd.show((Activity) context);

            // Load the next interstitial ad
            SharedPreferences pref = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

            // For example, ADSAlterNative "on" or priority "FB" preloads through
            // FbInterstitialAds, while priority "AM" with ADSAlterNative off loads the second
            // slot.
            if (pref.getString("ADSAlterNative", "").equalsIgnoreCase("on") || pref.getString("InterstitialPriority", "").equalsIgnoreCase("FB")) {
                FbInterstitialAds.loadInterstitial(context);
            } else {
                GlInterstitialAdManager2.loadWithFallback(context);
            }
        } else {
            closeCallback.execute();
        }
    }
}
