/*
 * Keeps two FB banner slots preloaded in static fields and swaps between them on screen.
 * loadBanner1 and loadBanner2 each build a fresh AdView for the same stored unit id, and the SDK
 * listener sets that slot's loaded flag; on a load error they hand off to AltAdsManager depending
 * on the native priority setting. showLoadedBanner puts whichever slot is ready into the given
 * container, clears its flag and at once requests a replacement. Every field is static, so all
 * callers in the process share the two slots.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Arrays;
import java.util.List;

import v4.AltAdsManager;

public class FbBannerAds {
    public static AdView banner1;
    /**
     * True from a successful load until showLoadedBanner displays this slot; while true,
     * loadBanner1 does nothing.
     */
    public static boolean banner1Loaded = false;
    public static AdView banner2;
    public static boolean banner2Loaded = false;

    public static void loadBanner1(Context context) {
        AdsPreferences adsPrefs = new AdsPreferences(context);

        Log.e("@@FBBanner1", "Come to Load");
        // Loads only when no banner is ready in this slot, the ads flags check passes and an FB
        // banner unit id is stored; otherwise the call returns without effect.
        if (!banner1Loaded && AdsPreferences.checkAdsFlags(adsPrefs) && !adsPrefs.preferences.getString(adsPrefs.fbBannerAdsKey, "").isEmpty()) {
            // The AdView from the previous load is destroyed before a new one replaces it in the
            // static field.
            if (banner1 != null) {
                banner1.destroy();
            }
            banner1 = new AdView(context, adsPrefs.preferences.getString(adsPrefs.fbBannerAdsKey, ""), AdSize.BANNER_HEIGHT_50);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("@@FBBanner1", "Banner failed to load: " + adError.getErrorMessage());
                    banner1Loaded = false;

                    // Error fallback: with native priority FB, AltAdsManager.loadBanner2 is tried;
                    // with priority AM and the Adx1 flag on, the Adx1 banner; any other setting
                    // leaves the slot empty until the next call.
                    if (adsPrefs.getNativePriority().equalsIgnoreCase("FB")){
                        AltAdsManager.loadBanner2(context);
                    }
                    else if (adsPrefs.getAdx1FlagValue().equalsIgnoreCase("on") && adsPrefs.getNativePriority().equalsIgnoreCase("AM")) {
                        AltAdsManager.loadAdx1Banner(context);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("@@FBBanner1", "Banner loaded and ready to displayed");
                    banner1Loaded = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("@@FBBanner1", "Banner clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("@@FBBanner1", "Banner impression!");
                }
            };

            // Loading is asynchronous, so banner1Loaded becomes true only later, in onAdLoaded.
            banner1.loadAd(banner1.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    public static void loadBanner2(Context context) {
        Log.e("@@FBBanner2", "Come to Load");
        AdsPreferences adsPrefs = new AdsPreferences(context);

        // Same gating as slot 1, checked against the slot-2 flag and view.
        if (!banner2Loaded && AdsPreferences.checkAdsFlags(adsPrefs) && !adsPrefs.preferences.getString(adsPrefs.fbBannerAdsKey, "").isEmpty()) {
            if (banner2 != null) {
                banner2.destroy();
            }
            banner2 = new AdView(context, adsPrefs.preferences.getString(adsPrefs.fbBannerAdsKey, ""), AdSize.BANNER_HEIGHT_50);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("@@FBBanner2", "Banner failed to load: " + adError.getErrorMessage());
                    banner2Loaded = false;

                    // Mirrors slot 1 but crosses over: a slot-2 failure under FB priority asks
                    // AltAdsManager for its slot-1 banner.
                    if (adsPrefs.getNativePriority().equalsIgnoreCase("FB")){
                        AltAdsManager.loadBanner1(context);
                    }
                    else if (adsPrefs.getAdx1FlagValue().equalsIgnoreCase("on") && adsPrefs.getNativePriority().equalsIgnoreCase("AM")) {
                        AltAdsManager.loadAdx1Banner(context);
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("@@FBBanner2", "Banner loaded and ready to displayed");
                    banner2Loaded = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("@@FBBanner2", "Banner clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("@@FBBanner2", "Banner impression!");
                }
            };

            banner2.loadAd(banner2.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    public static void showLoadedBanner(Activity activity, ViewGroup parent) {

        List<String> testDeviceIds = Arrays.asList("E12C1137B8F82FE4140B75355B5D8AA6");
        // Flags are read straight from the AdsKeyStore1 preferences file.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The container is emptied first, so it stays blank when ads are off or neither slot is
        // ready.
        parent.removeAllViews();

        boolean adsEnabled = false;

        // If the stored VersionName contains AppVersionName, ads count as off and the QUREKAADS
        // and UNITYADSFLAG flags are written "off"; for example "1.2.0" contains "1.2", and with
        // both keys missing "0.0" contains "0.0".
        if (sharedPreferences.getString("VersionName", "0.0").contains(sharedPreferences.getString("AppVersionName", "0.0"))) {
            editor.putString("QUREKAADS", "off").apply();
            editor.putString("UNITYADSFLAG", "off").apply();
            adsEnabled = false;
        } else {
            // Otherwise AdsFlag decides, ignoring case; a missing flag means off.
            adsEnabled = sharedPreferences.getString("AdsFlag", "").equalsIgnoreCase("on");
        }

        if (adsEnabled) {
            Log.e("@@FBBanner", "Come to Show");
            // Slot 1 wins when both slots are ready; clearing its flag keeps it from showing twice
            // and lets it load again.
            if (banner1Loaded) {
                parent.addView(banner1);
                banner1Loaded = false;
                // With ADSAlterNative on, the refill comes from AltAdsManager's matching slot;
                // otherwise the other FB slot loads, so showing 1 loads 2 and showing 2 loads 1.
                if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                    AltAdsManager.loadBanner1(activity);
                } else {
                    loadBanner2(activity);
                }
            } else if (banner2Loaded) {
                parent.addView(banner2);
                banner2Loaded = false;
                if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                    AltAdsManager.loadBanner2(activity);
                } else {
                    loadBanner1(activity);
                }
            }
        }
    }

    public static boolean isBannerLoaded() {
        // True when either slot holds a loaded banner waiting to be shown.
        return banner1Loaded || banner2Loaded;
    }

}
