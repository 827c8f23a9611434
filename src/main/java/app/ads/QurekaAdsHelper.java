/*
 * Renders a house ad for Qureka into a container and opens its link in a Chrome custom tab when
 * tapped. showBanner and showNative check the QUREKAADS flag in the AdsKeyStore1 preferences. When
 * the flag is "on" they call inflateAd, which picks a random index into the parallel icon, title
 * and description arrays, binds those into the inflated layout and replaces the container's
 * contents. Both the ad's click target and BannerClickListener end in openQurekaLink, which reads
 * the link from preferences and starts a view intent with Custom Tabs extras aimed at Chrome.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.Random;

import ads.init.DebouncedClickListener;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.NativeAdSimpleBinding;

public class QurekaAdsHelper {
    /**
     * Indexed by the same random position as titles and descriptions, so entry i of each array is
     * shown together.
     */
    public static int[] icons = {
            R.drawable.qurek_icon1,
            R.drawable.qurek_icon2,
            R.drawable.qurek_icon3,
            R.drawable.qurek_icon4,
            R.drawable.qurek_icon5,
    };
    public static int[] nativeIcons = {
            R.drawable.qurek_native1,
            R.drawable.qurek_native2,
            R.drawable.qurek_native3,
            R.drawable.qurek_native4,
            R.drawable.qurek_native5,
    };
    /**
     * Only four entries, so a banner picks positions 0 to 3; the fifth title, description and icon
     * appear only in native ads.
     */
    public static int[] bannerIcons = {
            R.drawable.qurek_banner1,
            R.drawable.qurek_banner2,
            R.drawable.qurek_banner3,
            R.drawable.qurek_banner4,
    };
    public static int[] smallBannerIcons = {
            R.drawable.qurek_sbanner1,
            R.drawable.qurek_sbanner2,
    };
    public static String[] titles = {
            "Play & Win Coins Daily.",
            "Innings for 50,000 coins",
            "Prize Pool: 50,000 Coins| No install required",
            "Pool prize is 50,000 coins",
            "Jeeto 10,000 Coins Abhi!"
    };
    public static String[] descriptions = {
            "Come play Cricket contests running for 50,000 Coins daily.",
            "IPL Quiz Khelo aur Jeeto coins. No install required.",
            "Play IPL contest! Khelo aur jeeto.",
            "Sharpen your Cricket knowledge & win now!",
            "IPL Quiz Khelo aur Jeeto coins. No install required."
    };

    public static void showBanner(final Activity activity, final ViewGroup frame) {
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        final String qureka_status = sharedPreferences.getString("QUREKAADS", "");
        if (qureka_status.equalsIgnoreCase("on")) {
            // Passing false selects the banner artwork for imageView1.
            inflateAd(activity, frame, false);
        }
    }

    public static void showNative(final Activity activity, final ViewGroup frame) {
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        final String qureka_status = sharedPreferences.getString("QUREKAADS", "");
        if (qureka_status.equalsIgnoreCase("on")) {
            inflateAd(activity, frame, true);
        }
    }

    public static void inflateAd(final Activity activity, final ViewGroup frame, boolean isNative) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false so the view is added only after the container has been cleared
        // below.
        final NativeAdSimpleBinding binding = DataBindingUtil.inflate(inflater, R.layout.ad_unit_qureka_ads, frame, false);

        final int position;
        if (isNative) {
            // Range 0 to 4; the same position then indexes icons, titles and descriptions, each of
            // which has five entries.
            position = randomIndex(nativeIcons.length);
            binding.imageView1.setImageDrawable(activity.getDrawable(nativeIcons[position]));
        } else {
            // Example: position 2 shows qurek_banner3, qurek_icon3, the third title and the third
            // description.
            position = randomIndex(bannerIcons.length);
            binding.imageView1.setImageDrawable(activity.getDrawable(bannerIcons[position]));
        }

        binding.adImage.setImageDrawable(activity.getDrawable(icons[position]));
        binding.textTitle.setText(titles[position]);
        binding.adSubtitle.setText(descriptions[position]);

        // Set a click listener
        binding.adClick1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openQurekaLink(activity);
            }
        });

        // Ensure we only show one ad at a time.
        frame.removeAllViews();

        // Add the created view to our xml container.
        frame.addView(binding.getRoot());
    }

    /**
     * Uniform in 0 to maxSize minus 1; maxSize must be positive or Random.nextInt throws
     * IllegalArgumentException. A new Random is created on each call.
     */
    public static int randomIndex(final int maxSize) {
        return new Random().nextInt(maxSize);
    }

    public static void openQurekaLink(final Activity activity) {
        try {
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
            // Falls back to a built-in default link when QUREKALINK is not stored.
            String qureka_link = sharedPreferences.getString("QUREKALINK", "http://959.go.qureka.com/");
            final Intent intent = new Intent(Intent.ACTION_VIEW);

            // Setting the top byte forces full alpha, so 0x00336699 becomes 0xFF336699 and the
            // toolbar color is opaque.
            Integer color = ContextCompat.getColor(activity, R.color.adsButtonColor) | 0xFF000000;

            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle extras = new Bundle();
                // Under the Custom Tabs protocol, the presence of this session extra, even with a
                // null binder, asks the browser to open a custom tab rather than a plain page.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


            Bundle toolbarColorBundle = new Bundle();
            if (color != null) {
                toolbarColorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
            }
            intent.putExtras(toolbarColorBundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // Pinned to Chrome; if Chrome cannot handle the intent, startActivity throws and the
            // catch below absorbs it.
            intent.setPackage("com.android.chrome");
            intent.setData(Uri.parse(qureka_link));
            ContextCompat.startActivity(activity, intent, null);
        } catch (Exception e) {
            // Any failure here is only printed, so the tap simply does nothing.
            e.printStackTrace();
        }
    }
}
