/*
 * Starts SimpleIME much as the framework does and types into a real EditText through the field's
 * own InputConnection. Typing uses the same key codes the keyboard view sends. The start sequence
 * is: store the given preferences, load them into AppSettings, build a focused host activity with
 * the field, take its InputConnection, call the hidden doStartInput by reflection, then
 * onStartInputView. Each key is followed by an idle, so posted work runs before the next key.
 * Tests check the field's text, the shown page by the label of its first key, the key preview
 * popup and sounds, the toolbar menu and the theme colours. The keyboard view lives in the static
 * SimpleIME.keyboardView, so a test reads it after each start.
 */
package com.ralbevio.iemoji.iphonekeyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import app.data.AppSettings;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.MyKeyboardView;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;


import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The keyboard service as Android starts it, typing into a real text field's InputConnection. */
@RunWith(RobolectricTestRunner.class)
public class ImeKeyboardTest {
    final Context app = RuntimeEnvironment.getApplication();
    SimpleIME ime;
    EditText field;
    /**
     * Every editor action code the field receives, in order, so a test can see whether Enter sent
     * an action.
     */
    final List<Integer> actions = new ArrayList<>();

    /** Stored settings (as the app's screens store them), then a text field with the keyboard on it. */
    void start(int imeOptions, Object... prefs) {
        // Arguments are key/value pairs: a Boolean value is stored with putBoolean and any other
        // value is cast to Integer; an odd count throws out of bounds and a non-Integer value
        // throws ClassCastException.
        for (int i = 0; i < prefs.length; i += 2) {
            if (prefs[i + 1] instanceof Boolean) pref().putBoolean((String) prefs[i], (Boolean) prefs[i + 1]).commit();
            else pref().putInt((String) prefs[i], (Integer) prefs[i + 1]).commit();
        }
        // Reads the stored preferences into AppSettings before the service is created.
        AppSettings.loadSettings(app);
        // The window focus lets the field take focus and open an input connection as it would on a
        // device.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        // actions.add always returns true, so the listener reports any action except IME_NULL as
        // handled.
        field.setOnEditorActionListener((v, action, event) -> actions.add(action) && action != EditorInfo.IME_NULL);
        field.setImeOptions(imeOptions);
        if (imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED) field.setSingleLine(); // else multi-line: Enter is a new line
        host.setContentView(field);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        info.imeOptions = imeOptions;
        InputConnection ic = field.onCreateInputConnection(info);
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        // doStartInput is not public, so it is reached by reflection; false marks a fresh start,
        // not a restart.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        idle();
    }

