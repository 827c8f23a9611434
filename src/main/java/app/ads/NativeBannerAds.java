/*
 * Loads Facebook Audience Network native banner ads into two static slots and renders a ready one
 * into a caller's container. loadFirstBanner and loadSecondBanner each build a new NativeBannerAd
 * from the same stored key whenever their slot is not marked loaded. Their listeners mark the slot
 * ready on success, or pick a fallback loader in NativeBannerAds2 on error. showNativeBanner tries
 * slot one, then slot two, then NativeBannerAds2, then QurekaAds. After showing a slot it clears
 * that slot's flag and starts a refill, using inflateNativeBanner when the custom design pref is
 * on.
 */
package app.ads;

import androidx.databinding.DataBindingUtil;
import app.concurrent.MiscHelper;

import android.app.Activity;
import android.content.Context;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NativeTemplateBaseBinding;

public final class NativeBannerAds {

    /**
     * Each slot holds the most recently requested ad. A new load replaces the reference even while
     * an older request is pending or its ad is still on screen.
     */
    public static NativeBannerAd firstBannerAd, secondBannerAd;
    /**
     * True only between a successful load and the show that uses up the slot. A request in flight
     * leaves the flag false, so repeated load calls each start a new request.
     */
    public static boolean firstBannerLoaded = false, secondBannerLoaded = false;

