package com.ralbevio.iemoji.iphonekeyboard;

import appcore.CoreApp;

import base.ConnectivityChecker;

import callbacks.AvailabilityCallback;

import app.concurrent.DirectExecutor;
import concurrent.DiscardResultContinuation;

import configcache.ConfigSnapshot;
import configcache.FetchContinuation;

import continuation.VoidTaskContinuation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.remoteconfig.internal.c_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import optimize.sdk.analytics.AppOpenManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.ApplySettingsCallable;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskUtils;

public class AppOptimizeController extends ConnectivityChecker {
    public static AppOptimizeController instance;
    public RemoteConfig remoteConfig;

    public void fetchAdsConfig(final String appVersionName) {
        RemoteConfig config = this.remoteConfig;
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = config.fetchHandler;
        c_2 metadata = fetchHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
        long minimumInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        HashMap headers = new HashMap<>(fetchHandler.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cached = fetchHandler.e.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumInterval, headers);
        Task fetched = cached.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new VoidTaskContinuation());
        ActivateContinuation activateContinuation = new ActivateContinuation(config);
        fetched.onSuccessTask(config.executor, activateContinuation).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    Log.e("@@TAG", "Results: ".concat(AppOptimizeController.this.remoteConfig.getConfigJson()));
                    Context context = AppOptimizeController.getInstance();
                    Arrays.asList(new String[]{"552015E9A2CA15D9F9CED506816703D8"});
                    SharedPreferences.Editor edit = context.getSharedPreferences("AdsKeyStore1", 0).edit();
                    try {
                        JSONObject json = new JSONObject(AppOptimizeController.this.remoteConfig.getConfigJson());
                        String adsFlag = json.getString("ADS_Flag");
                        String adxFlag = json.getString("ADX_Flag");
                        String adx1Flag = json.getString("ADX1_Flag");
                        String nativePriority = json.getString("Native_Priority");
                        String interstitialPriority = json.getString("Interstitial_Priority");
                        String outlineBorder = json.getString("Outline_Border");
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
                        if (AppOptimizeController.this.getPackageName().contains(packageName)) {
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
                                adxRewardedInterstitialKeys = amRewardedInterstitialKeys;
                            }
                            edit.putString("RewardInterstitialKey", adxRewardedInterstitialKeys).apply();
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
                            edit.putString("AdsFlag", "off").apply();
                        }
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
        instance = this;
        CoreApp app = CoreApp.getInstance();
        app.checkNotDeleted();
        this.remoteConfig = app.components.get(RemoteConfigComponent.class).getDefault();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        builder.fetchInterval = 6L;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder);
        RemoteConfig config = this.remoteConfig;
        TaskUtils.call(new ApplySettingsCallable(config, settings), config.executor);
        RemoteConfig defaultsConfig = this.remoteConfig;
        Context configContext = defaultsConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        // Read the in-app defaults: <entry><key>..</key><value>..</value></entry>
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigSnapshot defaultsSnapshot = null;
        try {
            new JSONObject();
            Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject defaultsJson = new JSONObject(defaults);
            defaultsSnapshot = new ConfigSnapshot(defaultsJson, fetchTime, emptyArray, emptyObject, 0L);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtils.forResult(null);
        }
        if (defaultsSnapshot != null) {
            defaultsConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(DirectExecutor.INSTANCE, new DiscardResultContinuation());
        }
        try {
            fetchAdsConfig(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            fetchAdsConfig("18.0");
        }
        new StoreAvailabilityTask(new AvailabilityCallback()).execute(new Void[0]);
    }

    public static synchronized AppOptimizeController getInstance() {
        AppOptimizeController appOptimizeController;
        synchronized (AppOptimizeController.class) {
            appOptimizeController = instance;
        }
        return appOptimizeController;
    }

    public static final class StoreAvailabilityTask extends AsyncTask<Void, Void, Boolean> {
        public final Callback callback;

        @Override
        public Boolean doInBackground(Void[] params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("https://play.google.com/store/apps/details?id=" + AppOptimizeController.getInstance().getPackageName()).openConnection();
                int responseCode = connection.getResponseCode();
                Log.e("@@ApplicationLevel", "ResponseCode: " + responseCode);
                return Boolean.valueOf(responseCode != 404);
            } catch (Exception e) {
                Log.e("@@ApplicationLevel", "ResponseTask Error: " + e.getMessage());
                return Boolean.FALSE;
            }
        }

        public StoreAvailabilityTask(AvailabilityCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onPostExecute(Boolean available) {
            if (this.callback != null) {
                Context context = AppOptimizeController.getInstance();
                Arrays.asList(new String[]{"552015E9A2CA15D9F9CED506816703D8"});
                context.getSharedPreferences("AdsKeyStore1", 0).edit().putBoolean("AppAvailable", available.booleanValue()).apply();
            }
        }

        public interface Callback {
        }
    }
}
