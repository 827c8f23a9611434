/*
 * Keeps two independently loaded Facebook native banner ads in static slots and shows whichever is
 * ready inside a given container. Each load method fetches asynchronously and sets its slot's flag
 * in onAdLoaded; on error it hands off to NativeAdLoader according to priority flags in
 * AdsPreferences. showNativeBannerAds prefers slot 1, renders it with either a custom layout or
 * the SDK template, clears that slot's flag and immediately preloads the other slot, so the two
 * slots take turns. All state is static, so every caller shares the same two ads.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NativeTemplateBaseBinding;
import androidx.databinding.DataBindingUtil;

public class NativeBannerAdManager {
    /**
     * Each load call replaces the slot's ad object with a new one.
     */
    public static NativeBannerAd bannerAd1, bannerAd2;
    /**
     * True only between onAdLoaded and the moment the ad is shown or an error arrives; it is still
     * false while a load is pending.
     */
    public static boolean bannerLoaded1 = false, bannerLoaded2 = false;

    // Load NativeBannerAd 1
    public static void loadNativeBannerAd1(Context context) {
        AdsPreferences prefs = new AdsPreferences(context);
        Log.e("@@NativeBannerFB 1", "Come to Load");

        // Exits when the slot already holds a ready ad, when checkAdsFlags rejects the settings,
        // or when no placement key is stored. A second call while a load is still pending passes
        // this guard and replaces bannerAd1.
        if (bannerLoaded1 || !AdsPreferences.checkAdsFlags(prefs) || prefs.getFbNativeBannerAdsKeys().isEmpty())
            return;

        // Both slots use the same placement key.
        bannerAd1 = new NativeBannerAd(context, prefs.getFbNativeBannerAdsKeys());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("@@NativeBannerFB1", "NativeBanner failed to load: " + adError.getErrorMessage());
                bannerLoaded1 = false;

                // Fallback order, compared case-insensitively: priority "FB" loads
                // NativeAdLoader's banner one; otherwise priority "AM" with the Adx flag "on"
                // loads the Adx banner; otherwise the alternative flag "on" loads banner one. For
                // example, priority "AM", Adx "off" and alternative "on" reach the third branch;
                // if all three tests fail, nothing further is loaded.
                if (prefs.getNativePriority().equalsIgnoreCase("FB")) {
                    NativeAdLoader.loadNativeBannerOne(context);
                } else if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")) {
                    NativeAdLoader.loadNativeBannerAdx(context);
                } else if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeAdLoader.loadNativeBannerOne(context);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("@@NativeBannerFB1", "NativeBanner loaded and ready to displayed");
                // Makes this slot eligible in showNativeBannerAds and blocks reloading it until it
                // is shown.
                bannerLoaded1 = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("@@NativeBannerFB1", "NativeBanner clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("@@NativeBannerFB1", "NativeBanner impression!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("@@NativeBannerFB1", "NativeBanner finished downloading all assets.");
            }
        };

        // Returns at once; the outcome arrives only through the listener above.
        bannerAd1.loadAd(
                bannerAd1.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build()
        );
    }

    // Load NativeBannerAd 2
    public static void loadNativeBannerAd2(Context context) {
        AdsPreferences prefs = new AdsPreferences(context); // Initialize AdsPreferences inside the method

        Log.e("@@NativeBannerFB 2", "Come to Load");

        if (bannerLoaded2 || !AdsPreferences.checkAdsFlags(prefs) || prefs.getFbNativeBannerAdsKeys().isEmpty())
            return;

        bannerAd2 = new NativeBannerAd(context, prefs.getFbNativeBannerAdsKeys());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("@@NativeBannerFB2", "NativeBanner failed to load: " + adError.getErrorMessage());
                bannerLoaded2 = false;

                // Same fallback order as slot 1, except that the FB and alternative branches load
                // NativeAdLoader's banner two.
                if (prefs.getNativePriority().equalsIgnoreCase("FB")) {
                    NativeAdLoader.loadNativeBannerTwo(context);
                } else if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")) {
                    NativeAdLoader.loadNativeBannerAdx(context);
                } else if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeAdLoader.loadNativeBannerTwo(context);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("@@NativeBannerFB2", "NativeBanner loaded and ready to displayed");
                bannerLoaded2 = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("@@NativeBannerFB2", "NativeBanner clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("@@NativeBannerFB2", "NativeBanner impression!");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("@@NativeBannerFB2", "NativeBanner finished downloading all assets.");
            }
        };

        bannerAd2.loadAd(
                bannerAd2.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build()
        );
    }

    // Show NativeBannerAds
    public static void showNativeBannerAds(Activity context, ViewGroup adContainer) {

        // Flags are read by key straight from the "AdsKeyStore1" preferences file rather than
        // through AdsPreferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Cleared first, so if neither slot is ready the container is left empty.
        adContainer.removeAllViews();

        boolean region = false;
        String tempVersionName = sharedPreferences.getString("VersionName", "0.0");
        String versionName = sharedPreferences.getString("AppVersionName", "0.0");

        // When the stored VersionName contains AppVersionName as a substring, region stays false,
        // two other ad flags are written "off", and the method returns below without showing
        // anything. For example, "1.2.0" contains "1.2", and two missing values both default to
        // "0.0" and also match. Otherwise ads depend on AdsFlag being "on".
        if (tempVersionName.contains(versionName)) {
            editor.putString("QUREKAADS", "off").apply();
            editor.putString("UNITYADSFLAG", "off").apply();
        } else {
            region = sharedPreferences.getString("AdsFlag", "").equalsIgnoreCase("on");
        }

        if (!region || sharedPreferences.getString("FB_NativeBannerAdsKeys", "").isEmpty()) {
            return;
        }

        // Used only by the template path; the custom layout ignores these colors.
        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(context.getResources().getColor(R.color.adsBackgroundColor))
                .setTitleTextColor(context.getResources().getColor(R.color.textColor))
                .setDescriptionTextColor(context.getResources().getColor(R.color.textColor))
                .setButtonColor(context.getResources().getColor(R.color.adsButtonColor))
                .setButtonTextColor(context.getResources().getColor(R.color.buttonTextColor));

        // At most one ad is shown per call, and slot 1 takes precedence when both are ready.
        if (bannerLoaded1) {
            // Inflated without attaching, then added by hand after a second clear.
            NativeTemplateBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, adContainer, false);
            adContainer.removeAllViews();
            adContainer.addView(binding.getRoot());
            // Show FB native banner ad
            binding.fbNativeBannerCard.setVisibility(View.VISIBLE);

            // "FacebookDesignCustome" set to "on" selects the custom layout; anything else uses
            // the SDK's 100-dp-high template.
            if (sharedPreferences.getString("FacebookDesignCustome", "").equalsIgnoreCase("on")) {
                inflateNativeBannerAd(context, NativeBannerAdManager.bannerAd1, binding.fbNativeBannerAdContainer);
            } else {
                View adView = NativeBannerAdView.render(context, bannerAd1, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                binding.fbNativeBannerAdContainer.addView(adView);
            }

            // Cleared so this ad object is not shown twice and so the guard in loadNativeBannerAd1
            // lets the slot load again.
            bannerLoaded1 = false;

            // Preloads the other slot for the next call: through NativeAdLoader when the
            // alternative flag is "on", otherwise through this class's slot 2.
            if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                NativeAdLoader.loadNativeBannerTwo(context);
            } else {
                NativeBannerAdManager.loadNativeBannerAd2(context);
            }
        } else if (bannerLoaded2) {
            NativeTemplateBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, adContainer, false);
            adContainer.removeAllViews();
            adContainer.addView(binding.getRoot());
            // Show FB native banner ad
            binding.fbNativeBannerCard.setVisibility(View.VISIBLE);

            if (sharedPreferences.getString("FacebookDesignCustome", "").equalsIgnoreCase("on")) {
                inflateNativeBannerAd(context, NativeBannerAdManager.bannerAd2, binding.fbNativeBannerAdContainer);
            } else {
                View adView = NativeBannerAdView.render(context, bannerAd2, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                binding.fbNativeBannerAdContainer.addView(adView);
            }

            // Same hand-off as slot 1, with the roles reversed.
            bannerLoaded2 = false;

            if (sharedPreferences.getString("ADSAlterNative", "").equalsIgnoreCase("on")) {
                NativeAdLoader.loadNativeBannerOne(context);
            } else {
                NativeBannerAdManager.loadNativeBannerAd1(context);
            }
        }
    }

    // Inflate custom NativeBannerAd
    public static void inflateNativeBannerAd(Activity context, NativeBannerAd nativeBannerAd, com.facebook.ads.NativeAdLayout nativeAdLayout) {
        // Detaches any earlier registration before the ad is bound to freshly inflated views.
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly to the ad layout.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_facebook_nativebanner_ads1, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view replaces whatever the ad choices container held and is placed at index
        // 0.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to taps; the icon is passed
        // separately as the ad's icon view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Reports readiness of either slot without checking the ad flags that showNativeBannerAds
     * checks.
     */
    public static boolean isNativeBannerAdLoaded() {
        return bannerLoaded1 || bannerLoaded2;
    }

}