    public static void loadFirstBanner(Context _context) {
        Context context = _context;
        AdsPreferences prefs = new AdsPreferences(context);
        if (!firstBannerLoaded && AdsPreferences.checkAdsFlags(prefs) && !prefs.getFbNativeBannerAdsKeys().isEmpty()) {
            Log.e("@@NativeBannerFB", "Load 1 Key-> " + prefs.getFbNativeBannerAdsKeys());
            firstBannerAd = new NativeBannerAd(_context, prefs.getFbNativeBannerAdsKeys());
            firstBannerAd.loadAd(firstBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("@@NativeBannerFB", "NativeBanner 1 failed to load: " + adError.getErrorMessage());
                    firstBannerLoaded = false;
                    // Example: with native priority FB, NativeBannerAds2's second slot is tried.
                    // With AM and the ADX1 flag on, NativeBannerAds2's ADX banner is tried.
                    // Otherwise NativeBannerAds2's second slot is tried only when the alternative
                    // flag is on, and else nothing loads.
                    if (prefs.getNativePriority().equalsIgnoreCase("FB")) {
                        NativeBannerAds2.loadSecondBanner(_context);
                    } else {
                        if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")) {
                            NativeBannerAds2.loadAdxBanner(context);
                        } else if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                            NativeBannerAds2.loadSecondBanner(_context);
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 1 loaded and ready to displayed");
                    // This is the only place the flag is set. showNativeBanner clears it once the
                    // ad is in a view. A response for an ad that has since been replaced is ignored.
                    if (ad == firstBannerAd) {
                        firstBannerLoaded = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 1 clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 1 impression!");
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 1 finished downloading all assets.");
                }
            }).build());
        } else {
            // Reached when the flags fail, the slot is already loaded or the key is empty. Only a
            // log call follows, so no request starts.
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeBannerAdLoad1", "@@NativeBannerFB");
        }
    }

    public static void loadSecondBanner(Context _context) {
        Context context = _context;
        AdsPreferences prefs = new AdsPreferences(context);
        if (!secondBannerLoaded && AdsPreferences.checkAdsFlags(prefs) && !prefs.getFbNativeBannerAdsKeys().isEmpty()) {
            Log.e("@@NativeBannerFB", "Load 2 Key-> " + prefs.getFbNativeBannerAdsKeys());
            // Uses the same key as slot one. The two slots differ only in which flag and reference
            // they use.
            secondBannerAd = new NativeBannerAd(_context, prefs.getFbNativeBannerAdsKeys());
            secondBannerAd.loadAd(secondBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("@@NativeBannerFB", "NativeBanner 2 failed to load: " + adError.getErrorMessage());
                    secondBannerLoaded = false;
                    // Same error path as slot one, except that it falls back to NativeBannerAds2's
                    // first slot instead of its second.
                    if (prefs.getNativePriority().equalsIgnoreCase("FB")) {
                        NativeBannerAds2.loadFirstBanner(_context);
                    } else {
                        if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")) {
                            NativeBannerAds2.loadAdxBanner(context);
                        } else if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                            NativeBannerAds2.loadFirstBanner(_context);
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 2 loaded and ready to displayed");
                    if (ad == secondBannerAd) {
                        secondBannerLoaded = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 2 clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 2 impression!");
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e("@@NativeBannerFB", "NativeBanner 2 finished downloading all assets.");
                }
            }).build());
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeBannerAdLoad2", "@@NativeBannerFB");
        }
    }

    /**
     * Fills config.container with at most one native ad. config.activity must be non-null, because
     * it supplies the resources, the inflater and the preferences.
     */
    public static void showNativeBanner(NativeBannerConfig config) {
        Activity activity = config.activity;
        AdsPreferences prefs = new AdsPreferences(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup container = config.container;
        // Cleared first so that a failed flag check leaves the container empty instead of showing
        // an old ad.
        container.removeAllViews();
        if (AdsPreferences.checkAdsFlags(prefs) && !prefs.getFbNativeBannerAdsKeys().isEmpty()) {
            // These colors are used only by the SDK template renderer; the custom-design path does
            // not use them.
            NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes().setBackgroundColor(activity.getResources().getColor(R.color.adsBackgroundColor)).setTitleTextColor(activity.getResources().getColor(R.color.textColor)).setDescriptionTextColor(activity.getResources().getColor(R.color.textColor)).setButtonColor(activity.getResources().getColor(R.color.fb_button)).setButtonTextColor(activity.getResources().getColor(R.color.buttonTextColor));
            if (firstBannerLoaded) {
                Log.e("@@NativeBannerFB", "Show FBNativeBanner1");
                NativeTemplateBaseBinding nativeTemplateBinding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, container, false);
                container.removeAllViews();
                container.addView(nativeTemplateBinding.getRoot());
                nativeTemplateBinding.fbNativeBannerCard.setVisibility(View.VISIBLE);
                // With the facebookDesignKey pref on, the ad goes into the
                // ad_facebook_nativebanner_ads1 layout through inflateNativeBanner. Any other
                // value uses the SDK's HEIGHT_100 template.
                if (prefs.preferences.getString(prefs.facebookDesignKey, "").equalsIgnoreCase("on")) {
                    inflateNativeBanner(activity, firstBannerAd, nativeTemplateBinding.fbNativeBannerAdContainer);
                } else {
                    nativeTemplateBinding.fbNativeBannerAdContainer.addView(NativeBannerAdView.render(activity, firstBannerAd, NativeBannerAdView.Type.HEIGHT_100, adViewAttributes));
                }
                // Cleared after rendering so the next call does not place the same ad object into
                // a second container.
                firstBannerLoaded = false;
                // Example: after slot one is shown, alternative on reloads NativeBannerAds2's
                // first slot and alternative off reloads this class's second slot. After slot two
                // is shown, the choices are NativeBannerAds2's second slot or this class's first
                // slot.
                if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeBannerAds2.loadFirstBanner(activity);
                } else {
                    loadSecondBanner(activity);
                }

            } else if (secondBannerLoaded) {
                Log.e("@@NativeBannerFB", "Show FBNativeBanner2");
                NativeTemplateBaseBinding nativeTemplateBinding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, container, false);
                container.removeAllViews();
                container.addView(nativeTemplateBinding.getRoot());
                nativeTemplateBinding.fbNativeBannerCard.setVisibility(View.VISIBLE);
                if (prefs.preferences.getString(prefs.facebookDesignKey, "").equalsIgnoreCase("on")) {
                    inflateNativeBanner(activity, secondBannerAd, nativeTemplateBinding.fbNativeBannerAdContainer);
                } else {
                    nativeTemplateBinding.fbNativeBannerAdContainer.addView(NativeBannerAdView.render(activity, secondBannerAd, NativeBannerAdView.Type.HEIGHT_100, adViewAttributes));
                }
                secondBannerLoaded = false;
                if (prefs.getAdsAlternative().equalsIgnoreCase("on")) {
                    NativeBannerAds2.loadSecondBanner(activity);
                } else {
                    loadFirstBanner(activity);
                }
            } else if (NativeBannerAds2.hasLoadedBanner()) {
                // Neither slot here is ready: the Google half, else the Qureka card, and a load.
                NativeBannerAds2.showBanner(config);
            } else {
                QurekaAds.showNativeAd(config);
                // Starts a slot-one load so that a later call can show a Facebook ad instead of
                // the QurekaAds card.
                loadFirstBanner(activity);
            }
        } else {
            MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeBannerAdShow", "@@NativeBannerFB");
        }
    }

    /**
     * Appends a freshly inflated custom layout to adContainer and binds the ad's text, icon and
     * clicks to it.
     */
    public static void inflateNativeBanner(Activity context, NativeBannerAd ad, NativeAdLayout adContainer) {
        // Detaches the ad from any view it was registered to before, so that
        // registerViewForInteraction below binds it to this layout only.
        ad.unregisterView();
        LayoutInflater inflaterNew = LayoutInflater.from(context);

        LinearLayout adView = (LinearLayout) inflaterNew.inflate(R.layout.ad_facebook_nativebanner_ads1, adContainer, false);
        adContainer.addView(adView);


        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView is given the outer NativeAdLayout. The choices container is emptied first
        // so that it holds only this one options view.
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout keeps its size when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the button take clicks. The icon MediaView is passed separately as
        // the ad's icon view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Same result as firstBannerLoaded || secondBannerLoaded. For example, slot one false and slot
     * two true gives true.
     */
    public static boolean isNativeBannerLoaded() {
        if (firstBannerLoaded) {
            return firstBannerLoaded;
        } else {
            return secondBannerLoaded;
        }
    }
}
