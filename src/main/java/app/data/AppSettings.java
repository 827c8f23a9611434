package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.KeyboardRefresher;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;

import org.json.JSONArray;

import app.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * The keyboard's settings, held statically and shared by the keyboard service and the app screens.
 * This is also the class the code names {@code app.util2.KeyboardSettings}: one class, with the
 * names the keyboard service reads. Names that other code uses for the same member are listed on
 * each member ("also: ..."), so that callers can be pointed at the name here.
 */
public final class AppSettings {

    private AppSettings() {
    }

    // ---- switches of the settings screen (preferences capsEnable, prevEnable, vibEnable, soundEnable, suggestionEnable)

    /** Auto-capitalisation. Also: capsEnabled, autoCapEnabled, isAutoCapitalizeEnabled, autoCapsEnabled, autoShift. */
    public static boolean autoCapitalizeEnabled = true;
    /** Key preview popup. Also: prevEnabled, popupKeyEnabled, popupEnabled, isPopupEnabled. */
    public static boolean previewEnabled = true;
    /** Haptic feedback on key press. Also: vibrateEnabled, isVibrateEnabled. */
    public static boolean vibrationEnabled = false;
    /** Key click sound. Also: isSoundEnabled. */
    public static boolean soundEnabled = true;
    /** Hint words while typing. Also: suggestionEnabled, isSuggestionEnabled. */
    public static boolean suggestionsEnabled = true;
    /** Volume passed to AudioManager.playSoundEffect; -1 means the system's key click volume. */
    public static float soundVolume = -1.0f;

    // ---- language and layout

    /**
     * Language index 0-45 (preference CurrLang); selects the letter page. Also: currentLang,
     * currentLanguage, keyboardType (ScaledKeyboard), backgroundType, SimpleIME.8's layoutIndex and
     * SimpleIME.10's layoutVariant.
     */
    public static int languageIndex = 0;
    /**
     * Layout type 0-4 (preference layout): default, 3-key, layout3, right-hand, left-hand. Also:
     * layout, keyboardLayout, layoutIndex (LanguageAdapter2) and SimpleIME.8's layoutVariant.
     */
    public static int layoutType = 0;
    /** The enabled languages as "Name.N" (preference SelectedLanguages, JSON). Also: enabledLanguages, languageCodes. */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    /** Position of the current language within selectedLanguages (preference SelectLang). Also: selectedLang, selectedLanguageIndex. */
    public static int selectedLanguage = 0;
    /** The keyboard's language panel list (keyboardlang) over selectedLanguages. */
    public static LanguageAdapter languageAdapter;
    /** Name of the current language, e.g. "English(AZERTY)"; names its dictionary file. Also: currentLangName, currentLanguageName, dictionaryName. */
    public static String languageName = "English";

    // ---- theme

    /** Keyboard theme 0-20 (preference theme_no). Also: themeNumber. */
    public static int themeNo = 0;
    /** The theme last picked on the theme screen. Also: currentTheme. */
    public static int selectedThemeIndex = 0;
    /** A photo background is in use instead of a theme. Also: premium, solidBackground. */
    public static boolean useKeyboardImage = false;
    /** Mode of the theme screen; set to 0 after applying a theme. */
    public static int selectedMode = 0;
    /** Key label style 0-42; see MyKeyboardView.isCompactKeyMode. */
    public static int keyboardStyle = 0;
    /** 0 draws key labels bold. */
    public static int boldKeys = 1;
    /** Key label colour per theme. */
    public static String[] keyColors = {
            "#000000", "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF",
            "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF"};
    public static String[] keyColorsFallback = keyColors;
    /** Key preview text colour per theme. */
    public static String[] previewColors = {
            "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000",
            "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000",
            "#000000", "#000000", "#000000", "#000000", "#000000"};
    public static String[] previewColorsFallback = previewColors;
    /** Landscape preview placement: -1 or a value compared with previewThreshold. */
    public static int previewMode = -1;
    public static int previewThreshold = 0;

    // ---- sizes

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    /** Keyboard height in px chosen on the height screen (preference keyboardHeight), or -1. Also: keyboardHeight. */
    public static int portraitHeight = -1;
    /** Landscape keyboard height in px, or -1 for half the screen. */
    public static int landscapeHeight = -1;
    /** The last landscape default height. */
    public static int savedHeight = -1;
    /** Position of the height screen's seek bar (preference progressDefault). Also: progress. */
    public static int savedProgress = 25;

    // ---- words, dictionary, templates

