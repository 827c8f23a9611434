/*
 * Shows locally bundled ads in a container and opens their link. The four arrays are index-aligned
 * sets of five creatives: showNativeAd always uses entry 0 in a compact layout, while
 * showNativeCard picks one entry at random for a larger card. Both do nothing unless the QUREKAADS
 * preference in AdsKeyStore1 is on. OpenLinkAction calls openQurekaLink, which launches the stored
 * link as a browser tab intent.
 */
package app.ads;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.NativeAdSimpleBinding;
import app.databinding.NativeAdTextBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.Random;

public final class QurekaAds {
    /**
     * Icon drawables. Index i belongs with nativeImages[i], adTitles[i] and adDescriptions[i], so
     * all four arrays must keep the same length of five.
     */
    public static final int[] adIcons = {
            R.drawable.qurek_icon1,
            R.drawable.qurek_icon2,
            R.drawable.qurek_icon3,
            R.drawable.qurek_icon4,
            R.drawable.qurek_icon5
    };
    /**
     * Large card images, used only by showNativeCard.
     */
    public static final int[] nativeImages = {
            R.drawable.qurek_native1,
            R.drawable.qurek_native2,
            R.drawable.qurek_native3,
            R.drawable.qurek_native4,
            R.drawable.qurek_native5
    };
    /**
     * Titles. showNativeAd puts entry 0 into bodyView; showNativeCard puts the chosen entry into
     * textTitle.
     */
    public static final String[] adTitles = {
            "Play & Win Coins Daily.",
            "Innings for 50,000 coins",
            "Prize Pool: 50,000 Coins| No install required",
            "Pool prize is 50,000 coins",
            "Jeeto 10,000 Coins Abhi!"
    };
    /**
     * Descriptions, paired by index with adTitles.
     */
    public static final String[] adDescriptions = {
            "Come play Cricket contests running for 50,000 Coins daily.",
            "IPL Quiz Khelo aur Jeeto coins. No install required.",
            "Play IPL contest! Khelo aur jeeto.",
            "Sharpen your Cricket knowledge & win now!",
            "IPL Quiz Khelo aur Jeeto coins. No install required."
    };

    /**
     * Replaces the container's content with the compact text ad built from entry 0.
     */
    public static void showNativeAd(NativeBannerConfig bannerConfig) {
        Activity activity = bannerConfig.activity;
        SharedPreferences preferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        // A missing preference reads as an empty string, which is not "on", so nothing is shown
        // until the flag is stored.
        if (preferences.getString("QUREKAADS", "").equalsIgnoreCase("on")) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup container = bannerConfig.container;

            NativeAdTextBinding binding = (NativeAdTextBinding) DataBindingUtil.inflate(inflater, R.layout.ad_unit_qureka_nativebanner_ads, container, false);
            binding.iconView.setImageDrawable(activity.getDrawable(adIcons[0]));
            binding.bodyView.setText(adTitles[0]);
            binding.headlineView.setText(adDescriptions[0]);
            // The button and the root layout each get their own listener; the root one opens the
            // link.
            binding.ctaButton.setOnClickListener(new ActivityHookTwo(activity));
            binding.rootLayout.setOnClickListener(new OpenLinkAction(activity));

            container.removeAllViews();
            container.addView(binding.getRoot());
        }
    }

    /**
     * Card variant: a single random index selects the image, icon, title and description together,
     * so they always match.
     */
    public static void showNativeCard(NativeAdConfig bannerConfig) {
        Activity activity = bannerConfig.activity;
        SharedPreferences preferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        if (preferences.getString("QUREKAADS", "").equalsIgnoreCase("on")) {
            final LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup container = bannerConfig.container;

            NativeAdSimpleBinding binding = (NativeAdSimpleBinding) DataBindingUtil.inflate(inflater, R.layout.ad_unit_qureka_ads, container, false);
            // nextInt(5) yields 0 to 4, matching the five entries; adding an entry also requires
            // raising this bound.
            int adSelection = new Random().nextInt(5);
            binding.imageView1.setImageDrawable(activity.getDrawable(nativeImages[adSelection]));
            binding.adImage.setImageDrawable(activity.getDrawable(adIcons[adSelection]));
            binding.textTitle.setText(adTitles[adSelection]);
            binding.adSubtitle.setText(adDescriptions[adSelection]);
            binding.adClick1.setOnClickListener(new ActivityAdTask(activity));
            binding.adClick2.setOnClickListener(new ActivityHookOne(activity));

            container.removeAllViews();
            container.addView(binding.getRoot());
        }
    }

    /**
     * Builds a Custom Tabs style VIEW intent for the stored link and starts it. Any exception,
     * including a missing browser, is caught and printed, so the caller never sees a failure.
     */
    public static void openQurekaLink(Activity activity) {
        try {
            SharedPreferences preferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
            // Falls back to a built-in default link when QUREKALINK has never been saved.
            final String qurekaLink = preferences.getString("QUREKALINK", "http://959.go.qureka.com/");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // OR-ing with 0xff000000 forces an opaque toolbar colour; for example, 0x00336699
            // becomes 0xff336699.
            Integer toolbarColor = ContextCompat.getColor(activity, R.color.adsButtonColor) | 0xff000000;
            // A new intent has no session extra, so this always adds one with a null binder; the
            // key's presence marks the intent as a Custom Tabs request.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(sessionBundle);
            }
            // Lets the link open as an instant app where one is available.
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent.putExtras(colorBundle);
            // Share state 0 is the default share behaviour value in androidx.browser.
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            try {
                // setPackage limits the intent to one browser package. If that package is not
                // installed, startActivity throws, the inner catch prints the error and no page
                // opens.
                ContextCompat.startActivity(activity, intent.setPackage("com.android.chrome").setData(Uri.parse(qurekaLink)), (Bundle) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
