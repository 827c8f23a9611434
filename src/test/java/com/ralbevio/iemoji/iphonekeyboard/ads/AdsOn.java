/*
 * Helpers shared by the ads tests. idle() runs every due main-looper task. switchOn waits for the
 * app's start-up to record its offline store check, then returns an uncommitted editor filled with
 * the values that mean ads are on. Callers chain their own keys onto it and commit. reset() puts
 * the static ad fields of every helper back to closed or empty, so that loaded ads, loading flags
 * and counters from one test cannot leak into the next.
 */
package com.ralbevio.iemoji.iphonekeyboard.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.ads.BackPressAds;
import app.ads.BannerAdLoader;
import app.ads.BannerAds;
import app.ads.InterstitialAdHolder;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAds;
import app.ads.InterstitialAds2;
import app.ads.NativeAdManager;
import app.ads.NativeAdStore;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerAds2;
import app.ads.TwoAmInterstitial;
import optimize.sdk.analytics.AppOpenManager;

/** Test helper: the "AdsKeyStore1" values the app's own start writes when ads are on, and a reset of the ad state. */
final class AdsOn {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As AppOptimizeController writes them after a successful fetch and store check with ads on. The
     * offline store check of the app's start is let to end first, so it cannot overwrite them.
     */
    static SharedPreferences.Editor switchOn(Context context, String priority) throws InterruptedException {
        // The same preferences file the app itself reads its ad keys from.
        SharedPreferences prefs = context.getSharedPreferences("AdsKeyStore1", 0);
        // Up to 200 rounds of 20 ms, about 4 s; if the key never appears the values are written
        // anyway.
        for (int i = 0; i < 200 && !prefs.contains("AppAvailable"); i++) {
            Thread.sleep(20);
            idle();
        }
        // The same priority is used for both interstitials and natives. FrontPressCounter 1 and
        // BackPressCounter 2 set how many presses pass between ads; the back-press test relies on
        // the ad appearing on the second press.
        return prefs.edit().putBoolean("AppAvailable", true).putString("AdsFlag", "on").putString("VersionName", "1.0")
                .putString("AppVersionName", "2.0").putString("InterstitialPriority", priority).putString("NativePriority", priority)
                .putInt("FrontPressCounter", 1).putInt("BackPressCounter", 2);
    }

    /**
     * Called from each test's setUp before its activity is built, since the app reads these fields
     * as it starts showing ads.
     */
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
        // Chained assignment: all three flags become false.
        NativeAdManager.nativeLoading = NativeAdManager.nativeLoaded1 = NativeAdManager.nativeLoaded2 = false;
        NativeBannerAds.firstBannerLoaded = NativeBannerAds.secondBannerLoaded = false;
        NativeBannerAds2.firstBanner = NativeBannerAds2.secondBanner = null;
        NativeBannerAds2.firstAdView = NativeBannerAds2.secondAdView = null;
        NativeAdStore.nativeAdOne = NativeAdStore.nativeAdTwo = NativeAdStore.nativeBannerOne = NativeAdStore.nativeBannerTwo = null;
        BannerAds.bannerView = null;
        BannerAdLoader.bannerShown = false;
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }
}
