package com.ralbevio.iemoji.iphonekeyboard.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.BackPressAds;
import app.ads.InterstitialAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAds;
import app.ads.InterstitialAds2;
import app.ads.TwoAmInterstitial;

/** Test helper: the "AdsKeyStore1" values the app's own remote-config fetch writes, and a reset of the ad state. */
final class AdsOn {
    static SharedPreferences.Editor prefs(Context context) {
        return context.getSharedPreferences("AdsKeyStore1", 0).edit();
    }

    /** As AppOptimizeController.fetchAdsConfig writes them after a successful fetch with ads on. */
    static SharedPreferences.Editor switchOn(Context context, String priority) {
        return prefs(context).putString("AdsFlag", "on").putString("VersionName", "1.0").putString("AppVersionName", "2.0")
                .putString("InterstitialPriority", priority).putString("NativePriority", priority)
                .putInt("FrontPressCounter", 1).putInt("BackPressCounter", 2);
    }

    static void reset() {
        InterstitialAds2.adState = "StrClosed";
        InterstitialAds2.alternateFlag = 0;
        InterstitialAds2.frontPressCount = 0;
        InterstitialAds2.backPressCount = 0;
        InterstitialAds2.initialized = false;
        InterstitialAds.loadedInterstitial = null;
        InterstitialAds.interstitialLoading = false;
        InterstitialAdHolder.interstitialAd = null;
        InterstitialAdHolder.interstitialLoaded = false;
        BackPressAds.backPressInterstitial = null;
        BackPressAds.backPressLoading = false;
        TwoAmInterstitial.loadedAd = null;
        TwoAmInterstitial.loading = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adInFlight = false;
    }
}