    /** The app's files directory; dictionaries live in its "dictionaries" folder. Also: filesPath. */
    public static String dataDir = "";
    /** Words of the current language's dictionary. Also: dictionaryWords. */
    public static ArrayList<String> dictionaryList = new ArrayList<>();
    public static boolean dictionaryLoaded = false;
    /** Words of the "english.txt" asset (start-up loader). */
    public static ArrayList<String> wordList = new ArrayList<>();
    public static boolean wordsLoaded = false;
    /** Text templates of the keyboard's template panel (preference templates). */
    public static ArrayList<String> templates = new ArrayList<>();
    /** Words the user added from the hint bar. */
    public static ArrayList<String> userWords = new ArrayList<>();
    /** The text typed while the template panel filters. */
    public static String typedWord = "";
    /** Spell-checker probe on (preference isAutoSpellEnable). */
    public static boolean isAutoSpellEnable = true;
    public static int spellCheckLevel = 0;
    /** Hints are looked up for the typed word. */
    public static boolean spellCheckEnabled = true;
    public static boolean lowerCaseLookup = true;
    public static boolean wordPairsEnabled = true;

    // ---- keyboard state

    /** The keyboard's search screen (SearchActivity) is open. Also: closeOnBack, googleSearchEnabled, isSearchDisabled. */
    public static boolean isSearchActive = false;
    /** A panel replaced the keys. Also: isVoiceActive, candidatePanelShown. */
    public static boolean menuOpen = false;
    /** The keys need redrawing after the next key. */
    public static boolean keyRefreshPending = false;
    /** The keyboard's input view (anchor of the key preview popup). Also: rootView. */
    public static android.view.View currentInputView;
    public static boolean ready = false;
    public static boolean userActive = false;
    public static boolean wordStarted = false;
    public static String suggestionText = "";
    public static int headerStyle = 0;
    public static int defaultValue = 0;
    public static int currentMode = 0;
    public static int notificationId = 0;

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Reads the stored settings into the fields above. */
    public static void loadSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        autoCapitalizeEnabled = prefs.getBoolean("capsEnable", true);
        previewEnabled = prefs.getBoolean("prevEnable", true);
        vibrationEnabled = prefs.getBoolean("vibEnable", false);
        soundEnabled = prefs.getBoolean("soundEnable", true);
        suggestionsEnabled = prefs.getBoolean("suggestionEnable", true);
        isAutoSpellEnable = prefs.getBoolean("isAutoSpellEnable", true);
        themeNo = prefs.getInt("theme_no", 0);
        selectedThemeIndex = themeNo;
        languageIndex = prefs.getInt("CurrLang", 0);
        selectedLanguage = prefs.getInt("SelectLang", 0);
        layoutType = prefs.getInt("layout", 0);
        portraitHeight = prefs.getInt("keyboardHeight", -1);
        savedProgress = prefs.getInt("progressDefault", 25);
        String json = prefs.getString("SelectedLanguages", null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                selectedLanguages.clear();
                for (int i = 0; i < array.length(); i++) {
                    selectedLanguages.add(array.getString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (selectedLanguage >= 0 && selectedLanguage < selectedLanguages.size()) {
            String name = selectedLanguages.get(selectedLanguage);
            languageName = name.substring(0, name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.'));
        }
        Set<String> stored = prefs.getStringSet("templates", null);
        if (stored != null) {
            templates.clear();
            templates.addAll(stored);
        }
        dataDir = context.getFilesDir().getAbsolutePath();
    }

    /** Screen size, files directory and the stored settings, for the keyboard service. */
    public static void loadResources(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        loadSettings(context);
    }

    /** The keyboard service's language panel: a list of the enabled languages. */
    public static void attachService(SimpleIME ime) {
        languageAdapter = new LanguageAdapter(ime, selectedLanguages);
    }

    /** The default templates. */
    public static void loadTemplates() {
        templates.addAll(Arrays.asList("Hello!", "How are you?", "I am on my way.", "Call me later.",
                "Thank you!", "See you soon.", "Happy birthday!", "Good morning", "Good night"));
    }

    /** Dictionary and added words that begin with the given text (ignoring case). */
    public static ArrayList<String> findWords(String prefix) {
        ArrayList<String> found = new ArrayList<>();
        String p = prefix.toLowerCase();
        ArrayList<String> words = new ArrayList<>(dictionaryList);
        words.addAll(userWords);
        for (String word : words) {
            if (word.toLowerCase().startsWith(p)) {
                found.add(word);
            }
        }
        return found;
    }

    public static boolean useLowerCase() {
        return lowerCaseLookup;
    }

    public static boolean isWordPairsEnabled() {
        return wordPairsEnabled;
    }

    /** Stores selectedLanguages as the JSON preference SelectedLanguages. Also: saveLanguageCodes. */
    public static void saveLanguages(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString())
                .commit();
    }

    /** Stores the changed selection of languages. */
    public static void refreshLanguages(Context context) {
        saveLanguages(context);
    }

    /** Makes theme number theme the keyboard's theme; a keyboard on screen redraws its keys in it. */
    public static void applyTheme(Context context, int theme) {
        themeNo = theme;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("theme_no", theme).commit();
        if (SimpleIME.keyboardView != null) {
            SimpleIME.keyboardView.post(new KeyboardRefresher());
        }
    }
}
