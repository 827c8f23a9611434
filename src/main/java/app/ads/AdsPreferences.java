/*
 * Wraps the private SharedPreferences file "AdsKeyStore1", which holds ad unit ids, on/off
 * switches and priority strings for the ad loaders. checkAdsFlags is the gate the loaders call
 * before they request or show an ad. It reads the version, availability and ads-flag entries, and
 * on two of its false paths it writes "off" to the QUREKAADS and UNITYADSFLAG entries. The getters
 * each read one entry with a fixed default and never write.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class AdsPreferences {

    /**
     * Key names are instance fields, so static code such as checkAdsFlags reaches them through an
     * AdsPreferences object; each key names one entry in the AdsKeyStore1 file.
     */
    public final String appAvailableKey = "AppAvailable";

    public final String adsFlagKey = "AdsFlag";
    public final String adxFlagKey = "AdxFlag";
    public final String adx1FlagKey = "Adx1Flag";

    public final String appOpenKey = "AppOpenKey";
    public final String nativeKey = "NativeKey";
    public final String bannerKey = "BannerKey";
    public final String interstitialKey = "InterstitialKey";

    public final String interstitialBackPressFlagKey = "InterstitialBackPressFlag";
    public final String interstitialBackPressKey = "InterstitialBackPressKey";

    public final String adx1AppOpenKey = "ADX1AppOpenKey";
    public final String adx1NativeKey = "ADX1NativeKey";
    public final String adx1BannerKey = "ADX1BannerKey";
    public final String adx1InterstitialKey = "ADX1InterstitialKey";

    public final String fbInterstitialAdsKey = "FB_InterstitialAdsKeys";
    public final String fbBannerAdsKey = "FB_BannerAdsKey";
    public final String fbNativeBannerAdsKey = "FB_NativeBannerAdsKeys";
    public final String fbNativeAdsKey = "FB_NativeAdsKeys";
    public final String facebookDesignKey = "FacebookDesignCustome";

    public final String backPressCounterKey = "BackPressCounter";
    public final String frontPressCounterKey = "FrontPressCounter";

    public final String appVersionNameKey = "AppVersionName";
    public final String versionNameKey = "VersionName";

    public final String nativePriorityKey = "NativePriority";
    public final String interstitialPriorityKey = "InterstitialPriority";
    public final String nativeAlternativeScreenKey = "Native_AlternativeScreen";
    public final String adsAlternativeKey = "ADSAlterNative";
    public final String qurekaAdsKey = "QUREKAADS";
    public final String firstTimeKey = "FirstTime";
    public final String unityAdsFlagKey = "UNITYADSFLAG";
    public final String unityGameIdKey = "UnityGameId";

    public final SharedPreferences preferences;
    /**
     * One editor is taken at construction and shared by every write made through this object; each
     * put in checkAdsFlags is followed by its own apply, which updates memory at once and writes
     * to disk in the background.
     */
    public final SharedPreferences.Editor editor;

    public final List<String> testDeviceIds = Arrays.asList(new String[]{"558C26FA3AB37D14095F3ADD178DDC2A"});


    public AdsPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every construction opens the same file, so
        // separate instances see the same values.
        preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Ads are off when the stored version name contains the app version name or the app is marked unavailable;
     * otherwise the stored ads flag decides.
     */
    public static boolean checkAdsFlags(AdsPreferences prefs) {
        // Stays false unless the version test below fails, so a false value here ends the check
        // early.
        boolean mentionVerCheck = false;

        SharedPreferences preferences = prefs.preferences;
        // The test uses String.contains, not equality. With stored VersionName "1.0,1.2" and
        // AppVersionName "1.2" this branch is taken and ads are off. When neither entry exists,
        // both defaults are "0.0" and the branch is also taken. It is taken too when
        // AppVersionName is stored as empty text, since every string contains the empty string.
        if (preferences.getString(prefs.versionNameKey, "0.0").contains(preferences.getString(prefs.appVersionNameKey, "0.0"))) {
            prefs.editor.putString(prefs.qurekaAdsKey, "off").apply();
            prefs.editor.putString(prefs.unityAdsFlagKey, "off").apply();
        } else {
            mentionVerCheck = true;
        }

        if (!mentionVerCheck) {
            Log.e("@@AppPreference", "AdsFlagsCheck: MentionVersion");
            return false;
        }

        // AppAvailable defaults to true, so a missing entry lets the check continue.
        boolean aBoolean = preferences.getBoolean(prefs.appAvailableKey, true);
        if (!aBoolean) {
            Log.e("@@AppPreference", "AdsFlagsCheck: App Unavailable on Playstore");
            prefs.editor.putString(prefs.qurekaAdsKey, "off").apply();
            prefs.editor.putString(prefs.unityAdsFlagKey, "off").apply();
            return false;
        }

        // A missing AdsFlag reads as empty text, and only "on" in any letter case ("ON", "On")
        // returns true; this path writes nothing.
        String AdsFlag = preferences.getString(prefs.adsFlagKey, "");
        Log.e("@@AppPreference", "AdsFlagsCheck: getAdsFlag" + AdsFlag);
        boolean retFlag = AdsFlag.equalsIgnoreCase("on");

        return retFlag;

    }

    /** The flags check as log text ("true"/"false"), for the "AdsFlagsCheck: " log lines. */
    public static String describe(AdsPreferences prefs) {
        // Runs the full check again, including its writes of "off" on the false paths, rather than
        // reading a cached result.
        return String.valueOf(checkAdsFlags(prefs));
    }

    /**
     * String getters return empty text for a missing entry; callers such as loadInterstitial test
     * isEmpty() to skip loading when no ad unit is stored.
     */
    public final String getFbInterstitialAdsKeys() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.fbInterstitialAdsKey, "");
    }

    public final String getFbNativeBannerAdsKeys() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.fbNativeBannerAdsKey, "");
    }

    public final String getFbNativeAdsKeys() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.fbNativeAdsKey, "");
    }

    /**
     * The only integer getter; a missing FrontPressCounter reads as 1, not 0.
     */
    public final int getFrontPressCounter() {
        SharedPreferences preferences = this.preferences;
        return preferences.getInt(this.frontPressCounterKey, 1);
    }

    public final String getAdx1FlagValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.adx1FlagKey, "");
    }

    public final String getAdx1InterstitialValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.adx1InterstitialKey, "");
    }

    public final String getInterstitialValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.interstitialKey, "");
    }

    public final String getBannerValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.bannerKey, "");
    }

    public final String getNativeValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.nativeKey, "");
    }

    /**
     * Callers compare priority values case-insensitively against "FB" and "AM", so the empty
     * default matches neither.
     */
    public final String getNativePriority() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.nativePriorityKey, "");
    }

    public final String getInterstitialPriority() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.interstitialPriorityKey, "");
    }

    /**
     * ADSAlterNative set to "on" in any case makes showInterstitial preload the AM interstitial
     * whatever the interstitial priority is.
     */
    public final String getAdsAlternative() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.adsAlternativeKey, "");
    }

    public final String getAdx1NativeValue() {
        SharedPreferences preferences = this.preferences;
        return preferences.getString(this.adx1NativeKey, "");
    }
}
