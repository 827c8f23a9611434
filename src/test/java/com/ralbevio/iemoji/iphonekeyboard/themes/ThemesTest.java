/*
 * Robolectric tests of the tabbed theme screen: switching tabs, the theme grid, the gate that
 * shows the input-method picker, the preview dialog and applying a theme. PickerShadow replaces
 * InputMethodManager.showInputMethodPicker and only counts calls. setUp resets that count and the
 * theme statics, builds the activity and idles the main looper so the first fragment is attached.
 * Whether a tap on the grid opens the picker or the preview depends on the default_input_method
 * secure setting, which makeDefaultKeyboard points at SimpleIME. Image loading and applying finish
 * off the main thread, so those tests poll with a 20 ms sleep and idle, up to 200 times (about 4
 * s).
 */
package com.ralbevio.iemoji.iphonekeyboard.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import app.data.AppSettings;
import app.settings.FancyTextFragment;
import app.settings.LanguageFragment;
import app.settings.SettingsFragment;
import app.theme.ThemeFragment;

/** The tabs screen, the theme grid, the picker gate, the preview and applying a theme. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThemesTest.PickerShadow.class)
public class ThemesTest {

    /** Counts input-method picker requests (the framework's picker is a system dialog). */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static because the count must be readable from the test class. setUp zeroes it so each
         * test counts only its own calls.
         */
        static int shown;
        /**
         * Counts the call instead of opening the system dialog.
         */
        @Implementation protected void showInputMethodPicker() { shown++; }
    }

    private MainActivityWithFragment activity;

    @Before
    public void setUp() {
        PickerShadow.shown = 0;
        // Both statics are reset before the activity is built, so the grid and previews start from
        // theme 0 without the user's image.
        AppSettings.selectedThemeIndex = 0;
        AppSettings.useKeyboardImage = false;
        activity = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        // Commits the initial fragment transaction. Without it, tab() would still be null.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment currently shown in the container.
     */
    private Fragment tab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Robolectric records which resource a drawable was loaded from, so the tests compare resource
     * ids instead of pixels.
     */
    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    private GridView grid() {
        return tab().requireView().findViewById(R.id.lvThemeForActivityTheme);
    }

    private void tapTheme(int position) {
        // Passes a null view, with the position doubling as the id. This works only while the
        // grid's click handler does not use the view.
        grid().performItemClick(null, position, position);
    }

    private void makeDefaultKeyboard() {
        // Makes SimpleIME the default input method, which the tap gate checks.
        Settings.Secure.putString(activity.getContentResolver(), "default_input_method",
                new ComponentName(activity, SimpleIME.class).flattenToString());
    }

    @Test
    public void homeOpensTheTabsWhoseFourTabsSwapTheFragmentsAndBackLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.btnn_themestore).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivityWithFragment.class.getName(), opened.getComponent().getClassName());
        // Rebuilds the activity from the exact intent Home sent, so the screen opens as it would
        // from there.
        activity = Robolectric.buildActivity(MainActivityWithFragment.class, opened).setup().get();
        idle();
        assertTrue(tab() instanceof ThemeFragment);
        activity.findViewById(R.id.btn_language).performClick();
        idle();
        assertTrue(tab() instanceof LanguageFragment);
        activity.findViewById(R.id.btn_fancytext).performClick();
        idle();
        assertTrue(tab() instanceof FancyTextFragment);
        activity.findViewById(R.id.btn_setting).performClick();
        idle();
        assertTrue(tab() instanceof SettingsFragment);
        // The selected tab shows its highlighted icon, while the theme tab goes back to its plain
        // one.
        assertEquals(R.drawable.subimg_setting, resId(((ImageView) activity.findViewById(R.id.select_setting)).getDrawable()));
        assertEquals(R.drawable.theme, resId(((ImageView) activity.findViewById(R.id.select_theme)).getDrawable()));
        activity.findViewById(R.id.btn_themeload).performClick();
        idle();
        assertTrue(tab() instanceof ThemeFragment);

        activity.findViewById(R.id.backpress).performClick();
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridHasOneCellPerThemeAssetWithTheMarkerOnTheSelectedTheme() throws Exception {
        // Set after setUp built the activity. The marker still lands on cell 3 because getView
        // runs after this.
        AppSettings.selectedThemeIndex = 3;
        GridView grid = grid();
        // One cell for each entry under assets/themes.
        assertEquals(activity.getAssets().list("themes").length, grid.getAdapter().getCount());
        View selected = grid.getAdapter().getView(3, null, grid);
        View other = grid.getAdapter().getView(4, null, grid);
        assertEquals(View.VISIBLE, selected.findViewById(R.id.imageviewselect).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.imageviewselect).getVisibility());
        // the theme image and its background arrive through Universal Image Loader's threads
        ImageView theme = selected.findViewById(R.id.imageviewbackground);
        ImageView overlay = selected.findViewById(R.id.imageviewoverkey);
        // Polls until both images arrive from the loader's threads, or about 4 s have passed.
        for (int i = 0; i < 200 && (theme.getDrawable() == null || overlay.getDrawable() == null); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(theme.getDrawable() != null && overlay.getDrawable() != null);
    }

    @Test
    public void tapWhileAnotherKeyboardIsDefaultOnlyShowsThePicker() {
        // Some other input method is the default.
        Settings.Secure.putString(activity.getContentResolver(), "default_input_method",
                "com.android.inputmethod.latin/.LatinIME");
        tapTheme(2);
        assertEquals(1, PickerShadow.shown);
        assertNull(ShadowDialog.getLatestDialog());
        // The tap only counted a picker request. No dialog opened and no theme was flagged as
        // chosen.
        assertFalse(((ThemeFragment) tab()).theme2Selected);
    }

    @Test
    public void previewIsDrawnWithTheTappedThemeAndKeysFlashTheirPopup() {
        makeDefaultKeyboard();
        // Cell 5 is expected to preview with keyboard_bg06 and key_unpresed5, as the asserts below
        // pin.
        tapTheme(5);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals(0, PickerShadow.shown);
        assertEquals(R.drawable.keyboard_bg06, resId(preview.findViewById(R.id.keyboard_preview_bg).getBackground()));
        assertEquals(R.drawable.key_unpresed5, resId(((ImageView) preview.findViewById(R.id.img_keybg_q)).getDrawable()));
        assertEquals(0xffffffff, ((TextView) preview.findViewById(R.id.txt_preview_q)).getCurrentTextColor());

        // Tapping the q key shows its popup image and letter.
        preview.findViewById(R.id.rel_preview_q).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.img_popup_q).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.txt_popup_q).getVisibility());
        // Advancing the clock 200 ms is enough for the popup to hide again.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, preview.findViewById(R.id.img_popup_q).getVisibility());

        preview.findViewById(R.id.backpress).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void applyStoresTheThemeAndTheKeyboardDrawsIt() throws Exception {
        makeDefaultKeyboard();
        tapTheme(7);
        Dialog preview = ShadowDialog.getLatestDialog();
        preview.findViewById(R.id.btn_applytheme).performClick();
        // Apply finishes asynchronously. The toast is the sign that it is done, so the test polls
        // for it before checking.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_no", 0));
        assertEquals(7, AppSettings.selectedThemeIndex);
        assertFalse(preview.isShowing());
        // Applying sets RESULT_OK on the hosting activity and closes the preview.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Theme Apply Successfully",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast)).getText().toString());

        // the keyboard service, started afterwards, draws its keys in theme 7
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        // Unlike the settings test, no input connection is attached. Only the view is started.
        ime.onStartInputView(new EditorInfo(), false);
        idle();
        View keys = SimpleIME.keyboardView;
        keys.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keys.layout(0, 0, keys.getMeasuredWidth(), keys.getMeasuredHeight());
        // Measured, laid out and drawn so that the view's paint holds the theme color checked
        // below.
        keys.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        assertEquals(7, AppSettings.themeNo);
        // The key paint uses color 7 from AppSettings.keyColors.
        assertEquals(Color.parseColor(AppSettings.keyColors[7]), SimpleIME.keyboardView.paint.getColor());
    }

    @Test
    public void withTheUsersKeyboardImageTheGridShowsItAndApplyLeavesTheKeyboardThemeAlone() throws Exception {
        // Puts a 4×4 PNG where the theme screen looks for the user's keyboard image.
        try (FileOutputStream out = new FileOutputStream(activity.getFilesDir() + "/keyboard_image.png")) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppSettings.useKeyboardImage = true;
        AppSettings.themeNo = 0;
        // Reopening the theme tab makes a new fragment, which reads the image now that
        // useKeyboardImage is true.
        activity.findViewById(R.id.btn_themeload).performClick();
        idle();
        ThemeFragment themes = (ThemeFragment) tab();
        View cell = grid().getAdapter().getView(1, null, grid());
        // The cell's overlay shows the bitmap the fragment loaded, in place of the theme's own
        // image.
        assertEquals(themes.keyboardImage, ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.imageviewoverkey)).getDrawable()).getBitmap());

        makeDefaultKeyboard();
        tapTheme(9);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_applytheme).performClick();
        // Polls until apply has stored index 9.
        for (int i = 0; i < 200 && AppSettings.selectedThemeIndex != 9; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_no", 0));
        // theme_no becomes 9, but themeNo stays 0, so the keyboard keeps the user's image.
        assertEquals(0, AppSettings.themeNo);
    }
}
