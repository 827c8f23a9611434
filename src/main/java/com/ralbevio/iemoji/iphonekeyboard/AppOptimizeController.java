/*
 * Application subclass that, at startup, fetches remote ad settings through Firebase Remote Config
 * and copies them into the private preferences file "AdsKeyStore1", and also probes the Play Store
 * page for its own package. onCreate publishes the singleton, configures Remote Config, then
 * starts fetchAdsConfig and StoreAvailabilityTask; both reach the application through getInstance,
 * so instance must be set first. The fetch listener flattens every parameter to JSON with
 * getConfigJson, reads all required keys, then writes general flags and, only when the remote
 * package name matches, ad unit keys chosen by the ADX flags. The task writes its boolean result
 * into the same file.
 */
package com.ralbevio.iemoji.iphonekeyboard;

import ads.init.AdsApplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.data.AppSettings;
import optimize.sdk.analytics.AppOpenManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOptimizeController extends AdsApplication {
    /**
     * Assigned in onCreate and read through getInstance; it is null until onCreate runs.
     */
    public static AppOptimizeController instance;
    /**
     * Created in onCreate; fetchAdsConfig dereferences it, so that method must not run before
     * onCreate assigns it.
     */
    public FirebaseRemoteConfig remoteConfig;

    /**
     * appVersionName is only stored, as AppVersionName next to the remote Versionname, and plays
     * no part in choosing keys. The method returns at once; all work happens in the completion
     * listener.
     */
    public void fetchAdsConfig(final String appVersionName) {
        // fetchAndActivate both downloads and activates, so the values read in the listener are
        // already the new ones; a failed task only logs "Fetch failed" and leaves the stored
        // preferences as they were.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    Log.e("@@TAG", "Results: ".concat(getConfigJson(AppOptimizeController.this.remoteConfig)));
                    Context context = AppOptimizeController.getInstance();
                    // One editor serves every write, and apply() follows each put, so each value
                    // is saved as soon as it is put.
                    SharedPreferences.Editor edit = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE).edit();
                    try {
                        // Every key is read before anything is written, so one missing or wrongly
                        // typed key throws JSONException and nothing is stored, not even the
                        // flags; AppOpenManager is then not created either.
                        JSONObject json = new JSONObject(getConfigJson(AppOptimizeController.this.remoteConfig));
                        String adsFlag = json.getString("ADS_Flag");
                        String adxFlag = json.getString("ADX_Flag");
                        String adx1Flag = json.getString("ADX1_Flag");
                        String nativePriority = json.getString("Native_Priority");
                        String interstitialPriority = json.getString("Interstitial_Priority");
                        String outlineBorder = json.getString("Outline_Border");
                        // getConfigJson delivers every value as a string, so getInt parses it; a
                        // non-numeric value also ends in the JSONException path.
                        int nativeAlternativeScreen = json.getInt("Native_AlternativeScreen");
                        String adsAlternative = json.getString("ADS_AlterNative");
                        String facebookDesignCustom = json.getString("FacebookDesignCustome");
                        String adsNativeDesign = json.getString("AdsNativeDesign");
                        String adsNativeBannerDesign = json.getString("AdsNativeBannerDesign");
                        String thankyouScreen = json.getString("ThankyouScreen");
                        String packageName = json.getString("Packagename");
                        String remoteVersionName = json.getString("Versionname");
                        String amAppOpenKey = json.getString("AM_Appopen_Ads_Key");
                        String amBannerKey = json.getString("AM_Banner_Ads_Key");
                        String amNativeKeys = json.getString("AM_Native_Ads_Keys");
                        String amRewardsKey = json.getString("AM_Rewards_ads_key");
                        String amRewardedInterstitialKeys = json.getString("AM_Rewarded_Interstitial_Keys");
                        String amInterstitialKeys = json.getString("AM_Interstitial_Ads_Keys");
                        String backPressFlag = json.getString("Interstitial_BackPress_Flag");
                        String backPressKeys = json.getString("Interstitial_BackPress_Keys");
                        String fbBannerKey = json.getString("FB_Banner_Ads_Key");
                        String fbNativeBannerKeys = json.getString("FB_NativeBanner_Ads_Keys");
                        String fbNativeKeys = json.getString("FB_Native_Ads_Keys");
                        String fbInterstitialKeys = json.getString("FB_Interstitial_Ads_Keys");
                        String adxAppOpenKey = json.getString("ADX_Appopen_Ads_Key");
                        String adxBannerKey = json.getString("ADX_Banner_Ads_Key");
                        String adxNativeKeys = json.getString("ADX_Native_Ads_Keys");
                        String adxRewardsKey = json.getString("ADX_Rewards_ads_key");
                        String adxRewardedInterstitialKeys = json.getString("ADX_Rewarded_Interstitial_Keys");
                        String adxInterstitialKeys = json.getString("ADX_Interstitial_Ads_Keys");
                        String adx1AppOpenKey = json.getString("ADX1_Appopen_Ads_Key");
                        String adx1BannerKey = json.getString("ADX1_Banner_Ads_Key");
                        String adx1NativeKeys = json.getString("ADX1_Native_Ads_Keys");
                        String adx1RewardsKey = json.getString("ADX1_Rewards_ads_key");
                        String adx1RewardedInterstitialKeys = json.getString("ADX1_Rewarded_Interstitial_Keys");
                        String adx1InterstitialKeys = json.getString("ADX1_Interstitial_Ads_Keys");
                        String qurekaAds = json.getString("QurekaAds");
                        String qurekaLink = json.getString("QurekaLink");
                        Integer frontCounter = Integer.valueOf(json.getInt("Interstitial_Front_Counter_Flag"));
                        Integer backCounter = Integer.valueOf(json.getInt("Interstitial_Back_Counter_Flag"));
                        String privacyPolicy = json.getString("privacyPolicy");
                        edit.putString("AdsFlag", adsFlag).apply();
                        edit.putString("AdxFlag", adxFlag).apply();
                        edit.putString("Adx1Flag", adx1Flag).apply();
                        edit.putString("AdsNativeDesign", adsNativeDesign).apply();
                        edit.putString("AdsNativeBannerDesign", adsNativeBannerDesign).apply();
                        edit.putString("ThankyouScreen", thankyouScreen).apply();
                        edit.putString("FacebookDesignCustome", facebookDesignCustom).apply();
                        edit.putString("AppVersionName", appVersionName).apply();
                        edit.putString("VersionName", remoteVersionName).apply();
                        edit.putInt("Native_AlternativeScreen", nativeAlternativeScreen).apply();
                        edit.putString("NativePriority", nativePriority).apply();
                        edit.putString("InterstitialPriority", interstitialPriority).apply();
                        edit.putString("Outline_Border", outlineBorder).apply();
                        edit.putString("ADSAlterNative", adsAlternative).apply();
                        edit.putInt("FrontPressCounter", frontCounter.intValue()).apply();
                        edit.putInt("BackPressCounter", backCounter.intValue()).apply();
                        edit.putString("QUREKAADS", qurekaAds).apply();
                        edit.putString("QUREKALINK", qurekaLink).apply();
                        edit.putString("PrivacyPolicy", privacyPolicy).apply();
                        // contains is a substring test, not equality: if the app's package were
                        // a.b.keyboard, a remote value of b.keyboard would also pass. Ad unit keys
                        // are stored only when this test passes.
                        if (AppOptimizeController.this.getPackageName().contains(packageName)) {
                            // ADX_Flag equal to "on" in any letter case selects the ADX keys for
                            // the main slots; any other value falls back to the AM keys.
                            if (adxFlag.equalsIgnoreCase("on")) {
                                edit.putString("AppOpenKey", adxAppOpenKey).apply();
                                edit.putString("NativeKey", adxNativeKeys).apply();
                                edit.putString("BannerKey", adxBannerKey).apply();
                                edit.putString("InterstitialKey", adxInterstitialKeys).apply();
                                edit.putString("RewardKey", adxRewardsKey).apply();
                            } else {
                                edit.putString("AppOpenKey", amAppOpenKey).apply();
                                edit.putString("NativeKey", amNativeKeys).apply();
                                edit.putString("BannerKey", amBannerKey).apply();
                                edit.putString("InterstitialKey", amInterstitialKeys).apply();
                                edit.putString("RewardKey", amRewardsKey).apply();
                                // Reuses the ADX variable so the single write below stores the AM
                                // rewarded-interstitial key here, and the ADX one when the branch
                                // above ran.
                                adxRewardedInterstitialKeys = amRewardedInterstitialKeys;
                            }
                            edit.putString("RewardInterstitialKey", adxRewardedInterstitialKeys).apply();
                            // ADX1 keys go under their own ADX1* names and are written only when
                            // ADX1_Flag is "on"; otherwise any ADX1 values stored earlier stay as
                            // they were.
                            if (adx1Flag.equalsIgnoreCase("on")) {
                                edit.putString("ADX1AppOpenKey", adx1AppOpenKey).apply();
                                edit.putString("ADX1NativeKey", adx1NativeKeys).apply();
                                edit.putString("ADX1BannerKey", adx1BannerKey).apply();
                                edit.putString("ADX1InterstitialKey", adx1InterstitialKeys).apply();
                                edit.putString("ADX1RewardKey", adx1RewardsKey).apply();
                                edit.putString("ADX1RewardInterstitialKey", adx1RewardedInterstitialKeys).apply();
                            }
                            edit.putString("InterstitialBackPressFlag", backPressFlag).apply();
                            edit.putString("InterstitialBackPressKey", backPressKeys).apply();
                            edit.putString("FB_InterstitialAdsKeys", fbInterstitialKeys).apply();
                            edit.putString("FB_BannerAdsKey", fbBannerKey).apply();
                            edit.putString("FB_NativeAdsKeys", fbNativeKeys).apply();
                            edit.putString("FB_NativeBannerAdsKeys", fbNativeBannerKeys).apply();
                        } else {
                            Log.e("@@ApplicationLevel", "Current Packagename: " + AppOptimizeController.this.getPackageName());
                            Log.e("@@ApplicationLevel", "Packagename Issue: " + packageName);
                            // AdsFlag was already written from the remote value above; on a
                            // package mismatch it is overwritten with "off" and no ad unit keys
                            // are stored.
                            edit.putString("AdsFlag", "off").apply();
                        }
                        // Reached after the writes on both the match and mismatch paths, but not
                        // when parsing failed.
                        new AppOpenManager(AppOptimizeController.getInstance());
                    } catch (JSONException e) {
                        Log.e("@@ApplicationLevel", "JSONException: " + e.getMessage());
                        e.printStackTrace();
                    }
                    return;
                }
                Log.e("@@ApplicationLevel", "Fetch failed");
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the fetch and the task, both of which call getInstance.
        instance = this;
        AppSettings.loadSettings(this);
        // Firebase has to be initialized before FirebaseRemoteConfig.getInstance below.
        FirebaseApp.initializeApp(this);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 6-second minimum interval, values fetched less than 6 seconds earlier come from
        // cache and any later call fetches again.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(6L).build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        // The in-app defaults: <entry><key>..</key><value>..</value></entry>
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        try {
            // The installed version name is passed only to be stored; if the package lookup
            // throws, the literal "18.0" is stored instead.
            fetchAdsConfig(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            fetchAdsConfig("18.0");
        }
        // The empty anonymous Callback matters: onPostExecute stores the result only when callback
        // is non-null.
        new StoreAvailabilityTask(new StoreAvailabilityTask.Callback() {
        }).execute(new Void[0]);
    }

    /** The fetched parameters as one JSON object of strings, as the listener reads them. */
    static String getConfigJson(FirebaseRemoteConfig config) {
        // Each value goes in through asString whatever its remote type; a key whose put throws is
        // logged and skipped while the remaining keys are still added.
        JSONObject json = new JSONObject();
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : config.getAll().entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue().asString());
            } catch (JSONException e) {
                Log.e("@@ApplicationLevel", "JSONException: " + e.getMessage());
            }
        }
        return json.toString();
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized AppOptimizeController getInstance() {
        AppOptimizeController appOptimizeController;
        synchronized (AppOptimizeController.class) {
            appOptimizeController = instance;
        }
        return appOptimizeController;
    }

    /**
     * Requests the Play Store details page for this package off the main thread, then records in
     * preferences whether it answered with anything but 404.
     */
    public static final class StoreAvailabilityTask extends AsyncTask<Void, Void, Boolean> {
        public final Callback callback;

        @Override
        public Boolean doInBackground(Void[] params) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL("https://play.google.com/store/apps/details?id=" + AppOptimizeController.getInstance().getPackageName()).openConnection();
                int responseCode = connection.getResponseCode();
                Log.e("@@ApplicationLevel", "ResponseCode: " + responseCode);
                // Any status other than 404 counts as available: 200 gives true, and so would a
                // 500 or a redirect; only 404 gives false.
                return Boolean.valueOf(responseCode != 404);
            } catch (Exception e) {
                Log.e("@@ApplicationLevel", "ResponseTask Error: " + e.getMessage());
                return Boolean.FALSE;
            } finally {
                // Disconnects whether the request succeeded or threw; connection is still null if
                // openConnection itself failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        public StoreAvailabilityTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onPostExecute(Boolean available) {
            // Runs on the main thread after doInBackground; with a null callback the result is
            // dropped and nothing is written.
            if (this.callback != null) {
                Context context = AppOptimizeController.getInstance();
                // Uses the same AdsKeyStore1 file as fetchAdsConfig but its own key, AppAvailable,
                // which the listener never writes.
                context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE).edit().putBoolean("AppAvailable", available.booleanValue()).apply();
            }
        }

        public interface Callback {
        }
    }
}
