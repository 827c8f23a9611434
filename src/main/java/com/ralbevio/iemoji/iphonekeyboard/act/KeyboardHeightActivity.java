/*
 * Lets the user pick the keyboard height with a seek bar and shows the result on a preview image
 * drawn with the current theme. The base height is one third of the display height. The seek bar's
 * released position picks one of five bands, and each band adds a fixed dp offset to that base
 * height. The chosen height and thumb position are kept in static AppSettings fields and in
 * default shared preferences, and both the seek-bar handler and the reset button write them the
 * same way.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.data.AppSettings;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardHeightActivity extends AppCompatActivity {
    public SeekBar heightSeekBar;
    public ImageView keyboardPreview;
    /**
     * One third of the display height in pixels, computed once in onCreate; every band's height is
     * an offset from it, e.g. a 1920-pixel-high display gives 640.
     */
    public int defaultKeyboardHeight;
    public SharedPreferences preferences;
    /**
     * One editor is made in onCreate and reused by both handlers; each handler ends with apply,
     * which writes the changes in the background.
     */
    public SharedPreferences.Editor prefsEditor;
    public ImageView resetKeyboardButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_keyboard_height);
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, (ViewGroup) findViewById(R.id.llban)));

        Display display = ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division drops the remainder: 2340 pixels gives 780, 1000 gives 333.
        defaultKeyboardHeight = metrics.heightPixels / 3;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = preferences.edit();
        // The toolbar back arrow goes through the same ad-aware back handling as the system back
        // button.
        findViewById(R.id.backpress).setOnClickListener(view -> onBackPressed());
        keyboardPreview = findViewById(R.id.imglivekeyboard);
        resetKeyboardButton = findViewById(R.id.btn_resetkeyboard);
        heightSeekBar = findViewById(R.id.seekBarHeight);
        // theme_no picks one of sixteen preview images, 0 to 15 mapping to kbd01 to kbd16; a
        // missing key counts as 0, and any other value leaves the layout's own background in
        // place.
        switch (preferences.getInt("theme_no", 0)) {
            case 0:
                keyboardPreview.setBackgroundResource(R.drawable.kbd01);
                break;
            case 1:
                keyboardPreview.setBackgroundResource(R.drawable.kbd02);
                break;
            case 2:
                keyboardPreview.setBackgroundResource(R.drawable.kbd03);
                break;
            case 3:
                keyboardPreview.setBackgroundResource(R.drawable.kbd04);
                break;
            case 4:
                keyboardPreview.setBackgroundResource(R.drawable.kbd05);
                break;
            case 5:
                keyboardPreview.setBackgroundResource(R.drawable.kbd06);
                break;
            case 6:
                keyboardPreview.setBackgroundResource(R.drawable.kbd07);
                break;
            case 7:
                keyboardPreview.setBackgroundResource(R.drawable.kbd08);
                break;
            case 8:
                keyboardPreview.setBackgroundResource(R.drawable.kbd09);
                break;
            case 9:
                keyboardPreview.setBackgroundResource(R.drawable.kbd10);
                break;
            case 10:
                keyboardPreview.setBackgroundResource(R.drawable.kbd11);
                break;
            case 11:
                keyboardPreview.setBackgroundResource(R.drawable.kbd12);
                break;
            case 12:
                keyboardPreview.setBackgroundResource(R.drawable.kbd13);
                break;
            case 13:
                keyboardPreview.setBackgroundResource(R.drawable.kbd14);
                break;
            case 14:
                keyboardPreview.setBackgroundResource(R.drawable.kbd15);
                break;
            case 15:
                keyboardPreview.setBackgroundResource(R.drawable.kbd16);
                break;
        }
        // A maximum of 100 splits the range into the five 20-point bands used when the thumb is
        // released.
        heightSeekBar.setMax(100);
        // A portraitHeight of -1 means no height has been chosen yet; the first visit takes the
        // base height and puts the thumb at 25, which lies in band 1, the band that also maps to
        // the base height.
        if (AppSettings.portraitHeight == -1) {
            AppSettings.portraitHeight = this.defaultKeyboardHeight;
            heightSeekBar.setProgress(25);
        } else {
            // Otherwise the thumb returns to the last progress recorded by either handler, and
            // portraitHeight keeps the height already chosen.
            heightSeekBar.setProgress(AppSettings.savedProgress);
        }
        // The preview's parent must be a RelativeLayout for these
        // params to apply.
        keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppSettings.portraitHeight));
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Dragging changes nothing; the height is recomputed only when the touch ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Example: progress 55 is above 40 and at most 60, so it is step 2 and the height
            // becomes the base height plus AppSettings.dpToPx for 60.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = heightSeekBar.getProgress();
                // map the progress onto five height steps of 20 points each
                int step = progress <= 20 ? 0
                        : (progress <= 40 ? 1
                        : (progress <= 60 ? 2
                        : (progress <= 80 ? 3
                        : (progress <= 100 ? 4 : 0))));
                switch (step) {
                    case 0:
                        // Band 0 is the only one that shrinks the keyboard, taking 20 dp off the
                        // base height; bands 2 to 4 add 60, 110 and 160 dp.
                        AppSettings.portraitHeight = defaultKeyboardHeight - AppSettings.dpToPx(getApplicationContext(), 20.0F);
                        break;
                    case 1:
                        AppSettings.portraitHeight = defaultKeyboardHeight;
                        break;
                    case 2:
                        AppSettings.portraitHeight = defaultKeyboardHeight + AppSettings.dpToPx(getApplicationContext(), 60.0F);
                        break;
                    case 3:
                        AppSettings.portraitHeight = defaultKeyboardHeight + AppSettings.dpToPx(getApplicationContext(), 110.0F);
                        break;
                    case 4:
                        AppSettings.portraitHeight = defaultKeyboardHeight + AppSettings.dpToPx(getApplicationContext(), 160.0F);
                        break;
                    default:
                        AppSettings.portraitHeight = defaultKeyboardHeight;
                        break;
                }
                // The static values and the two preference keys are updated together, so the
                // stored height and thumb position stay paired.
                AppSettings.savedProgress = progress;
                prefsEditor.putInt("keyboardHeight", AppSettings.portraitHeight);
                prefsEditor.putInt("progressDefault", progress);
                prefsEditor.apply();
                // A new RelativeLayout params object replaces the old one, which makes the preview
                // lay out again at the chosen height.
                keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppSettings.portraitHeight));
            }
        });
        // Reset returns the preview to the base height. Progress 40 still falls inside step 1, so
        // the thumb lands on the step that matches that height, and that position is stored.
        resetKeyboardButton.setOnClickListener(view -> {
            heightSeekBar.setProgress(40);
            int progress = heightSeekBar.getProgress();
            AppSettings.portraitHeight = defaultKeyboardHeight;
            keyboardPreview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppSettings.portraitHeight));
            AppSettings.savedProgress = progress;
            // These are the same keys the seek-bar handler writes, so a reset leaves the same
            // state as releasing the thumb at 40.
            prefsEditor.putInt("keyboardHeight", AppSettings.portraitHeight);
            prefsEditor.putInt("progressDefault", progress);
            prefsEditor.apply();
        });
    }

    @Override
    public final void onBackPressed() {
        // Super is never called, so whether and when the screen closes is decided by
        // InterstitialAds2.
        InterstitialAds2.handleBackPress(this);
    }
}
