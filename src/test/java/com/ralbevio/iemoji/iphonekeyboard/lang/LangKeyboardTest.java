/*
 * Robolectric tests for SimpleIME's languages: the language panel, the layout chooser, the shift
 * and caps-lock pages, and the key pages for every language. start() writes the preference keys
 * the service reads, then creates the service and its input view and starts input on a plain text
 * field. press() and code() send keys by label or by code and let a second of looper time pass.
 * assertShows() compares the page on screen with a Keyboard freshly inflated from the expected
 * XML, one key at a time, through keys(). The service's page arrays (defaultLayouts, capsLayouts3
 * and the others) are indexed by language index.
 */
package com.ralbevio.iemoji.iphonekeyboard.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The keyboard's languages: language panel, letter pages, layout types, shift and caps lock. */
@RunWith(RobolectricTestRunner.class)
public class LangKeyboardTest {
    private SimpleIME ime;
    private EditText field;
    private SharedPreferences prefs;
    /**
     * Read by start() as the "capsEnable" preference, so a test must set it before calling
     * start().
     */
    private boolean autoCaps = true;

    /** Enables German, Russian and Thai as the app's language screen stores them, then starts the keyboard for a field. */
    private void start(int lang) {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Each enabled entry pairs a name with a language index; "German.14" is index 14. CurrLang
        // is that index, and SelectLang is a position in this list.
        prefs.edit().putString("SelectedLanguages", "[\"German.14\",\"Russian.31\",\"Thai.37\"]")
                .putInt("CurrLang", lang).putInt("SelectLang", 0).putInt("layout", 0).putBoolean("capsEnable", autoCaps).commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(host);
        host.setContentView(field);
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        // The input view is created and set before input starts, so inputView and keyboardView
        // exist when onStartInputView runs.
        ime.setInputView(ime.onCreateInputView());
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        idle();
    }

