/*
 * Robolectric tests that drive the keyboard app's settings, keyboard height, language and
 * fancy-text screens with clicks, then check the default SharedPreferences, the static AppSettings
 * fields and the views. AppSettings is static and outlives a single test, so setUp starts each
 * test from known values and tearDown puts the defaults back. One test calls tearDown in mid-test
 * to mimic the statics of a fresh process. The helpers build list rows straight from the adapter
 * and fetch the latest dialog, so rows are tapped without a laid-out list. One test starts the
 * SimpleIME service to check that choices made on the screens reach the keyboard.
 */
package com.ralbevio.iemoji.iphonekeyboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.text.InputType;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.FontsActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.KeyboardHeightActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.LanguageActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import app.data.AppSettings;

/** The settings, keyboard height, language and fancy-text screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The default preferences of the Robolectric application. The tests read the screens' stored
     * keys back from it.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Each test starts with no selected languages and portraitHeight at -1, the same values
        // tearDown leaves behind.
        AppSettings.selectedLanguages.clear();
        AppSettings.portraitHeight = -1;
    }

    /** The keyboard's settings are static: put back the defaults the tests changed, for the tests that follow. */
    @After
    public void tearDown() {
        // Chained assignment: all four switches become true.
        AppSettings.autoCapitalizeEnabled = AppSettings.previewEnabled = AppSettings.soundEnabled = AppSettings.suggestionsEnabled = true;
        AppSettings.vibrationEnabled = false;
        AppSettings.selectedLanguages.clear();
        // Chained assignment: the three indices all become 0.
        AppSettings.languageIndex = AppSettings.selectedLanguage = AppSettings.layoutType = 0;
        AppSettings.languageName = "English";
        AppSettings.portraitHeight = -1;
        AppSettings.savedProgress = 25;
    }

    /**
     * Drawables loaded from the same resource share one ConstantState, so comparing the states by
     * reference tells whether the view shows that resource. A view with no drawable throws here
     * rather than returning false.
     */
    static boolean shows(ImageView view, int drawable) {
        Drawable expected = view.getContext().getDrawable(drawable);
        return view.getDrawable().getConstantState() == expected.getConstantState();
    }

    @Test
    public void settingRowsFlipTheSwitchesAndStoreThem() {
        // Fixes every switch first, so each click below flips it to a known value.
        AppSettings.autoCapitalizeEnabled = true;
        AppSettings.previewEnabled = true;
        AppSettings.vibrationEnabled = false;
        AppSettings.soundEnabled = true;
        AppSettings.suggestionsEnabled = true;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(shows(activity.autoCapitalizeCheck, R.drawable.tick));
        assertTrue(shows(activity.vibrateKeyCheck, R.drawable.untick));

        // Rows constran1 to constran5 are clicked once each. Going by the asserts, they toggle
        // caps, preview, vibration, sound and suggestions in that order.
        for (int row : new int[]{R.id.constran1, R.id.constran2, R.id.constran3, R.id.constran4, R.id.constran5}) {
            activity.findViewById(row).performClick();
        }

        // Each read uses the opposite of the expected value as its default. For example,
        // getBoolean("capsEnable", true) gives false only if false was really written.
        assertFalse(prefs.getBoolean("capsEnable", true));
        assertFalse(prefs.getBoolean("prevEnable", true));
        assertTrue(prefs.getBoolean("vibEnable", false));
        assertFalse(prefs.getBoolean("soundEnable", true));
        assertFalse(prefs.getBoolean("suggestionEnable", true));
        assertTrue(shows(activity.autoCapitalizeCheck, R.drawable.untick));
        assertTrue(shows(activity.vibrateKeyCheck, R.drawable.tick));
        assertTrue(shows(activity.suggestionCheck, R.drawable.untick));

        // getNextStartedActivity takes the intent that the click started.
        activity.findViewById(R.id.goKeyboardHeight).performClick();
        assertEquals(KeyboardHeightActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heightStepsAreStoredAndResetGoesBackToTheBase() {
        // With theme 2 stored, the height preview is expected to use kbd03 as its background.
        prefs.edit().putInt("theme_no", 2).commit();
        KeyboardHeightActivity activity = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        ImageView preview = activity.findViewById(R.id.imglivekeyboard);
        SeekBar bar = activity.findViewById(R.id.seekBarHeight);
        assertEquals(R.drawable.kbd03, shadowOf(preview.getBackground()).getCreatedFromResId());
        assertEquals(25, bar.getProgress());

        // setProgress alone is not what gets checked. The test calls onStopTrackingTouch itself,
        // as a lifted finger would, before reading the stored values.
        bar.setProgress(55);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Reset, at progress 40, gives the base height. Progress 55 is expected to add 60 dp,
        // converted to pixels by AppSettings.dpToPx.
        int base = activity.defaultKeyboardHeight;
        int third = base + AppSettings.dpToPx(activity, 60);
        assertEquals(third, prefs.getInt("keyboardHeight", -1));
        assertEquals(55, prefs.getInt("progressDefault", -1));
        // The preview's layout height follows the stored height.
        assertEquals(third, preview.getLayoutParams().height);

        // Opened again, the screen shows the stored step.
        KeyboardHeightActivity again = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        assertEquals(55, ((SeekBar) again.findViewById(R.id.seekBarHeight)).getProgress());

        // Reset restores progress 40 and the base height, both in the preferences and in the
        // static portraitHeight.
        again.findViewById(R.id.btn_resetkeyboard).performClick();
        assertEquals(40, ((SeekBar) again.findViewById(R.id.seekBarHeight)).getProgress());
        assertEquals(40, prefs.getInt("progressDefault", -1));
        assertEquals(base, prefs.getInt("keyboardHeight", -1));
        assertEquals(base, AppSettings.portraitHeight);
    }

    @Test
    public void aNewProcessShowsTheStoredChoicesAndOverwritesNone() {
        // Entries are "Name.index", so Russian.31 must tick list row 31.
        String stored = "[\"Russian.31\",\"Hindi.17\"]";
        prefs.edit().putString("SelectedLanguages", stored).putBoolean("capsEnable", false)
                .putInt("keyboardHeight", 900).putInt("progressDefault", 95).commit();
        // The statics as a new process has them, then the process starts the Application.
        tearDown();
        RuntimeEnvironment.getApplication().onCreate();

        // StartActivity runs as on a cold start. The later check on SelectedLanguages shows that
        // it left the stored list as it was.
        Robolectric.buildActivity(StartActivity.class).setup();
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = languages.findViewById(R.id.lvLangForActivityLang);
        assertTrue(shows((ImageView) row(list, 31).findViewById(R.id.cbSelLangForLanInflater), R.drawable.tick));
        // English is selected by default in a fresh store, so an unticked row 0 shows that the
        // stored list replaced the defaults.
        assertTrue(shows((ImageView) row(list, 0).findViewById(R.id.cbSelLangForLanInflater), R.drawable.untick));
        assertEquals(stored, prefs.getString("SelectedLanguages", null));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(shows(settings.autoCapitalizeCheck, R.drawable.untick));
        KeyboardHeightActivity height = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        // 95 comes from progressDefault, not from the static savedProgress, which tearDown set to
        // 25.
        assertEquals(95, ((SeekBar) height.findViewById(R.id.seekBarHeight)).getProgress());
    }

    /**
     * Builds a fresh row with no convertView, detached from the list. Clicks on it run the
     * listeners the adapter set, and after a click the row must be fetched again to see the
     * change.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tickingALanguageSelectsItAndTheLastOneStays() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvLangForActivityLang);
        // 46 languages. A fresh store gets the three English layouts as its selection.
        assertEquals(46, list.getAdapter().getCount());
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]", prefs.getString("SelectedLanguages", null));

        // Ticking row 3 appends Arabic.3 and makes it the current language (CurrLang and
        // SelectLang 3, layout 0).
        row(list, 3).findViewById(R.id.cbSelLangForLanInflater).performClick();
        assertEquals(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2", "Arabic.3"), AppSettings.selectedLanguages);
        assertEquals(3, prefs.getInt("CurrLang", -1));
        assertEquals(3, prefs.getInt("SelectLang", -1));
        assertEquals(0, prefs.getInt("layout", -1));
        assertTrue(prefs.getString("SelectedLanguages", "").contains("Arabic.3"));
        assertTrue(shows((ImageView) row(list, 3).findViewById(R.id.cbSelLangForLanInflater), R.drawable.tick));

        // Clicking the names of rows 0 to 3 removes the three English entries. Arabic is the only
        // one left when row 3 is clicked, so it stays and the list never becomes empty.
        for (int i = 0; i < 4; i++) {
            row(list, i).findViewById(R.id.tvNameForLangItem).performClick();
        }
        assertEquals(Arrays.asList("Arabic.3"), AppSettings.selectedLanguages);
        assertEquals("[\"Arabic.3\"]", prefs.getString("SelectedLanguages", null));
    }

    /**
     * Reads the rendered text of one row.
     */
    static String text(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textView)).getText().toString();
    }

    /**
     * The position doubles as the item id. getLatestDialog returns the last dialog Robolectric
     * saw, which may be an older one if the click opened none.
     */
    static Dialog tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fancyTextRendersTheTypedTextAndSharesARow() {
        FontsActivity activity = Robolectric.buildActivity(FontsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        ((EditText) activity.findViewById(R.id.textView)).setText("Hi 2");
        // Row 0 maps the letters to other characters and leaves the space and the digit as they
        // are.
        assertEquals("\uD835\uDC21\uD835\uDC22 2", text(list, 0));
        activity.findViewById(R.id.ll_tab_two).performClick();
        // The second tab frames the typed text with fixed decorations.
        assertEquals("★彡 Hi 2 彡★", text(list, 0));
        // Clearing the field makes every row fall back to the placeholder "font style".
        activity.findViewById(R.id.clear).performClick();
        assertEquals("★彡 font style 彡★", text(list, 0));

        Dialog dialog = tapRow(list, 0);
        // Copy puts the row's text on the clipboard, shows a toast (spelled as the app spells it)
        // and closes the dialog.
        dialog.findViewById(R.id.btn_copy_dialog).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("★彡 font style 彡★", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Clipboard Coppied", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Each tap opens a new dialog, since copy closed the last one. WhatsApp gets an intent
        // bound to its package, while share goes through a chooser whose inner intent carries row
        // 1's text.
        tapRow(list, 1).findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        tapRow(list, 1).findViewById(R.id.btn_share_dialog).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("꧁ font style ꧂", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void choicesMadeInTheAppChangeWhatTheKeyboardDoes() {
        // Preview starts on, so the click on constran2 turns it off.
        AppSettings.previewEnabled = true;
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.constran2).performClick();
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        row((ListView) languages.findViewById(R.id.lvLangForActivityLang), 3).findViewById(R.id.cbSelLangForLanInflater).performClick();
        KeyboardHeightActivity height = Robolectric.buildActivity(KeyboardHeightActivity.class).setup().get();
        SeekBar bar = height.findViewById(R.id.seekBarHeight);
        // Progress 90 is expected to give the base height plus 160 dp.
        bar.setProgress(90);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        // The keyboard as Android starts it for a text field.
        EditText field = new EditText(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        // A real input connection from an EditText, with a plain-text editor info.
        InputConnection connection = field.onCreateInputConnection(info);
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        // doStartInput is a hidden InputMethodService method. Calling it by reflection attaches
        // the connection and editor info as the system does before onStartInputView.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        // Runs the work the keyboard posted to the main looper while starting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(height.defaultKeyboardHeight + AppSettings.dpToPx(height, 160), ime.currentKeyboard.getHeight());
        // The keyboard switched to Arabic, the language ticked above, as its first key's label
        // shows.
        assertEquals("ض", String.valueOf(ime.currentKeyboard.getKeys().get(0).label));
        ime.inputView.findViewById(R.id.btn_language).performClick();
        ListAdapter panel = ((ListView) ime.inputView.findViewById(R.id.keyboardlang)).getAdapter();
        // The language panel lists the added Arabic.3 last.
        assertEquals("Arabic.3", panel.getItem(panel.getCount() - 1));
        // The key preview was switched off on the settings screen.
        View keys = ime.inputView;
        // The keyboard is measured 480 px wide, laid out and drawn before the key press, as it
        // would be on screen.
        keys.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keys.layout(0, 0, keys.getMeasuredWidth(), keys.getMeasuredHeight());
        SimpleIME.keyboardView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        ime.onPress(ime.currentKeyboard.getKeys().get(0).codes[0]);
        // No preview popup was created for the press.
        assertEquals(null, SimpleIME.keyboardView.previewPopup);
    }

    @Test
    public void theHubsSettingsLanguageAndFancyTextTabsDoTheSameJobs() {
        AppSettings.soundEnabled = true;
        MainActivityWithFragment hub = Robolectric.buildActivity(MainActivityWithFragment.class).setup().get();
        hub.findViewById(R.id.btn_setting).performClick();
        // Idling commits the fragment transaction the tab button started, so the settings rows
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        // In the hub, constran4 toggles sound, as on SettingActivity.
        hub.findViewById(R.id.constran4).performClick();
        assertFalse(prefs.getBoolean("soundEnable", true));
        assertTrue(shows((ImageView) hub.findViewById(R.id.cbSoundKeyPressForSetting), R.drawable.untick));
        hub.findViewById(R.id.goKeyboardHeight).performClick();
        assertEquals(KeyboardHeightActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        hub.findViewById(R.id.btn_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView languages = hub.findViewById(R.id.lvLangForActivityLang);
        // Clicking a language name also adds it: Catalan.5 follows the three English defaults.
        row(languages, 5).findViewById(R.id.tvNameForLangItem).performClick();
        assertEquals(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2", "Catalan.5"), AppSettings.selectedLanguages);

        hub.findViewById(R.id.btn_fancytext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView fonts = hub.findViewById(R.id.listView);
        ((EditText) hub.findViewById(R.id.textView)).setText("ok");
        assertEquals("\uD835\uDC28\uD835\uDC24", text(fonts, 0));
        Dialog dialog = tapRow(fonts, 0);
        dialog.findViewById(R.id.btn_share_dialog).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).getNextStartedActivity().getAction());
        // Here the dialog stays open after share, unlike the copy on FontsActivity, which closed
        // it.
        assertTrue(dialog.isShowing());
    }
}
