/*
 * Robolectric tests that drive SimpleIME the way Android starts it and check what each keyboard
 * feature writes into a real EditText. start() seeds preferences and AppSettings, builds a host
 * activity with a focused text field, hands the field's input connection to the service through
 * its InputMethod interface, and shows the input view. type(), tap() and touchUp() feed keys,
 * clicks and touch releases to the service, and they idle the main looper after each one so posted
 * work runs before the assertions read the field. AsyncTasks run inline unless a test swaps the
 * executor. AppSettings statics and SimpleIME.keyboardView are shared by the service and the
 * assertions.
 */
package com.ralbevio.iemoji.iphonekeyboard.ime2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListAdapter;

import app.data.AppSettings;
import app.data.ShakeSensor;
import app.util2.EmojiData;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SearchActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** Emoji, word hints, templates, voice, search and shake on the keyboard service as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class Ime2FeaturesTest {
    final Context app = RuntimeEnvironment.getApplication();
    SimpleIME ime;
    EditText field;

    /** A text field with the keyboard on it: service created, input started, input view shown. */
    void start(int imeOptions) {
        // Every AsyncTask body runs on the calling thread, so the dictionary load at startup and
        // the lookup on each keystroke finish before the next assertion. A test that sets another
        // executor keeps it until it sets this one again.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // commit() writes synchronously, so loadSettings on the next line already sees auto-spell
        // on. typedWordFillsTheHintBar... depends on this to watch the spell-checker probe switch
        // it off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAutoSpellEnable", true).commit();
        // Settings are loaded before the service is created, because the service reads AppSettings
        // fields.
        AppSettings.loadSettings(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(host);
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setImeOptions(imeOptions);
        host.setContentView(field);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // The field fills info from its input type and ime options and returns the connection the
        // service commits into, which is why text() shows the service's output.
        InputConnection ic = field.onCreateInputConnection(info);
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
        ime.onStartInputView(info, false);
        idle();
    }

    void idle() {
        // Runs the main-looper tasks that are due now. Tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(String s) {
        for (char c : s.toCharArray()) {
            // Each character is sent as its own key code, with a one-element codes array, as a
            // single key press would be.
            ime.onKey(c, new int[]{c});
            idle();
        }
    }

    void tap(int id) {
        // Works only after start(), which builds inputView.
        ime.inputView.findViewById(id).performClick();
        idle();
    }

    String text() {
        return field.getText().toString();
    }

    /** A touch released on a view (the emoji cells commit on touch-up). */
    static void touchUp(View v) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are the same. A lone ACTION_UP at (1,1) with no
        // preceding down is enough, because the cells commit on release.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void emojiButtonShowsTheGridWhoseCellsCommitTheirEmojiAndAnyKeyReturnsToLetters() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        tap(R.id.btn_emoji);
        assertEquals(View.VISIBLE, ime.headerLayout.getVisibility());
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        assertEquals(ime.contentLayout, ime.candidateGrid.getParent());
        ListAdapter people = ime.candidateGrid.getAdapter();
        // The first category's adapter has 133 cells. Cell 3 commits EmojiData.firstCategory[3].
        assertEquals(133, people.getCount());
        touchUp(people.getView(3, null, ime.candidateGrid));
        assertEquals(EmojiData.firstCategory[3], text());

        // The tab swaps the grid's adapter rather than the grid, so candidateGrid is read again.
        tap(R.id.emojis_tab_1_car);
        ListAdapter places = ime.candidateGrid.getAdapter();
        assertEquals(70, places.getCount());
        // The cells' art is found by name: tr1..tr70.
        assertNotEquals(0, app.getResources().getIdentifier("tr70", "drawable", app.getPackageName()));
        touchUp(places.getView(0, null, ime.candidateGrid));
        assertEquals(EmojiData.firstCategory[3] + EmojiData.fourthCategory[0], text());

        tap(R.id.emojis_tab_1_delete); // a surrogate pair goes as one
        assertEquals(EmojiData.firstCategory[3], text());

        // A letter key leaves the emoji view: the letter is committed after the emoji and the
        // letter keyboard shows again.
        type("a");
        assertNull(ime.candidateGrid.getParent());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        assertEquals(EmojiData.firstCategory[3] + "a", text());
    }

    /** The input view laid out as in the keyboard's window (as wide as a display, at most 1440 px high); its height. */
    int layOut() {
        View v = ime.inputView;
        // The width is exactly 720 px and the height is at most 1440 px. The view is then laid out
        // at its measured size, so getTop and getBottom hold real positions.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v.getHeight();
    }

    @Test
    public void emojiGridKeepsTheKeyboardsHeightWithItsTabsBelow() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // The height with the letter keyboard showing is compared with the height after the emoji
        // grid replaces it.
        int keyboard = layOut();
        tap(R.id.btn_emoji);
        assertEquals(keyboard, layOut());
        // the grid's parent (contents1) stands at the top of the tabs' parent
        assertEquals(ime.candidateGrid.getBottom(), ime.headerLayout.getTop());
    }

    /** The dictionary file the app's screens put in the app's files, for the keyboard's language. */
    void dictionary(String... words) throws Exception {
        // The file is saved as files/dictionaries/English.txt, one word per line with no trailing
        // newline.
        File dir = new File(app.getFilesDir(), "dictionaries");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "English.txt"))) {
            out.write(String.join("\n", words).getBytes());
        }
        // The list is emptied so that the load at start() fills it from this file alone. The test
        // checks this with a size of 6 for six words.
        AppSettings.dictionaryList.clear();
    }

    ArrayList<String> hints() {
        ListAdapter a = ime.horizontalList.getAdapter();
        ArrayList<String> items = new ArrayList<>();
        // Items are cast to String. A non-String item would throw ClassCastException.
        for (int i = 0; i < a.getCount(); i++) items.add((String) a.getItem(i));
        return items;
    }

    /** A finger tap on the hint bar's cell at index, the bar laid out 480 px wide. */
    void tapHint(int index) {
        HorizontalListView bar = ime.horizontalList;
        // Measuring and laying out the bar at 480×60 gives its child cells positions. The tap goes
        // to the centre x of the chosen cell at y 30, the middle of the bar.
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 60);
        View cell = bar.getChildAt(index);
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the bar sees a short tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 30, 0));
        idle();
    }

    @Test
    public void typedWordFillsTheHintBarFromTheDictionaryAndATapReplacesIt() throws Exception {
        dictionary("helmet", "hello", "he", "help", "world", "dont");
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // No spell checker here: the probe switches auto-spell off and says so.
        assertFalse(AppSettings.isAutoSpellEnable);
        assertEquals("Please! Enable Android Spell Checker From Android Setting", ShadowToast.getTextOfLatestToast());
        assertEquals(6, AppSettings.dictionaryList.size()); // loaded by LoadDictionaryTask

        type("hel");
        assertEquals(View.VISIBLE, ime.hintWordLayout.getVisibility());
        // The typed stem comes first in quotes, then the dictionary words that start with it. "he"
        // is shorter than the stem and is not offered, and "world" and "dont" do not match.
        assertEquals(Arrays.asList("\"hel\"", "help", "hello", "helmet"), hints());
        tapHint(2);
        // Index 2 is "hello". It replaces "hel" and comes back capitalised with a trailing space,
        // since it is the field's first word.
        assertEquals("Hello ", text());

        type("dont"); // a word pair: the contraction is offered next to it
        assertEquals(Arrays.asList("dont", "don't"), hints());

        type(" zqx");
        // A word with no match is offered as itself, followed by a "Touch to add" cell. Tapping
        // index 1 adds the word to AppSettings.userWords.
        assertEquals(Arrays.asList("zqx", "Touch to add"), hints());
        tapHint(1);
        assertTrue(AppSettings.userWords.contains("zqx"));
        type(" zq"); // the added word is offered again
        assertTrue(hints().contains("zqx"));
    }

    @Test
    public void aPickedHintReplacesOnlyTheWordBeforeTheCursor() throws Exception {
        dictionary("helmet", "hello", "he", "help");
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        // Submitted tasks are dropped, so the lookup never delivers. Tapping cell 0 then leaves
        // the typed "hel" unchanged.
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the lookup still running: the bar holds its blank cell
        type("hel");
        tapHint(0);
        assertEquals("hel", text());

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        field.setText("!");
        field.setSelection(0); // text after the cursor stays
        type("hel");
        tapHint(2);
        // Only "hel" before the cursor is replaced: "Hello " is inserted ahead of the kept "!".
        assertEquals("Hello !", text());
    }

    /** Lets the list filter's worker thread finish and post its result. */
    void awaitFilter(ListAdapter adapter, int count) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, for about 2 s in all. It returns without failing on
        // timeout, and the assertions that follow report the mismatch.
        for (int i = 0; i < 200 && adapter.getCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void templateButtonListsTemplatesTypingFiltersATapCommitsAndNoMatchSavesTheText() throws Exception {
        // The templates are stored as a string set under "templates".
        PreferenceManager.getDefaultSharedPreferences(app).edit() // as the app's start screen stores them
                .putStringSet("templates", new HashSet<>(Arrays.asList("Hello!", "How are you?", "Call me later."))).commit();
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        tap(R.id.btn_template);
        assertEquals(View.VISIBLE, SimpleIME.suggestionContainer.getVisibility());
        ListAdapter list = ime.suggestionList.getAdapter();
        // The list starts with every template that start() loaded into AppSettings.
        assertEquals(AppSettings.templates.size(), list.getCount());

        // While the template list is open, typed letters filter it instead of reaching the field.
        // Only "How are you?" contains "how" ignoring case.
        type("how");
        awaitFilter(list, 1);
        assertEquals("How are you?", list.getItem(0));
        // Clicking textView1 in a row commits that template and a space.
        list.getView(0, null, ime.suggestionList).findViewById(R.id.textView1).performClick();
        idle();
        assertEquals("How are you? ", text());
        // 13 is the 12 characters of "How are you?" plus the space.
        assertEquals(13, field.getSelectionStart()); // the cursor after the template

        tap(R.id.btn_template);
        // "see u" matches no template, so the results panel with the add button shows instead.
        // addTemplate saves the typed text both to AppSettings.templates and to the preference
        // set.
        type("see u");
        awaitFilter(ime.suggestionList.getAdapter(), 0);
        assertEquals(View.VISIBLE, ime.resultsPanel.getVisibility());
        tap(R.id.addTemplate);
        assertTrue(AppSettings.templates.contains("see u"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getStringSet("templates", null).contains("see u"));
    }

    @Test
    public void voiceButtonShowsTheVoicePanelWhoseMicCommitsTheFirstResult() {
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        tap(R.id.btn_voice);
        assertEquals(View.VISIBLE, ime.customMenuLayout.getVisibility());
        assertEquals(View.GONE, SimpleIME.keyboardView.getVisibility());
        // Checking the toggle starts listening. The recognizer intent asks for at most 3 results.
        ime.speechToggle.setChecked(true);
        idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals(3, shadowOf(recognizer).getLastRecognizerIntent().getIntExtra("android.speech.extra.MAX_RESULTS", 0));
        // End of speech shows "Please Wait". The results then commit only the first string of the
        // list.
        shadowOf(recognizer).triggerOnEndOfSpeech();
        assertEquals("Please Wait", ime.messageView.getText().toString());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals("good morning", text());

        ime.speechToggle.setChecked(true);
        shadowOf(recognizer).triggerOnEndOfSpeech();
        // Recognizer errors become messages: ERROR_NETWORK shows "Network Error" and
        // ERROR_SPEECH_TIMEOUT shows "No Speech Input".
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("Network Error", ime.messageView.getText().toString());
        ime.speechToggle.setChecked(true); // an error while still listening
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        assertEquals("No Speech Input", ime.messageView.getText().toString());

        // The panel's delete removes one character, turning "good morning" into "good mornin". The
        // abc button brings the letter keyboard back.
        ime.customMenuLayout.findViewById(R.id.btn_voicedelete).performClick();
        assertEquals("good mornin", text());
        ime.customMenuLayout.findViewById(R.id.btn_voiceabc).performClick();
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
        tap(R.id.btn_voice); // opened again: the last panel's recognizer is let go
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    @Test
    public void searchButtonOpensTheSearchBoxWhoseGoSearchesTheWebAndBackClosesIt() {
        start(EditorInfo.IME_ACTION_GO);
        tap(R.id.btn_Search);
        // Robolectric records started activities without launching them, so SearchActivity is
        // built from the recorded intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, open).setup();
        assertTrue(AppSettings.isSearchActive);

        // With search active the typed text goes to the search box. The -4 key then opens a web
        // search with the query URL-encoded: a space becomes %20 and & becomes %26.
        type("cats & dogs");
        ime.onKey(-4, new int[]{-4});
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=cats%20%26%20dogs", web.getDataString());
        // Running the search also finishes the search screen.
        assertTrue(search.get().isFinishing());

        search = Robolectric.buildActivity(SearchActivity.class, open).setup();
        // Back handled by the service clears isSearchActive and finishes the search screen.
        ime.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); // Back, while the keyboard is up
        assertFalse(AppSettings.isSearchActive);
        assertTrue(search.get().isFinishing());
        search = Robolectric.buildActivity(SearchActivity.class, open).setup();
        // Losing window focus finishes the search screen too.
        search.get().onWindowFocusChanged(false);
        assertTrue(search.get().isFinishing());
    }

    @Test
    public void shakeRestoresTheTextFromBeforeTheLastDeleteRun() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is registered before start() so the service finds one when it looks.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeSensor.INSTANCE.setSensorAvailable(null); // a fresh process: the sensor is looked for again
        start(EditorInfo.IME_ACTION_UNSPECIFIED);
        type("good night");
        // Two -5 keys delete two characters, turning "good night" into "good nig".
        ime.onKey(-5, new int[]{-5});
        ime.onKey(-5, new int[]{-5});
        assertEquals("good nig", text());
        // A resting sample is followed 300 ms later by one with x 12 and y 8. That pair restores
        // the text from before the delete run.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, 9.8f}).setTimestamp(1_000_000_000L).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{12f, 8f, 9.8f}).setTimestamp(1_300_000_000L).build());
        assertEquals("good night", text());
        // The cursor is at 10, the end of "good night".
        assertEquals(10, field.getSelectionStart());
        // The same shake's next strong sample, 50 ms later, restores nothing more.
        ime.onKey(-5, new int[]{-5});
        ime.onKey(-5, new int[]{-5});
        // A sample 50 ms after the restoring one leaves the text at "good nig" after two more
        // deletes.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, 9.8f}).setTimestamp(1_350_000_000L).build());
        assertEquals("good nig", text());
    }
}