    private static void idle() {
        // Unlike a plain idle(), this advances the clock one second, so work posted with a delay
        // of up to a second also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Keys of a page as "code:label ..." */
    private static String keys(Keyboard k) {
        StringBuilder b = new StringBuilder();
        // Only the first code and the label of each key are recorded, so two pages match when
        // their keys agree in order on both. A null label appears as "null".
        for (Keyboard.Key key : k.getKeys()) b.append(key.codes[0]).append(':').append(key.label).append(' ');
        return b.toString();
    }

    private void assertShows(int xmlId) {
        // The expected page is inflated with the service as the context.
        assertEquals(keys(new Keyboard(ime, xmlId)), keys(SimpleIME.keyboardView.getKeyboard()));
    }

    /** Presses the key with this label on the page the keyboard shows. */
    private void press(String label) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            // Labels are CharSequences, so contentEquals compares their text. The first key with
            // that label wins.
            if (key.label != null && label.contentEquals(key.label)) {
                // Press, key and release are sent in the order KeyboardView sends them, so shift
                // state set on press or release is kept.
                ime.onPress(key.codes[0]);
                ime.onKey(key.codes[0], key.codes);
                ime.onRelease(key.codes[0]);
                idle();
                return;
            }
        }
        throw new AssertionError(label + " not on " + keys(SimpleIME.keyboardView.getKeyboard()));
    }

    private void code(int code) {
        ime.onKey(code, new int[]{code});
        idle();
    }

    @Test
    public void panelListsEnabledLanguagesAndEachTypesItsOwnLetters() {
        start(14);
        ime.inputView.findViewById(R.id.btn_language).performClick();
        assertEquals(View.VISIBLE, ime.emojiPanel.getVisibility());
        ListView list = ime.inputView.findViewById(R.id.keyboardlang);
        ListAdapter rows = list.getAdapter();
        assertEquals(3, rows.getCount());
        // The CurrLang expected for each row, in the stored order. The row position itself is the
        // SelectLang expected.
        int[] index = {14, 31, 37};
        String[] names = {"German", "Russian", "Thai"};
        // After a switch the keyboard shifts once (auto-capitals), so the first letter comes from
        // the language's caps page and the second from its letter page.
        String[][] letters = {{"Ü", "ü"}, {"Ж", "ж"}, {"ฎ", "ก"}};
        for (int i = 0; i < 3; i++) {
            View row = rows.getView(i, null, list);
            assertEquals(names[i], ((android.widget.TextView) row.findViewById(R.id.tvLangForKeypadLangItem)).getText().toString());
            row.findViewById(R.id.tvLangForKeypadLangItem).performClick();
            idle();
            assertEquals(index[i], prefs.getInt("CurrLang", -1));
            assertEquals(i, prefs.getInt("SelectLang", -1));
            // After a switch the caps page shows. Pressing one capital brings back the letter
            // page.
            assertShows(ime.capsLayouts3[index[i]]);
            press(letters[i][0]);
            assertShows(ime.defaultLayouts[index[i]]);
            press(letters[i][1]);
        }
        // Each language contributes its capital and then its small letter, in row order.
        assertEquals("ÜüЖжฎก", field.getText().toString());
    }

    @Test
    public void layoutChooserOffersTheLanguagesLayoutsAndEachShowsItsPage() {
        autoCaps = false; // no shift after a choice: the page shown is the chosen layout's own
        start(0);
        code('a'); // (an empty field would shift the letters back)
        // Each layout type's numeric page. Type 1 has none, and the loop skips it.
        int[] numeric = {R.xml.numeric_querty, 0, R.xml.layout3_numeric_querty, R.xml.right_numeric_querty, R.xml.left_numeric_querty};
        for (int type = 0; type < 5; type++) {
            GridView grid = openLayoutMenu();
            assertEquals(5, grid.getAdapter().getCount());
            grid.getAdapter().getView(type, null, grid).findViewById(R.id.btnItemForCustomGrid).performClick();
            idle();
            assertEquals(type, prefs.getInt("layout", -1));
            // Type 1 shows the three-key page. The other types all show the default letter page.
            assertShows(type == 1 ? ime.threeKeyLayouts[0] : ime.defaultLayouts[0]);
            if (type != 1) {
                // Code -6003 shows the layout type's numeric page, and -2830 is sent before the
                // next choice.
                code(-6003);
                assertShows(numeric[type]);
                code(-2830);
            }
        }
        // Layout 2 ("3 keys") in the language panel, for a language that has it
        ime.inputView.findViewById(R.id.setKeyboardLay2Btn).performClick();
        idle();
        assertEquals(1, prefs.getInt("layout", -1));
        assertShows(ime.threeKeyLayouts[0]);
    }

    @Test
    public void languagesWithoutAlternateLayoutsOfferOnlyTheDefault() {
        start(37);
        // Language 37 offers only the default layout, and the panel hides the three-key button for
        // it.
        assertEquals(1, openLayoutMenu().getAdapter().getCount());
        View lay2 = ime.inputView.findViewById(R.id.setKeyboardLay2Btn);
        ime.inputView.findViewById(R.id.btn_language).performClick();
        assertEquals(View.GONE, lay2.getVisibility());
        ListView list = ime.inputView.findViewById(R.id.keyboardlang);
        // Clicking langselected in row 0 switches to German, which brings back the button and a
        // two-entry chooser.
        list.getAdapter().getView(0, null, list).findViewById(R.id.langselected).performClick(); // German
        idle();
        ime.inputView.findViewById(R.id.btn_language).performClick();
        assertEquals(View.VISIBLE, lay2.getVisibility());
        assertEquals(2, openLayoutMenu().getAdapter().getCount());
    }

    private GridView openLayoutMenu() {
        ime.inputView.findViewById(R.id.btnTheme).performClick();
        ime.customMenuLayout.findViewById(R.id.btnLayout).performClick();
        // The popup is the first child of customMenuLayout, and the grid is the popup's first
        // child.
        ViewGroup popup = (ViewGroup) ime.customMenuLayout.getChildAt(0);
        return (GridView) popup.getChildAt(0);
    }

    @Test
    public void shiftAndCapsLockReachTheLanguagesCapsPages() {
        start(31);
        assertShows(ime.defaultLayouts[31]);
        // -1 shows the caps page for one capital. -1 followed by -978903 locks caps, and the page
        // stays after two letters until another -1.
        code(-1);
        assertShows(ime.capsLayouts3[31]);
        press("Ж"); // one capital, then back to the letters
        assertShows(ime.defaultLayouts[31]);
        code(-1);
        code(-978903);
        assertShows(ime.capsOnLayouts3[31]);
        press("Я");
        press("Я");
        assertShows(ime.capsOnLayouts3[31]);
        code(-1);
        assertShows(ime.defaultLayouts[31]);
        press("я");
        assertEquals("ЖЯЯя", field.getText().toString());
    }

    /** Every language's pages in the four families: rows, shift codes, lowercase letter codes, capitals on caps pages. */
    @Test
    public void everyLanguageHasItsPagesInTheFourFamilies() {
        start(0);
        // Languages 0 to 45. Languages 21, 37 and 44 have 5 rows and the others 4.
        for (int lang = 0; lang < 46; lang++) {
            int rows = lang == 21 || lang == 37 || lang == 44 ? 5 : 4;
            // Each entry pairs a page with the shift code it must carry. Letter, three-key and
            // caps-lock pages carry -1, and the two caps families carry -978903.
            int[][] family = {{ime.defaultLayouts[lang], -1}, {ime.threeKeyLayouts[lang], -1},
                    {ime.capsLayouts3[lang], -978903}, {ime.capsLayouts1[lang], -978903},
                    {ime.capsOnLayouts3[lang], -1}, {ime.capsOnKey3Layouts[lang], -1}};
            for (int f = 0; f < family.length; f++) {
                Keyboard k = new Keyboard(ime, family[f][0]);
                int y = -1, rowCount = 0, shift = 0;
                for (Keyboard.Key key : k.getKeys()) {
                    // Keys in a row share y, so each new y counts one more row. This relies on
                    // getKeys() listing keys row by row.
                    if (key.y != y) { rowCount++; y = key.y; }
                    int c = key.codes[0];
                    assertTrue(lang + ": code 66", c != 66);
                    // The last shift code on the page is the one checked against the family.
                    if (c == -1 || c == -978903) shift = c;
                    // Letter codes other than 304 must already be lowercase. On caps families (f ≥
                    // 2), a Latin, Greek or Cyrillic key must be labelled with its uppercase, for
                    // example code ж with label Ж.
                    if (c > 0 && c != 304 && Character.isLetter(c)) {
                        assertEquals(lang + ": lowercase code", Character.toLowerCase(c), c);
                        Character.UnicodeScript script = Character.UnicodeScript.of(c);
                        if (f >= 2 && (script == Character.UnicodeScript.LATIN || script == Character.UnicodeScript.GREEK
                                || script == Character.UnicodeScript.CYRILLIC)) {
                            assertEquals(lang + ": capital", String.valueOf((char) Character.toUpperCase(c)), String.valueOf(key.label));
                        }
                    }
                }
                assertEquals(lang + ": rows", rows, rowCount);
                assertEquals(lang + ": shift", family[f][1], shift);
            }
        }
    }
}
