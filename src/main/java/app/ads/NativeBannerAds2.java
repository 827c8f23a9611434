/*
 * Keeps up to two preloaded banners in static slots and swaps them into a container. Each slot
 * holds either a native ad (firstBanner or secondBanner) or, after a native load fails, a fallback
 * AdView (firstAdView or secondAdView) set by the Banner listeners. showBanner uses the first
 * filled slot, clears it and at once starts loading a replacement, so a load must run before a
 * show can display anything. Every load and show first needs AdsPreferences.checkAdsFlags to pass
 * and a non-empty unit id; otherwise it only logs through MiscHelper.logError.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.concurrent.MiscHelper;
import app.databinding.NativeTemplateBaseBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;


public final class NativeBannerAds2 {
    /**
     * Native ads waiting to be shown. Null means the slot is empty and may be loaded again;
     * showBanner sets a slot back to null after using it.
     */
    public static NativeAd firstBanner = null, secondBanner = null;
    /**
     * Fallback large banners created when a native request fails. The retry listeners set them
     * back to null if the fallback also fails.
     */
    public static AdView firstAdView = null, secondAdView = null;

    /**
     * Requests a native ad for slot one unless firstBanner is already held, so a repeated call
     * while the slot is full only logs. Banner1Listener takes over if the request fails.
     */
    public static void loadFirstBanner(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        if (firstBanner == null && AdsPreferences.checkAdsFlags(prefs) && !prefs.getNativeValue().isEmpty()) {
            // The log text only reflects the stored ADX flag; the unit id loaded is getNativeValue
            // in both cases.
            Log.e("@@NativeBannerAM", prefs.preferences.getString(prefs.adxFlagKey, "").equalsIgnoreCase("on") ? "ADX Load 1 Key-> " + prefs.getNativeValue() : "AM Load 1 Key-> " + prefs.getNativeValue());

            String adUnitId = prefs.getNativeValue();
            // NativeAdSetter is given slot number 1, matching this method's slot.
            AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdSetter(1)).withAdListener(new Banner1Listener(context, prefs)).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLNativeBannerAdLoad1", "@@NativeBannerAM");
    }

    /**
     * Same flow as loadFirstBanner for slot two, guarded by secondBanner and falling back through
     * Banner2Listener.
     */
    public static void loadSecondBanner(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        if (secondBanner == null && AdsPreferences.checkAdsFlags(prefs) && !prefs.getNativeValue().isEmpty()) {
            Log.e("@@NativeBannerAM", prefs.preferences.getString(prefs.adxFlagKey, "").equalsIgnoreCase("on") ? "ADX Load 1 Key-> " + prefs.getNativeValue() : "AM Load 1 Key-> " + prefs.getNativeValue());

            String adUnitId = prefs.getNativeValue();
            AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdSetter(2)).withAdListener(new Banner2Listener(context, prefs)).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLNativeBannerAdLoad2", "@@NativeBannerAM");
    }

    /**
     * Loads slot one from the adx1 native unit id instead of the main one; the retry listeners
     * call it when priority is FB. Only firstBanner guards it, so it can run while firstAdView is
     * set.
     */
    public static void loadAdxBanner(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        if (NativeBannerAds2.firstBanner == null && AdsPreferences.checkAdsFlags(prefs) && !prefs.getAdx1NativeValue().isEmpty()) {
            Log.e("@@NativeBannerAM", "Adx1 Load Key-> " + prefs.getNativeValue());

            String adUnitId = prefs.getAdx1NativeValue();
            // On native failure this listener builds a LARGE_BANNER fallback in firstAdView from
            // the unit id stored under adx1BannerKey. AdxRetryListener clears the fallback if it
            // fails too.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("@@NativeBannerAM", "onAdFailedToLoad Adx : " + loadAdError.toString());
                    firstAdView = new AdView(context);
                    firstAdView.setAdUnitId(prefs.preferences.getString(prefs.adx1BannerKey, ""));
                    firstAdView.setAdSize(AdSize.LARGE_BANNER);
                    firstAdView.loadAd(new AdRequest.Builder().build());
                    firstAdView.setAdListener(new AdxRetryListener());
                }

                @Override
                public void onAdImpression() {
                    Log.e("@@NativeBannerAM", "onAdImpression Adx : Yes");
                }

                @Override
                public void onAdLoaded() {
                    Log.e("@@NativeBannerAM", "onAdLoaded Adx : Yes");
                }
            };
            AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdSetter(1)).withAdListener(adListener).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLNativeBannerAdLoadAdx1", "@@NativeBannerAM");
    }

    /**
     * Shows one preloaded ad in bannerConfig.container and then refills. Slot one wins over slot
     * two, and within a slot the native ad wins over the fallback AdView. Example: with slot one
     * empty and only secondAdView set, the AdView is added, secondAdView becomes null and a reload
     * starts. If all four slots are empty, the container is left unchanged and nothing is loaded.
     */
    public static void showBanner(NativeBannerConfig bannerConfig) {
        final AdsPreferences prefs = new AdsPreferences(bannerConfig.activity);
        final LayoutInflater inflater = LayoutInflater.from(bannerConfig.activity);
        final ViewGroup container = bannerConfig.container;
        if (AdsPreferences.checkAdsFlags(prefs) && !prefs.getNativeValue().isEmpty()) {
            if (firstBanner != null || firstAdView != null) {
                if (firstBanner != null) {
                    Log.e("@@NativeBannerAM", "Show GLNativeBanner1");
                    NativeTemplateBaseBinding binding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, container, false);
                    TemplateStyles styles = new TemplateStyles();

                    // The binding was inflated with attachToRoot false, so it is added here after
                    // the old content is removed; the container then holds only this ad.
                    container.removeAllViews();
                    container.addView(binding.getRoot());
                    binding.nativeBannerCardContainer.setVisibility(View.VISIBLE);
                    bindBannerTemplate(bannerConfig, binding, styles, firstBanner);
                    // The slot is cleared after binding so the next load call can refill it, since
                    // loads skip a slot that is not null.
                    firstBanner = null;
                } else {
                    Log.e("@@NativeBannerAM", "Show GLadView1");
                    container.removeAllViews();
                    container.addView(firstAdView);
                    firstAdView = null;
                }
                // With the alternative flag on, the replacement comes from NativeBannerAds;
                // otherwise this class loads slot two.
                if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeBannerAds.loadFirstBanner(bannerConfig.activity);
                } else
                    loadSecondBanner(bannerConfig.activity);
            } else if ((secondBanner != null || secondAdView != null)) {
                if (secondBanner != null) {
                    Log.e("@@NativeBannerAM", "Show GLNativeBanner2");
                    NativeTemplateBaseBinding binding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, container, false);
                    TemplateStyles styles = new TemplateStyles();

                    container.removeAllViews();
                    container.addView(binding.getRoot());
                    binding.nativeBannerCardContainer.setVisibility(View.VISIBLE);
                    bindBannerTemplate(bannerConfig, binding, styles, secondBanner);
                    secondBanner = null;
                } else {
                    Log.e("@@NativeBannerAM", "Show GLadView2");
                    container.removeAllViews();
                    container.addView(secondAdView);
                    secondAdView = null;
                }
                // Mirrors the slot-one case: the alternative flag sends the reload to
                // NativeBannerAds; otherwise slot one is loaded here.
                if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeBannerAds.loadSecondBanner(bannerConfig.activity);
                } else
                    loadFirstBanner(bannerConfig.activity);
            }
        } else
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " GLNativeBannerAdShow", "@@NativeBannerAM");
    }

    /**
     * Picks the template for bannerConfig.design and gives it the styles and the native ad. First
     * it sets the container background from the Outline_Border preference: "on" gives the outline
     * drawable, and anything else gives the plain one. Only the matching template is made visible.
     */
    public static void bindBannerTemplate(NativeBannerConfig bannerConfig, NativeTemplateBaseBinding binding, TemplateStyles styles, NativeAd nativeAd) {
        Context context = bannerConfig.activity;
        SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        final int layoutNumber = bannerConfig.design;
        Log.e("@@NativeBannerAM", "getLayoutNB: " + layoutNumber + " Outline" + preferences.getString("Outline_Border", ""));
        if (preferences.getString("Outline_Border", "").equalsIgnoreCase("on"))
            bannerConfig.container.setBackground(context.getResources().getDrawable(R.drawable.ads_background_outline));
        else
            bannerConfig.container.setBackground(context.getResources().getDrawable(R.drawable.ads_background));
        // Designs 1, 2, 3, 5, 6, 7, 8 and 9 each have their own template; any other value, such as
        // 4, 0 or 10, falls through to template 4 in the final else.
        if (layoutNumber == 1) {
            binding.nativeBannerTemplate1.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate1.setStyles(styles);
            binding.nativeBannerTemplate1.setNativeAd(nativeAd);
        } else if (layoutNumber == 2) {
            binding.nativeBannerTemplate2.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate2.setStyles(styles);
            binding.nativeBannerTemplate2.setNativeAd(nativeAd);
            // Design 2 replaces the drawable set above with a plain white background colour.
            bannerConfig.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (layoutNumber == 3) {
            binding.nativeBannerTemplate3.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate3.setStyles(styles);
            binding.nativeBannerTemplate3.setNativeAd(nativeAd);
        } else if (layoutNumber == 5) {
            binding.nativeBannerTemplate5.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate5.setStyles(styles);
            binding.nativeBannerTemplate5.setNativeAd(nativeAd);
        } else if (layoutNumber == 6) {
            binding.nativeBannerTemplate6.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate6.setStyles(styles);
            binding.nativeBannerTemplate6.setNativeAd(nativeAd);
        } else if (layoutNumber == 7) {
            binding.nativeBannerTemplate7.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate7.setStyles(styles);
            binding.nativeBannerTemplate7.setNativeAd(nativeAd);
        } else if (layoutNumber == 8) {
            binding.nativeBannerTemplate8.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate8.setStyles(styles);
            binding.nativeBannerTemplate8.setNativeAd(nativeAd);
        } else if (layoutNumber == 9) {
            // Design 9 removes the background entirely, overriding the Outline_Border choice.
            bannerConfig.container.setBackground(null);
            binding.nativeBannerTemplate9.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate9.setStyles(styles);
            binding.nativeBannerTemplate9.setNativeAd(nativeAd);
        } else {
            binding.nativeBannerTemplate4.setVisibility(View.VISIBLE);
            binding.nativeBannerTemplate4.setStyles(styles);
            binding.nativeBannerTemplate4.setNativeAd(nativeAd);
        }
    }

    /**
     * True when any of the four slots holds an ad, so showBanner would display something if its
     * flag check also passes.
     */
    public static boolean hasLoadedBanner() {
        return firstBanner != null || firstAdView != null || secondBanner != null || secondAdView != null;
    }
}