    android.content.SharedPreferences.Editor pref() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void key(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
            idle();
        }
    }

    void type(String s) {
        for (char c : s.toCharArray()) key(c);
    }

    /** Presses the shown page's key that bears the label. */
    void press(String label) {
        // Presses every key on the page with that label, each followed by an idle; a key with no
        // label compares as "null".
        for (Keyboard.Key k : ime.currentKeyboard.getKeys()) if (label.equals(String.valueOf(k.label))) key(k.codes[0]);
    }

    String text() {
        return field.getText().toString();
    }

    String firstKey() {
        // The first key's label tells the pages apart: "q", "Q", "1", "[" and so on.
        return String.valueOf(ime.currentKeyboard.getKeys().get(0).label);
    }

    /** Lays the input view out and draws the keys once, as the window would. */
    void draw() {
        View v = ime.inputView;
        // Exactly 480 px wide with the height left open, so the view takes its own keyboard
        // height.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        SimpleIME.keyboardView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void inputViewIsTheThemesFrameWithTheEnglishPageAtAThirdOfTheScreen() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "theme_no", 5);
        assertEquals(0xFF1F2937, ((ColorDrawable) ime.inputView.getBackground()).getColor()); // mykeyboard1
        assertTrue(ime.inputView.findViewById(R.id.keyboard) == SimpleIME.keyboardView);
        assertEquals(View.VISIBLE, ime.inputView.findViewById(R.id.mainMenuLay).getVisibility());
        assertEquals("q", firstKey());
        // The default height is a third of the display, for example 640 on a 1920-pixel-high
        // screen; currentLayoutIndex holds that same number.
        int third = app.getResources().getDisplayMetrics().heightPixels / 3;
        assertEquals(third, ime.currentLayoutIndex);
        assertEquals(third, ime.currentKeyboard.getHeight());
    }

    @Test
    public void heightChosenOnTheHeightScreenSizesTheKeyboard() {
        // A stored keyboardHeight replaces the default third.
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "keyboardHeight", 300);
        assertEquals(300, ime.currentKeyboard.getHeight());
    }

    @Test
    public void shiftGivesOneCapitalAndShiftOnTheCapsPageLocksCaps() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        type("hi");
        // Shift turns the page to capitals (first key "Q"); one letter later it is back to lower
        // case, giving "hiAb".
        key(-1);
        assertEquals("Q", firstKey());
        type("ab");
        assertEquals("hiAb", text());
        assertEquals("q", firstKey());
        // Shift followed by -978903 keeps capitals for "cd"; one more shift releases them, so "e"
        // stays lower case.
        key(-1, -978903);
        type("cd");
        key(-1);
        type("e");
        assertEquals("hiAbCDe", text());
    }

    @Test
    public void hardwareKeysTypeThroughTheSameKeys() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        type("a");
        // Shift held around B gives a capital, and releasing shift before C gives lower case
        // again.
        ime.onKeyDown(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
        ime.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        ime.onKeyUp(KeyEvent.KEYCODE_SHIFT_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT));
        ime.onKeyDown(KeyEvent.KEYCODE_C, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C));
        assertEquals("aBc", text()); // 'B' is character 66, which is not a delete
    }

    @Test
    public void withAutoCapsOffShiftLocksUntilPressedAgain() {
        // With capsEnable off, shift does not release after one letter: "ab" comes out as "AB"
        // until shift is pressed again.
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "capsEnable", false);
        key(-1);
        type("ab");
        key(-1);
        type("c");
        assertEquals("ABc", text());
    }

    @Test
    public void autoCapitalAtTheStartOfAFieldAndAfterEnter() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // Leaving the number page and returning to letters at the field's start still leaves the
        // page capitalised, so "ab" becomes "Ab"; Enter (-4) in this multi-line field inserts a
        // newline and capitalises again.
        key(-6003, -2830);
        type("ab");
        key(-4);
        type("cd");
        assertEquals("Ab\nCd", text());
    }

    @Test
    public void deleteSpaceAndEnterActions() {
        start(EditorInfo.IME_ACTION_SEARCH);
        // The emoji is a surrogate pair of two chars, so selection 3 is the end of the text and
        // one delete removes both chars.
        field.setText("a\uD83D\uDE00");
        field.setSelection(3);
        key(-5);
        assertEquals("a", text());
        key(-5, 'x', 32);
        assertEquals("x ", text());
        // In a single-line search field Enter sends IME_ACTION_SEARCH to the listener and adds no
        // text.
        key(-4);
        assertEquals("[" + EditorInfo.IME_ACTION_SEARCH + "]", actions.toString());
        assertEquals("x ", text());
        field.setSelection(0); // nothing before the cursor to delete: the next key still types
        key(-5, 'y');
        assertEquals("yx ", text());
    }

    @Test
    public void numberShiftSymbolPagesAndBackToLetters() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // Walks the page chain by key codes and checks each page by its first key: "1", "[", "~",
        // "¡", "α", "①", back to "1", then "q"; text typed across pages still lands in the field.
        key(-6003);
        assertEquals("1", firstKey());
        type("1");
        key(-1763);
        assertEquals("[", firstKey());
        type("#");
        key(-1762);
        assertEquals("~", firstKey());
        key(-978902);
        assertEquals("¡", firstKey());
        key(-9789020);
        assertEquals("α", firstKey());
        key(-972550);
        assertEquals("①", firstKey());
        key(-6002);
        assertEquals("1", firstKey());
        key(-2830);
        assertEquals("q", firstKey());
        type("z");
        assertEquals("1#z", text());
    }

    @Test
    public void threeKeyLayoutsNumberKeyOpensItsNumberPageAndABCReturns() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // The language button opens the layout chooser, and its second button switches to another
        // layout type.
        ime.inputView.findViewById(R.id.btn_language).performClick();
        ime.inputView.findViewById(R.id.setKeyboardLay2Btn).performClick(); // layout type 1
        press("123");
        assertEquals("1", firstKey());
        type("7");
        press("ABC");
        assertEquals("q", firstKey());
        type("a");
        assertEquals("7a", text());
    }

    @Test
    public void keyPreviewShowsOnPressAndHidesAfterRelease() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "theme_no", 2, "soundEnable", true, "vibEnable", true);
        draw();
        List<Integer> sounds = new ArrayList<>();
        // An AudioManager subclass records the effects that would play, so the test can see which
        // key sound was used.
        ime.audioManager = new AudioManager(app) {
            @Override
            public void playSoundEffect(int effect, float volume) {
                sounds.add(effect);
            }
        };
        ime.onPress('q');
        TextView preview = (TextView) SimpleIME.keyboardView.previewPopup.getContentView();
        assertTrue(SimpleIME.keyboardView.previewPopup.isShowing());
        assertEquals("q", preview.getText().toString());
        assertEquals(Color.parseColor(AppSettings.previewColors[2]), preview.getCurrentTextColor());
        ime.onRelease('q');
        // Within 30 ms of release the popup is dropped, not just hidden; the space key shows no
        // preview but plays the spacebar sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertNull(SimpleIME.keyboardView.previewPopup);
        ime.onPress(32);
        assertNull(SimpleIME.keyboardView.previewPopup);
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_SPACEBAR), sounds);

        // A finger sliding off its key, here to the left, hides the preview too.
        MyKeyboardView kv = SimpleIME.keyboardView;
        shadowOf(kv).callOnAttachedToWindow();               // as the input window attaches it: touch handling starts
        ime.onPress('w');
        kv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 20, 0));
        // The move is more than one key width to the left of the down point, off the pressed key.
        kv.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 199 - kv.keyWidth, 20, 0));
        assertNull(kv.previewPopup);
    }

    @Test
    public void previewFollowsItsOwnSettingNotTheSoundOne() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "prevEnable", false);
        draw();
        ime.onPress('q');
        assertNull(SimpleIME.keyboardView.previewPopup);
        // A second start with the preview on and sound off shows that only prevEnable controls the
        // popup.
        start(EditorInfo.IME_ACTION_UNSPECIFIED, "prevEnable", true, "soundEnable", false);
        draw();
        ime.onPress('q');
        assertTrue(SimpleIME.keyboardView.previewPopup.isShowing());
    }

    @Test
    public void toolbarMenuOpensTheAppSettingsAndTheEditPad() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        ime.inputView.findViewById(R.id.btnTheme).performClick();
        // The toolbar's theme button opens a menu whose theme entry starts
        // MainActivityWithFragment with flgbool set.
        ime.customMenuLayout.findViewById(R.id.btnTheme).performClick();
        Intent opened = shadowOf(ime).getNextStartedActivity();
        assertEquals(MainActivityWithFragment.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("flgbool", false));
        ime.inputView.findViewById(R.id.btnTheme).performClick(); // closes the emptied menu
        ime.inputView.findViewById(R.id.btnTheme).performClick();
        ime.customMenuLayout.findViewById(R.id.btnSetting).performClick();
        assertTrue(shadowOf(ime).getNextStartedActivity().getBooleanExtra("backflg", false));
        ime.inputView.findViewById(R.id.btnTheme).performClick();
        ime.inputView.findViewById(R.id.btnTheme).performClick();
        ime.customMenuLayout.findViewById(R.id.btnEdit).performClick();
        // The edit entry swaps in the edit pad, whose first key is "Select All".
        assertEquals("Select All", firstKey());
        type("hello");
        // -2257 moves the cursor to the start (0) and -2259 to the end (5), as the assertions
        // trace.
        key(-2257);
        assertEquals(0, field.getSelectionStart());
        key(-2259);
        assertEquals(5, field.getSelectionStart());
        // These three keys leave the field empty and put "hello" on the clipboard.
        key(-2250, -2260, -2252);
        assertEquals("", text());
        assertEquals("hello", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // These keys leave "hell", one character short of the clipboard text.
        key(-2262, -2264);
        assertEquals("hell", text());
        // -2256 leaves the edit pad for another page.
        key(-2256);
        assertFalse("Select All".equals(firstKey()));
        ime.inputView.findViewById(R.id.closeImeButton).performClick();
        assertFalse(SimpleIME.isPopupVisible);
    }

    @Test
    public void eachThemeColoursTheKeysAndPreviewAndAPhotoReplacesTheBackground() throws Exception {
        // Themes 0 to 15, each indexing AppSettings.keyColors for the key paint and previewColors
        // for the preview text.
        for (int theme = 0; theme < 16; theme++) {
            start(EditorInfo.IME_ACTION_UNSPECIFIED, "theme_no", theme);
            draw();
            assertEquals(Color.parseColor(AppSettings.keyColors[theme]), SimpleIME.keyboardView.paint.getColor());
            ime.onPress('w');
            TextView preview = (TextView) SimpleIME.keyboardView.previewPopup.getContentView();
            assertEquals(Color.parseColor(AppSettings.previewColors[theme]), preview.getCurrentTextColor());
        }
        // A PNG at files/keyboard_image.png makes the next start draw it as the contents
        // background instead of the theme colour.
        try (FileOutputStream out = new FileOutputStream(app.getFilesDir() + "/keyboard_image.png")) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        assertTrue(ime.contentsLayout.getBackground() instanceof BitmapDrawable);
    }
}
