/*
 * Hosts four tabs (themes, language, fancy text and settings) in one fragment container, with a
 * banner ad above them. Each tab button swaps in a new fragment through showFragment and resets
 * all four icons, so only the chosen tab shows its subimg_ drawable. The banner loader is chosen
 * from AdsPreferences, and in alternating mode it depends on the static AdAlternation.alternate
 * flag. That flag is flipped on every creation, so the choice carries over from one visit to the
 * next.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.ads.AdsPreferences;
import app.ads.BannerAdLoader;
import app.ads.BannerAds;
import app.ads.InterstitialAds2;
import app.settings.FancyTextFragment;
import app.settings.LanguageFragment;
import app.settings.SettingsFragment;
import app.theme.ThemeFragment;

import common.AdAlternation;


public class MainActivityWithFragment extends AppCompatActivity {

    public LinearLayout themeButton;

    public LinearLayout languageButton;

    public LinearLayout fancyTextButton;

    public LinearLayout settingButton;

    /**
     * Exactly one of these icons shows its highlighted subimg_ drawable at a time, marking the tab
     * currently in the container.
     */
    public ImageView themeIcon,
            languageIcon,fancyIcon,settingIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_with_fragment);
        InterstitialAds2.showOnCreate(this);

        ViewGroup viewGroup = findViewById(R.id.adsContainer);
        AdsPreferences adsPreferences = new AdsPreferences(MainActivityWithFragment.this);
        // Comparisons ignore case, so "ON" or "am" also match. With alternation on, each creation
        // flips AdAlternation.alternate and loads with one of two loaders. Example: with priority
        // AM and the flag true, BannerAdLoader loads and the flag becomes false, so the next visit
        // uses BannerAds. When the priority is not AM, the flag's meaning is reversed: false picks
        // BannerAdLoader.
        if (adsPreferences.getAdsAlternative().equalsIgnoreCase("on")) {
            Log.e("@@BannerAdsEvent", "Show AlterBanner");
            if (adsPreferences.getNativePriority().equalsIgnoreCase("AM")) {
                if (AdAlternation.alternate) {
                    AdAlternation.alternate = false;
                    BannerAdLoader.loadBanner(MainActivityWithFragment.this,viewGroup);
                } else {
                    AdAlternation.alternate = true;
                    BannerAds.loadBanner(MainActivityWithFragment.this,viewGroup);
                }
            } else if (AdAlternation.alternate == false) {
                AdAlternation.alternate = true;
                BannerAdLoader.loadBanner(MainActivityWithFragment.this,viewGroup);
            } else {
                AdAlternation.alternate = false;
                BannerAds.loadBanner(MainActivityWithFragment.this,viewGroup);
            }
        } else if (AdsPreferences.checkAdsFlags(adsPreferences)) {
            if (!adsPreferences.getNativePriority().equalsIgnoreCase("AM")) {
                BannerAdLoader.loadBanner(MainActivityWithFragment.this,viewGroup);
            } else {
                BannerAds.loadBanner(MainActivityWithFragment.this,viewGroup);
            }
        }
        ((TextView)findViewById(R.id.toolbar_title)).setText("iPhone Themes");

        findViewById(R.id.backpress).setOnClickListener((view)->onBackPressed());

        themeButton = findViewById(R.id.btn_themeload);
        languageButton = findViewById(R.id.btn_language);
        fancyTextButton = findViewById(R.id.btn_fancytext);
        settingButton = findViewById(R.id.btn_setting);
        languageIcon = findViewById(R.id.select_language);
        fancyIcon = findViewById(R.id.select_fancy);
        themeIcon = findViewById(R.id.select_theme);
        settingIcon=findViewById(R.id.select_setting);

        // The themes tab is shown first, with its icon highlighted and the other three plain.
        showFragment(new ThemeFragment());
        themeIcon.setImageDrawable(getDrawable(R.drawable.subimg_theme));
        languageIcon.setImageDrawable(getDrawable(R.drawable.laguage));
        fancyIcon.setImageDrawable(getDrawable(R.drawable.fancytext));
        settingIcon.setImageDrawable(getDrawable(R.drawable.setting));

        if (themeButton != null) {
            // Every tab handler builds a new fragment instance and sets all four icons, so the
            // highlight moves away from whichever tab had it.
            themeButton.setOnClickListener(view -> {
                showFragment(new ThemeFragment());
                themeIcon.setImageDrawable(getDrawable(R.drawable.subimg_theme));
                languageIcon.setImageDrawable(getDrawable(R.drawable.laguage));
                fancyIcon.setImageDrawable(getDrawable(R.drawable.fancytext));
                settingIcon.setImageDrawable(getDrawable(R.drawable.setting));

            });
        }

        languageButton.setOnClickListener(view ->
        {
            showFragment(new LanguageFragment());
            themeIcon.setImageDrawable(getDrawable(R.drawable.theme));
            languageIcon.setImageDrawable(getDrawable(R.drawable.subimg_laguage));
            fancyIcon.setImageDrawable(getDrawable(R.drawable.fancytext));
            settingIcon.setImageDrawable(getDrawable(R.drawable.setting));

        });

        fancyTextButton.setOnClickListener(view -> {
            showFragment(new FancyTextFragment());
            themeIcon.setImageDrawable(getDrawable(R.drawable.theme));
            languageIcon.setImageDrawable(getDrawable(R.drawable.laguage));
            fancyIcon.setImageDrawable(getDrawable(R.drawable.subimg_fancytext));
            settingIcon.setImageDrawable(getDrawable(R.drawable.setting));

        });

        settingButton.setOnClickListener(view -> {
            showFragment(new SettingsFragment());
            themeIcon.setImageDrawable(getDrawable(R.drawable.theme));
            languageIcon.setImageDrawable(getDrawable(R.drawable.laguage));
            fancyIcon.setImageDrawable(getDrawable(R.drawable.fancytext));
            settingIcon.setImageDrawable(getDrawable(R.drawable.subimg_setting));
        });
    }

    /**
     * Replaces whatever fragment is in fragment_container with the given one, with no tag and no
     * back-stack entry, and returns true in every case.
     */
    public final boolean showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // put the fragment into the container in place of the current one
        transaction.replace(R.id.fragment_container, fragment, null);
        // commit schedules the transaction rather than running it at once, so the new fragment
        // appears after the current handler returns.
        transaction.commit();
        return true;
    }

    public static final int INITIAL_TAB = 0;

    @Override
    public final void onBackPressed() {
        // Back handling goes wholly to InterstitialAds2, and super is not called.
        InterstitialAds2.handleBackPress(this);
    }

}
