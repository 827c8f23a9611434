/*
 * Manages two Audience Network native ad slots that share one loading flag, so only one of them
 * loads at a time, and renders whichever slot is ready into a caller's container. Each load method
 * checks the ads flags and the key, then starts a NativeAd. Its listener marks the slot loaded, or
 * on error routes to a fallback in NativeAds chosen by the priority preferences. showNativeAd uses
 * slot 1 before slot 2 and starts a refill right after. When neither slot is ready it falls back
 * to NativeAdLoader or a QurekaAds card.
 */
package app.ads;

import app.concurrent.MiscHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NativeTemplateBaseBinding;
import androidx.databinding.DataBindingUtil;

public final class NativeAdManager {
   /**
    * Shared by both slots: it is true from the start of either load until that load's listener
    * reports a load or an error, and meanwhile it blocks every other load in this class.
    */
   public static boolean nativeLoading;
   /**
    * True between a successful load of nativeAd1 and the show that uses it.
    */
   public static boolean nativeLoaded1;
   public static NativeAd nativeAd1;
   public static boolean nativeLoaded2;
   public static NativeAd nativeAd2;

   public static void loadNativeAd1(Context context) {
      AdsPreferences prefs = new AdsPreferences(context);
      // A slot that is already filled is not reloaded. The early return also covers ads turned off
      // by the flags and an empty placement key, and it only logs.
      if (nativeLoading || nativeLoaded1 || !AdsPreferences.checkAdsFlags(prefs) || prefs.getFbNativeAdsKeys().isEmpty()) {
         MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeAdsLoad1", "@@NativeFB");
         return;
      }
      Log.e("@@NativeFB","1 Load Key-> "+prefs.getFbNativeAdsKeys());
      // Raised before the SDK call, so a loadNativeAd2 call made before this load finishes is
      // refused.
      nativeLoading = true;
      nativeAd1 = new NativeAd(context, prefs.getFbNativeAdsKeys());
      nativeAd1.loadAd(nativeAd1
              .buildLoadAdConfig()
              .withAdListener(new NativeAdListener() {
                 @Override
                 public void onMediaDownloaded(Ad ad) {
                    Log.e("@@NativeFB","Native onMediaDownloaded 1");
                 }
                 @Override
                 public void onError(Ad ad, AdError adError) {
                    Log.e("@@NativeFB","Native failed load 1 : "+adError.getErrorMessage());
                    // Clearing nativeLoading here is what lets a later load in this class start.
                    nativeLoaded1 = false;
                    nativeLoading = false;
                    // Fallback chain: FB priority tries NativeAds.loadNativeAd2; AM priority with
                    // the Adx1 flag on tries Adx. Otherwise the alternative flag decides whether
                    // NativeAds.loadNativeAd2 is tried, and with it off nothing more loads.
                    if (prefs.getNativePriority().equalsIgnoreCase("FB")){
                       NativeAds.loadNativeAd2(context);
                    } else {
                       if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")){
                          NativeAds.loadAdxNativeAd1(context);
                       } else {
                          if (prefs.getAdsAlternative().equalsIgnoreCase("on")){
                             NativeAds.loadNativeAd2(context);
                          }
                       }
                    }
                 }

                 @Override
                 public void onAdLoaded(Ad ad) {
                    Log.e("@@NativeFB","Native is loaded 1");
                    nativeLoaded1 = true;
                    nativeLoading = false;
                 }
                 @Override
                 public void onAdClicked(Ad ad) {
                    Log.e("@@NativeFB","Native 1 ad clicked!");
                 }
                 @Override
                 public void onLoggingImpression(Ad ad) {
                    Log.e("@@NativeFB","Native 1 ad impression logged!");
                 }
              })
              .build());
   }

   public static void loadNativeAd2(Context context) {
      AdsPreferences prefs = new AdsPreferences(context);
      if (nativeLoading || nativeLoaded2 || !AdsPreferences.checkAdsFlags(prefs) || prefs.getFbNativeAdsKeys().isEmpty()) {
         MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeAdsLoad2", "@@NativeFB");
         return;
      }
      Log.e("@@NativeFB","2 Load Key-> "+prefs.getFbNativeAdsKeys());
      nativeLoading = true;
      nativeAd2 = new NativeAd(context, prefs.getFbNativeAdsKeys());
      nativeAd2.loadAd(nativeAd2
              .buildLoadAdConfig()
              .withAdListener(new NativeAdListener() {
                 @Override public void onMediaDownloaded(Ad ad) {
                    Log.e("@@NativeFB","Native onMediaDownloaded 2");
                 }
                 @Override
                 public void onError(Ad ad, AdError adError) {
                    Log.e("@@NativeFB","Native failed load 2 :"+adError.getErrorMessage());
                    nativeLoaded2 = false;
                    nativeLoading = false;
                    // Mirror of slot 1's chain, pointing at NativeAds.loadNativeAd1 instead.
                    if (prefs.getNativePriority().equalsIgnoreCase("FB")){
                                   NativeAds.loadNativeAd1(context);
                    } else {
                           if (prefs.getAdx1FlagValue().equalsIgnoreCase("on") && prefs.getNativePriority().equalsIgnoreCase("AM")){
                                 NativeAds.loadAdxNativeAd1(context);
                           } else {
                                  if (prefs.getAdsAlternative().equalsIgnoreCase("on")){
                                         NativeAds.loadNativeAd1(context);
                                  }
                           }
                    }
                 }
                 @Override
                 public void onAdLoaded(Ad ad) {
                    Log.e("@@NativeFB","Native is loaded 2");
                    nativeLoaded2 = true;
                    nativeLoading = false;
                 }
                 @Override
                 public void onAdClicked(Ad ad) {
                    Log.e("@@NativeFB","Native 2 ad clicked!");
                 }
                 @Override
                 public void onLoggingImpression(Ad ad) {
                    Log.e("@@NativeFB","Native 2 ad impression logged!");
                    // Slot 2 drops its ad object once the impression is logged; nativeLoaded2 was
                    // already cleared by showNativeAd before rendering.
                    nativeAd2 = null;
                 }
              })
              .build());
   }

   public static void showNativeAd(NativeAdConfig nativeAdConfig) {
      Activity activity = nativeAdConfig.activity;
      AdsPreferences prefs = new AdsPreferences(activity);
      LayoutInflater inflater = LayoutInflater.from(activity);
      ViewGroup adLayout = nativeAdConfig.container;
      // The container is cleared before the flag check, so with ads off it is left empty rather
      // than holding an older ad.
      adLayout.removeAllViews();
      if (!AdsPreferences.checkAdsFlags(prefs)) {
         MiscHelper.logError(prefs, new StringBuilder("AdsFlagsCheck: "), " FBNativeAdsShow", "@@NativeFB");
         return;
      }
      // Colours for the SDK's stock template, used only when the custom design preference is not
      // on.
      NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
              .setBackgroundColor(activity.getResources().getColor(R.color.adsBackgroundColor))
              .setTitleTextColor(activity.getResources().getColor(R.color.textColor))
              .setDescriptionTextColor(activity.getResources().getColor(R.color.textColor))
              .setButtonColor(activity.getResources().getColor(R.color.fb_button))
              .setButtonTextColor(activity.getResources().getColor(R.color.buttonTextColor));
      SharedPreferences preferences = prefs.preferences;
      // facebookDesignKey names the preference whose value, when on, switches rendering to
      // bindNativeAdView's custom layout.
      String key = prefs.facebookDesignKey;
      // Slot 1 is always tried before slot 2. Its flag is cleared before rendering, so showing
      // slot 1 again needs a fresh load.
      if (nativeLoaded1) {
         Log.e("@@NativeFB","Show FBNative1");
         nativeLoaded1 = false;
         NativeTemplateBaseBinding binding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, adLayout, false);
         adLayout.removeAllViews();
         adLayout.addView(binding.getRoot());
         binding.fbNativeCard.setVisibility(View.VISIBLE);
         NativeAdLayout nativeAdLayout = binding.fbNativeAdContainer;
         if (preferences.getString(key, "").equalsIgnoreCase("on")){
            bindNativeAdView(activity, nativeAd1, nativeAdLayout);
         } else {
            View adView = NativeAdView.render(activity, nativeAd1, viewAttributes);
            // The stock template gets full width and a fixed height of 800 pixels.
            nativeAdLayout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
         }
         // Refill right after showing: with the alternative flag on, the same slot reloads through
         // NativeAds; otherwise the other slot loads here. For example, with slot 1 shown and the
         // flag off, loadNativeAd2 runs, and it returns early if slot 2 is already loaded or
         // another load is running.
         if (prefs.getAdsAlternative().equalsIgnoreCase("on")){
            NativeAds.loadNativeAd1(activity);
         } else {
            loadNativeAd2(activity);
         }
      } else if (nativeLoaded2) {
         Log.e("@@NativeFB","Show FBNative2");
         nativeLoaded2 = false;
         NativeTemplateBaseBinding binding = (NativeTemplateBaseBinding) DataBindingUtil.inflate(inflater, R.layout.ads_manage_template, adLayout, false);
         adLayout.removeAllViews();
         adLayout.addView(binding.getRoot());
         binding.fbNativeCard.setVisibility(View.VISIBLE);
         NativeAdLayout nativeAdLayout = binding.fbNativeAdContainer;
         if (preferences.getString(key, "").equalsIgnoreCase("on")){
            bindNativeAdView(activity, nativeAd2, nativeAdLayout);
         } else {
            View adView = NativeAdView.render(activity, nativeAd2, viewAttributes);
            nativeAdLayout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
         }
         // Same refill rule with the slots swapped.
         if (prefs.getAdsAlternative().equalsIgnoreCase("on")){
            NativeAds.loadNativeAd2(activity);
         } else {
            loadNativeAd1(activity);
         }
      } else if (NativeAdLoader.hasNativeAd()) {
         // Neither Audience Network slot is ready: the Google slot, else the Qureka card, and a
         // load so that a later screen has an ad.
         NativeAdLoader.showNativeAd(activity, adLayout);
      } else {
         // The whole config goes to QurekaAds, while the NativeAdLoader branch receives only the
         // activity and the container.
         QurekaAds.showNativeCard(nativeAdConfig);
         NativeAds.loadNativeAds(activity);
      }
   }

   /** The older dispatcher's name for showNativeAd. */
   public static void showNativeAds(Activity activity, ViewGroup container) {
      showNativeAd(new NativeAdConfig(activity, container));
   }

   /**
    * Fills the ad_facebook_native_ads1 layout with the ad's text and media, then registers it so
    * the SDK handles clicks and impressions on it.
    */
   public static void bindNativeAdView(Activity activity, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
      // Releases any registration left from an earlier bind before the new layout is registered
      // below.
      nativeAd.unregisterView();
      LayoutInflater inflater = LayoutInflater.from(activity);
      LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_facebook_native_ads1, nativeAdLayout, false);
      nativeAdLayout.addView(adView);
      LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
      // The AdChoices view goes at index 0 of its own container, after that container is emptied.
      AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
      adChoicesContainer.removeAllViews();
      adChoicesContainer.addView(adOptionsView, 0);
      MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
      TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
      MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
      TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
      TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
      TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
      AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
      nativeAdTitle.setText(nativeAd.getAdvertiserName());
      nativeAdBody.setText(nativeAd.getAdBodyText());
      nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
      // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no call
      // to action.
      nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
      nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
      sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
      // Only the title and the call-to-action button react to clicks; the media and icon views go
      // to the SDK as separate arguments.
      List<View> clickableViews = new ArrayList<>();
      clickableViews.add(nativeAdTitle);
      clickableViews.add(nativeAdCallToAction);
      nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
   }

   /**
    * True if either slot holds a loaded ad; slot 1 is checked first, but both branches simply
    * return true.
    */
   public static boolean isNativeAdLoaded() {
      if (nativeLoaded1) {
         return nativeLoaded1;
      } else if (nativeLoaded2) {
         return nativeLoaded2;
      } else {
         return false;
      }
   }
}
