/*
 * Picks and shows a native banner in a container, choosing between NativeAdLoader and
 * NativeBannerAdManager from values in the "AdsKeyStore1" preferences. showAlterNativeBanner tries
 * a ready banner from one source, then the other. When neither is ready it shows a QurekaAdsHelper
 * banner and calls loadPrimaryAds to start a fresh load for a later call. With "ADSAlterNative"
 * on, the static alternateShown flag flips on every call so the preferred source alternates.
 * Otherwise the order comes from "AdxFlag" and "NativePriority", gated by a version check and
 * "AdsFlag".
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

public class AdLoader {
    /**
     * Static, so it is shared by every caller and starts false in each new process; it is not
     * saved to preferences.
     */
    public static boolean alternateShown = false; // Flag to track the alternation



    /**
     * Starts one native banner load. A "NativePriority" of "AM" (any case) picks NativeAdLoader. Any
     * other value, including a missing key, picks NativeBannerAdManager.
     */
    public static void loadPrimaryAds(Activity activity) {
        // Priority is read fresh on each call, so a changed preference takes effect on the next
        // load.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);


        if (sharedPreferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
            Log.e("@@TAG", "NativeBannerAdsLoads " + sharedPreferences.getString("NativePriority", ""));
            NativeAdLoader.loadNativeBannerOne(activity);
        } else {
            Log.e("@@TAG", "NativeBannerAdsLoads " + sharedPreferences.getString("NativePriority", ""));
            NativeBannerAdManager.loadNativeBannerAd1(activity);
        }

    }

    // Function to alternate native banner ads and load alternate ones
    public static void showAlterNativeBanner(Activity activity, ViewGroup adContainerGlobal) {
        // Stays false unless the version check below fails and "AdsFlag" is "on"; while it is
        // false, the non-alternating mode shows nothing.
        boolean adsEnabled = false;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {

            if (sharedPreferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
                // The flag is flipped before the show attempt, so the alternation advances even
                // when the fallback banner is used. With "AM" priority, a false flag tries
                // NativeAdLoader first and a true flag tries NativeBannerAdManager first, so three
                // calls in a row lead with NativeAdLoader, NativeBannerAdManager, NativeAdLoader.
                if (!alternateShown) {
                    Log.e("@@#TAG1", "AlterNativeBanner AM: AMNativeAdsShow");
                    alternateShown = true; // Switch to alternate mode for next time
                    if (NativeAdLoader.hasNativeBanner()) {
                        NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                    } else if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                        NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                    } else {
                        // Neither source has a banner ready, so a house banner fills the slot
                        // while loadPrimaryAds starts one load from the priority source.
                        QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                        loadPrimaryAds(activity);
                    }
                } else {
                    Log.e("@@#TAG1", "AlterNativeBanner AM: FBNativeAdsShow");
                    alternateShown = false; // Switch to normal mode for next time
                    if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                        NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                    } else if (NativeAdLoader.hasNativeBanner()) {
                        NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                    } else {
                        QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                        loadPrimaryAds(activity);
                    }
                }
            } else {

                // Any other priority mirrors the branch above: a false flag tries
                // NativeBannerAdManager first and a true flag tries NativeAdLoader first.
                if (!alternateShown) {
                    Log.e("@@#TAG2", "AlterNativeBanner FB: FBNativeAdsShow");
                    alternateShown = true; // Switch to alternate mode for next time
                    if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                        NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                    } else if (NativeAdLoader.hasNativeBanner()) {
                        NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                    } else {
                        QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                        loadPrimaryAds(activity);
                    }
                } else {
                    Log.e("@@#TAG2", "AlterNativeBanner FB: AMNativeAdsShow");
                    alternateShown = false; // Switch to normal mode for next time
                    if (NativeAdLoader.hasNativeBanner()) {
                        NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                    } else if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                        NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                    } else {
                        QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                        loadPrimaryAds(activity);
                    }
                }
            }

        } else {

            // Missing counters default to 1 and 2, so with neither key stored the test passes; it
            // fails only when both stored counters are zero or less.
            if (sharedPreferences.getInt("FrontPressCounter", 1) > 0 || sharedPreferences.getInt("BackPressCounter", 2) > 0) {
                // This is a substring test: a "VersionName" of "1.2.3" contains an
                // "AppVersionName" of "1.2", and with both keys missing "0.0" contains "0.0". On a
                // match two ad flags are written "off" and adsEnabled stays false.
                if (sharedPreferences.getString("VersionName", "0.0").contains(sharedPreferences.getString("AppVersionName", "0.0"))) {
                    editor.putString("QUREKAADS", "off").apply();
                    editor.putString("UNITYADSFLAG", "off").apply();
                } else {
                    adsEnabled = sharedPreferences.getString("AdsFlag", "").equalsIgnoreCase("on");
                }
                if (adsEnabled) {
                    // With "AdxFlag" on or "AM" priority, NativeAdLoader is tried first; otherwise
                    // NativeBannerAdManager is tried first, with the same house-banner fallback in
                    // both orders.
                    if (sharedPreferences.getString("AdxFlag", "").equalsIgnoreCase("on") || sharedPreferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
                        if (NativeAdLoader.hasNativeBanner()) {
                            NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                        } else if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                            NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                        } else {
                            QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                            loadPrimaryAds(activity);
                        }
                    } else {
                        if (NativeBannerAdManager.isNativeBannerAdLoaded()) {
                            NativeBannerAdManager.showNativeBannerAds(activity, adContainerGlobal);
                        } else if (NativeAdLoader.hasNativeBanner()) {
                            NativeAdLoader.showNativeBanner(activity, adContainerGlobal);
                        } else {
                            QurekaAdsHelper.showBanner(activity, adContainerGlobal);
                            loadPrimaryAds(activity);
                        }
                    }
                }
            }
        }
    }
}
