/*
 * Chooses which native ad source fills a container, using flags read from the "AdsKeyStore1"
 * preferences on every call. loadNativeAds starts a load on NativeAdLoader or NativeAdManager
 * depending on NativePriority. showNativeAds tries a first source and then the other, and falls
 * back to QurekaAdsHelper.showNative plus a fresh loadNativeAds when neither has an ad. When
 * ADSAlterNative is "on", the static alternateTurn flag swaps which source goes first on
 * successive calls. The slot loaders pass a unit value to NativeAdLoader.load only while the
 * matching NativeAdStore slot is empty.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

public class NativeAds {
    /**
     * Process-wide and unsynchronized. It flips only when the source preferred for the current
     * turn actually shows; a fallback show leaves it unchanged, so that source is preferred again
     * next time. Example with priority "AM": flag false and NativeAdLoader has an ad, so it shows
     * and the flag becomes true; the next call then tries NativeAdManager first.
     */
    public static boolean alternateTurn = false;

    public static void loadNativeAds(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

        // A missing key reads as "", which never matches "AM", so NativeAdManager is the default
        // loader. The match ignores case, so "am" also selects NativeAdLoader.
        if (preferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
            Log.e("@@NativeAds", "Loads " + preferences.getString("NativePriority", ""));
            NativeAdLoader.loadNativeAdOne(context);
        } else {
            Log.e("@@NativeAds", "Loads  " + preferences.getString("NativePriority", ""));
            NativeAdManager.loadNativeAd1(context);
        }

    }


    public static void showNativeAds(Activity activity, ViewGroup container1) {

        SharedPreferences preferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);

        // Any value other than "on" in any case, including a missing key, uses the fixed order in
        // the else branch.
        if (preferences.getString("ADSAlterNative","").equalsIgnoreCase("on")){

            // Priority "AM" with a false flag tries NativeAdLoader first. Any other priority with
            // a false flag tries NativeAdManager first. A true flag reverses either order.
            if (preferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
                if (!alternateTurn) {
                    Log.e("@@#TAG", "AlterNative AM: AMNativeAdsShow");
                    if (NativeAdLoader.hasNativeAd()) {
                        alternateTurn = true;
                        NativeAdLoader.showNativeAd(activity, container1);

                    } else {
                        if (NativeAdManager.isNativeAdLoaded()) {
                            NativeAdManager.showNativeAds(activity, container1);
                        } else {
                            // Neither source has an ad, so the container still gets content now.
                            // The reload refreshes only the priority source, and a later call may
                            // then find a network ad.
                            QurekaAdsHelper.showNative(activity, container1);
                            loadNativeAds(activity);
                        }
                    }
                } else {
                    Log.e("@@#TAG", "AlterNative AM: FBNativeAdsShow");
                    if (NativeAdManager.isNativeAdLoaded()) {
                        alternateTurn = false;
                        NativeAdManager.showNativeAds(activity, container1);

                    } else {
                        if (NativeAdLoader.hasNativeAd()) {
                            NativeAdLoader.showNativeAd(activity, container1);
                        } else {
                            QurekaAdsHelper.showNative(activity, container1);
                            loadNativeAds(activity);
                        }
                    }
                }

            } else {
                if (!alternateTurn) {
                    Log.e("@@#TAG", "AlterNative FB: FBNativeAdsShow");
                    if (NativeAdManager.isNativeAdLoaded()) {
                        alternateTurn = true;
                        NativeAdManager.showNativeAds(activity, container1);

                    } else {
                        if (NativeAdLoader.hasNativeAd()) {
                            NativeAdLoader.showNativeAd(activity, container1);
                        } else {
                            QurekaAdsHelper.showNative(activity, container1);
                            loadNativeAds(activity);
                        }
                    }
                } else {
                    Log.e("@@#TAG", "AlterNative FB: AMNativeAdsShow");
                    if (NativeAdLoader.hasNativeAd()) {
                        alternateTurn = false;
                        NativeAdLoader.showNativeAd(activity, container1);

                    }  else{
                        if (NativeAdManager.isNativeAdLoaded()) {
                            NativeAdManager.showNativeAds(activity, container1);
                        } else {
                            QurekaAdsHelper.showNative(activity, container1);
                            loadNativeAds(activity);
                        }
                    }
                }
            }

        } else {
            // Either ADX flag set to "on" forces NativeAdLoader first even when NativePriority is
            // not "AM".
            if (preferences.getString("AdxFlag", "").equalsIgnoreCase("on") || preferences.getString("Adx1Flag", "").equalsIgnoreCase("on")
                    || preferences.getString("NativePriority", "").equalsIgnoreCase("AM")) {
                Log.e("@@TAG", "NativeAdsShow " + preferences.getString("NativePriority", ""));
                // The last value is true only when both sources hold an ad at once.
                Log.e("@@TAG", "NativeAdsShow GL - FB - QR" + NativeAdLoader.hasNativeAd()+" - "+NativeAdManager.isNativeAdLoaded()+" - "+(NativeAdLoader.hasNativeAd() && NativeAdManager.isNativeAdLoaded()));

                if (NativeAdLoader.hasNativeAd()) {
                    NativeAdLoader.showNativeAd(activity, container1);
                } else  {
                    if (NativeAdManager.isNativeAdLoaded()) {
                        NativeAdManager.showNativeAds(activity, container1);
                    } else {
                        QurekaAdsHelper.showNative(activity, container1);
                        loadNativeAds(activity);
                    }
                }
            } else {
                Log.e("@@TAG", "NativeAdsShow " + preferences.getString("NativePriority", ""));
                Log.e("@@TAG", "NativeAdsShow FB - GL - QR" + NativeAdManager.isNativeAdLoaded()+" - "+NativeAdLoader.hasNativeAd()+" - "+(NativeAdLoader.hasNativeAd() && NativeAdManager.isNativeAdLoaded()));

                // With no ADX flag and a non-"AM" priority, NativeAdManager is tried first and
                // NativeAdLoader second.
                if (NativeAdManager.isNativeAdLoaded()) {
                    NativeAdManager.showNativeAds(activity, container1);
                } else  {
                    if (NativeAdLoader.hasNativeAd()) {
                        NativeAdLoader.showNativeAd(activity, container1);
                    }  else {
                        QurekaAdsHelper.showNative(activity, container1);
                        loadNativeAds(activity);
                    }
                }
            }
        }
    }

    /** Google native slot 1 (the fallback NativeAdManager asks for when its Audience Network load fails). */
    public static void loadNativeAd1(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        // The native unit value is read only while nativeAdOne is null; when the slot already
        // holds an ad, an empty string is passed instead.
        NativeAdLoader.load(context, prefs, NativeAdStore.nativeAdOne == null ? prefs.getNativeValue() : "", NativeAdListenerA.instance, " GLNativeAdsLoad1");
    }

    /** Google native slot 2. */
    public static void loadNativeAd2(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        // Same pattern for the second slot, checked against nativeAdTwo and reported through
        // NativeAdListenerB.
        NativeAdLoader.load(context, prefs, NativeAdStore.nativeAdTwo == null ? prefs.getNativeValue() : "", NativeAdListenerB.instance, " GLNativeAdsLoad2");
    }

    /** Google native slot 1 from the ADX1 unit. */
    public static void loadAdxNativeAd1(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        // Checks the same nativeAdOne slot as loadNativeAd1, but uses the ADX1 unit value and
        // NativeAdListenerC.
        NativeAdLoader.load(context, prefs, NativeAdStore.nativeAdOne == null ? prefs.getAdx1NativeValue() : "", NativeAdListenerC.instance, " GLNativeAdsLoadAdx1");
    }
}
