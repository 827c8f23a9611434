/*
 * Shows the keyboard settings screen. After the ads and toolbar are set up, each of five tick
 * images is drawn from its matching static AppSettings flag, and each of five rows gets a click
 * listener that receives this activity. The editor and the five ImageView fields are public and
 * are assigned in onCreate, before any listener is attached.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import app.ads.InterstitialAds2;
import app.ads.NativeBannerConfig;
import app.data.AppSettings;
import app.ads.NativeBannerAds;
import app.ui.SecondToggleClickListener;
import app.ui.SettingClickFive;
import app.ui.SettingClickFour;
import app.ui.SettingClickThree;
import app.ui.ToggleClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevio.iemoji.iphonekeyboard.R;

public class SettingActivity extends AppCompatActivity {

    /**
     * An editor over the default shared preferences, created once in onCreate; nothing here
     * applies or commits it.
     */
    public SharedPreferences.Editor prefEditor;


    public ImageView autoCapitalizeCheck;

    public ImageView popupKeyCheck;

    public ImageView vibrateKeyCheck;

    public ImageView soundKeyCheck;

    public ImageView suggestionCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();


        InterstitialAds2.showOnCreate(this);


        ViewGroup adsContainer = findViewById(R.id.adsContainer);

        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, adsContainer));


        ((TextView) findViewById(R.id.toolbar_title)).setText("iKeyboard Settings");

        findViewById(R.id.backpress).setOnClickListener(v -> {
            onBackPressed();
        });

        // The lookups pair with the AppSettings flags below: auto-capitalize, popup preview,
        // vibration, sound and suggestions.
        this.autoCapitalizeCheck = findViewById(R.id.cbAutoCapitalizationForSetting);
        this.popupKeyCheck = findViewById(R.id.cbPopupKeyPressForSetting);
        this.vibrateKeyCheck = findViewById(R.id.cbVibrateKeyPressForSetting);
        this.soundKeyCheck = findViewById(R.id.cbSoundKeyPressForSetting);
        this.suggestionCheck = findViewById(R.id.cbSuggetionKeyPressForSetting);

        // Opens the keyboard height screen.
        findViewById(R.id.goKeyboardHeight).setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, KeyboardHeightActivity.class));
        });

        // A true flag shows the tick drawable and a false one the untick drawable. The flags are
        // read only here, when the screen is created.
        this.suggestionCheck.setImageDrawable(AppSettings.suggestionsEnabled
                ? getDrawable(R.drawable.tick) : getDrawable(R.drawable.untick));


        this.soundKeyCheck.setImageDrawable(AppSettings.soundEnabled
                ? getDrawable(R.drawable.tick) : getDrawable(R.drawable.untick));

        this.vibrateKeyCheck.setImageDrawable(AppSettings.vibrationEnabled
                ? getDrawable(R.drawable.tick) : getDrawable(R.drawable.untick));

        this.popupKeyCheck.setImageDrawable(AppSettings.previewEnabled
                ? getDrawable(R.drawable.tick) : getDrawable(R.drawable.untick));

        this.autoCapitalizeCheck.setImageDrawable(AppSettings.autoCapitalizeEnabled
                ? getDrawable(R.drawable.tick) : getDrawable(R.drawable.untick));


        // The rows are numbered 1 to 5; what each one does on a click is defined by the listener
        // passed to it.
        findViewById(R.id.constran1).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.constran2).setOnClickListener(new SecondToggleClickListener(this));
        findViewById(R.id.constran3).setOnClickListener(new SettingClickThree(this));
        findViewById(R.id.constran4).setOnClickListener(new SettingClickFour(this));
        findViewById(R.id.constran5).setOnClickListener(new SettingClickFive(this));
    }

    @Override
    public final void onBackPressed() {
        // As on the ringtone screen, back is passed to handleBackPress without calling super here.
        InterstitialAds2.handleBackPress(this);

    }
}
