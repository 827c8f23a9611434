/*
 * Loads Google native ads into the shared NativeAdStore fields and later places one held ad into a
 * caller's container. Each banner load first checks whether its slot is already filled; a filled
 * slot turns the unit id into an empty string, which load treats like ads being off and only logs.
 * The show methods take slot one before slot two, clear the chosen slot, then inflate a fresh
 * card, so a held ad is displayed once and must be loaded again before another screen can show it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralbevio.iemoji.iphonekeyboard.R;

import app.concurrent.MiscHelper;
import app.databinding.NativeTemplateBaseBinding;

/**
 * The Google half of the older native / native-banner dispatchers (NativeAds, AdLoader): loads into
 * the NativeAdStore slots through the store's listeners and shows a held ad in the
 * ads_manage_template card, emptying its slot.
 */
public final class NativeAdLoader {

    /**
     * The native-ad request is made by NativeAds, not by load here.
     */
    public static void loadNativeAdOne(Context context) {
        NativeAds.loadNativeAd1(context);
    }

    public static void loadNativeBannerOne(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        // A held nativeBannerOne skips the request: the empty id sends load to its logging branch,
        // so moving between screens does not replace a banner that has not been shown yet.
        load(context, prefs, NativeAdStore.nativeBannerOne == null ? prefs.getNativeValue() : "", NativeBannerListenerC.instance, " GLNativeBannerLoad1");
    }

    public static void loadNativeBannerTwo(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        load(context, prefs, NativeAdStore.nativeBannerTwo == null ? prefs.getNativeValue() : "", NativeBannerListenerB.instance, " GLNativeBannerLoad2");
    }

    public static void loadNativeBannerAdx(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        // Same guard as loadNativeBannerOne, on the same slot and listener, but with the Adx
        // native unit id.
        load(context, prefs, NativeAdStore.nativeBannerOne == null ? prefs.getAdx1NativeValue() : "", NativeBannerListenerC.instance, " GLNativeBannerLoadAdx1");
    }

    /** Requests one Google native ad into a slot when ads are on and the unit id is set. */
    static void load(Context context, AdsPreferences prefs, String adUnitId, NativeAd.OnNativeAdLoadedListener slot, String what) {
        // Both conditions must hold: ads must be on and a non-empty unit id must be set. Otherwise
        // the tag in what is passed to MiscHelper.logError and nothing is requested.
        if (AdsPreferences.checkAdsFlags(prefs) && !adUnitId.isEmpty()) {
            new AdLoader.Builder(context, adUnitId).forNativeAd(slot).build().loadAd(new AdRequest.Builder().build());
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), what, "@@NativeAM");
        }
    }

    public static boolean hasNativeAd() {
        return NativeAdStore.nativeAdOne != null || NativeAdStore.nativeAdTwo != null;
    }

    public static boolean hasNativeBanner() {
        return NativeAdStore.nativeBannerOne != null || NativeAdStore.nativeBannerTwo != null;
    }

    public static void showNativeAd(Activity activity, ViewGroup container) {
        NativeAd ad = NativeAdStore.nativeAdOne != null ? NativeAdStore.nativeAdOne : NativeAdStore.nativeAdTwo;
        if (ad == null) {
            return;
        }
        // The identity comparison tells which slot the ad came from, so that slot is cleared
        // before the card is built.
        if (ad == NativeAdStore.nativeAdOne) {
            NativeAdStore.nativeAdOne = null;
        } else {
            NativeAdStore.nativeAdTwo = null;
        }
        NativeTemplateBaseBinding binding = inflate(activity, container);
        binding.nativeCardContainer.setVisibility(View.VISIBLE);
        binding.nativeTemplate4.setVisibility(View.VISIBLE);
        binding.nativeTemplate4.setNativeAd(ad);
    }

    public static void showNativeBanner(Activity activity, ViewGroup container) {
        NativeAd ad = NativeAdStore.nativeBannerOne != null ? NativeAdStore.nativeBannerOne : NativeAdStore.nativeBannerTwo;
        if (ad == null) {
            return;
        }
        if (ad == NativeAdStore.nativeBannerOne) {
            NativeAdStore.nativeBannerOne = null;
        } else {
            NativeAdStore.nativeBannerTwo = null;
        }
        NativeTemplateBaseBinding binding = inflate(activity, container);
        binding.nativeBannerCardContainer.setVisibility(View.VISIBLE);
        binding.nativeBannerTemplate4.setVisibility(View.VISIBLE);
        binding.nativeBannerTemplate4.setNativeAd(ad);
    }

    private static NativeTemplateBaseBinding inflate(Activity activity, ViewGroup container) {
        // The card is inflated with attachToRoot false, and the container's old views are then
        // removed, so the new card replaces any earlier ad instead of stacking under it.
        NativeTemplateBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ads_manage_template, container, false);
        container.removeAllViews();
        container.addView(binding.getRoot());
        return binding;
    }
}
