package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.text.method.MetaKeyKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;
import app.adapter.EmojiAdapter;
import app.adapter.HintAdapter;
import app.adapter.LanguageAdapter;
import app.adapter.SuggestionAdapter;
import app.data.AppSettings;
import app.data.ImeActionCallback;
import app.data.ShakeSensor;
import app.data.VibratorHelper;
import app.data.WordDictionary;
import app.keyboard.ScaledKeyboard;
import com.ralbevio.iemoji.iphonekeyboard.AppOptimizeController;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;
import com.ralbevio.iemoji.iphonekeyboard.act.SearchActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;
import ime.listeners.EmptyClickListener;
import ime.listeners.KeyboardHelper;
import ime.listeners.OpenMainBackClickListener;
import ime.listeners.OpenMainClickListener;
import ime.listeners.RateUsListener;
import ime.listeners.RunImeActionClickListener;
import ime.listeners.ShowEditorClickListener;
import ime.listeners.ToggleEmojiGridClickListener;
import ime.listeners.ToggleEmojiPopupClickListener;
import tasks.LoadDictionaryTask;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Input method service that handles hardware and on-screen keys, emoji panel toggling and layout
 * switching. It is also the keyboard view's action listener, a speech recognition listener, an
 * action callback and a spell checker session listener, so all those callbacks are delivered to
 * this one instance. Static fields point at the most recently created service and its keyboard
 * view, so other classes can reach the running keyboard.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener, ImeActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * Static so listeners and other classes can reach the view. Every branch of the theme switch
     * in onCreateInputView reassigns it, so after each view build it points at the view from the
     * latest inflation, and the earlier view is no longer referenced here.
     */
    public static MyKeyboardView keyboardView;
    /** The template panel (fl_template). */
    public static FrameLayout suggestionContainer;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed service.
     * suggestionClickListener reads the editor's extracted text through it rather than through the
     * enclosing instance.
     */
    public static SimpleIME instance;
    /**
     * Written by the layout loaders: setShiftedKeyboard sets it true, while setNormalKeyboard and
     * updateKeyboardLayout both set it false, even though updateKeyboardLayout loads the caps
     * tables. This class only writes it.
     */
    public static boolean shifted = false;
    /**
     * These statics are shared by every instance and live as long as the process, so each view
     * creation resets them. isKeyboardReady starts true, so the template panel counts as hidden
     * until something shows it.
     */
    public static boolean isKeyboardReady = true;
    /** True while the template panel is shown. */
    public static boolean isCapitalized = false;
    /**
     * Set by the add-template button and cleared by the close button, the template button and code
     * -5000. While it is set, the next character typed first empties currentWord and then clears
     * the flag, so the template filter starts from that character.
     */
    public static boolean isPopupVisible = false;
    public static boolean isPendingReset;
    /**
     * The word typed so far that feeds the template filter. It is reset to "" whenever a
     * character is typed while the template panel is not visible.
     */
    public static String currentWord = "";
    public static boolean stateFlag, modeFlag;

    // ----------------- Keyboard helper variables ----------------------------------

    public AudioManager audioManager;
    /**
     * Meta-key state for hardware keys. MetaKeyKeyListener advances it in onKeyDown and onKeyUp,
     * and onStartInputView zeroes it when the input view starts fresh rather than restarting.
     */
    public long metaState;
    /**
     * Shared VibratorHelper instance. setupViews fills its vibrator only when none is set yet.
     * onPress uses it only for a non-negative vibrationDuration, and the constructor fixes that at
     * -1, so key taps use view haptic feedback instead.
     */
    public VibratorHelper vibratorHelper;
    /**
     * Default shared preferences, fetched on the first onCreateInputView and reused after that.
     * The layout type, the template set and the auto-spell flag are written through prefsEditor.
     */
    public SharedPreferences preferences;
    /**
     * A fresh editor is taken from preferences before each write and committed synchronously with
     * commit, so the value is on disk before the next line runs.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds whichever overlay replaces the keyboard: the popup menu or the voice panel. Code that
     * fills it clears its children first, and its height is set from the keyboard's last laid-out
     * height so the overlay takes the same space.
     */
    public RelativeLayout customMenuLayout;
    /**
     * Special-key icons loaded in onCreateInputView from theme-indexed arrays. shiftIcon,
     * deleteIcon, spaceIcon, doneIcon and backgroundDrawable are the only icons this class assigns
     * to keys, and each layout loader reapplies them whenever it builds a new layout.
     */
    public Drawable shiftIcon;
    public Drawable spaceIcon;
    public int keyboardState;
    public Drawable deleteIcon;
    public Drawable doneIcon;
    public Drawable backgroundDrawable;
    public Drawable previewDrawable, keyDrawable, keyPressedDrawable, specialKeyDrawable, wallpaperDrawable;
    /**
     * Parent (contents1) into which candidateGrid is added. Every path that adds a grid removes
     * the previous candidateGrid first, and onKey removes it at the start of each key, which is
     * how any key press closes the emoji grid.
     */
    public RelativeLayout contentLayout;
    /**
     * Outer container that receives the custom background image read from the app's files
     * directory, in onCreateInputView and again in onEvaluateInputViewShown.
     */
    public RelativeLayout contentsLayout;
    /**
     * Root of the inflated keyboard UI. setupViews, setupEmojiTabs and togglePanel look up child
     * views by id in it, so it must be inflated before any of them runs.
     */
    public View inputView;
    /**
     * Header row shown only with the emoji grid opened by code -5000; the menu, voice panel,
     * language panel, tab buttons and onKey all hide it again.
     */
    public LinearLayout headerLayout;
    /**
     * The layout the view shows or is about to show. Each layout switch replaces it, and the icon
     * loops and refreshKeyIcons iterate its keys, so it must be built before they run.
     * loadKeyboardLayout builds it without giving it to the view.
     */
    public ScaledKeyboard currentKeyboard;
    /** The language panel (keyboardly). */
    public LinearLayout emojiPanel;
    /**
     * Editing pad container. Opening the menu or voice panel and code -2256 hide it and remove its
     * children.
     */
    public RelativeLayout optionPad;
    /**
     * mainMenuLayout and hintWordLayout alternate: updateWordFromCursor shows the hint bar and
     * hides the main menu while a word is typed, and delete, Enter, a word end, an added word or a
     * failed lookup swap them back.
     */
    public RelativeLayout mainMenuLayout;
    public RelativeLayout topLayout;
    public LinearLayout hintWordLayout;
    /**
     * Hint bar list. DetectTask replaces its adapter on each lookup, and its item taps go to
     * suggestionClickListener.
     */
    public HorizontalListView horizontalList;
    public RelativeLayout resultsPanel;
    public ListView suggestionList;
    /**
     * Adapter over AppSettings.templates for the template panel, rebuilt when that panel opens and
     * when a template is added. The delete, character and hint paths check it for null and the
     * panel for visibility before they refilter it with currentWord.
     */
    public SuggestionAdapter suggestionController;
    /**
     * Toggle on the voice panel. Checking it starts listening with pendingIntent, unchecking it
     * stops listening, and onEndOfSpeech and onError uncheck it from code. Each showVoiceInput
     * call replaces it with the new panel's toggle.
     */
    public ToggleButton speechToggle;
    public CustomTextView messageView;
    public ProgressBar progressBar;
    /**
     * Recognition request rebuilt in showVoiceInput: English language preference, the web-search
     * language model and at most 3 results.
     */
    public Intent pendingIntent;
    /**
     * The five emoji category buttons, added in setupViews. highlightTab reads each button's tag
     * as an index into the pressed and unpressed icon arrays, so tags rather than list positions
     * decide the icons.
     */
    public ArrayList<ImageButton> emojiTabButtons = new ArrayList<>();
    /**
     * Opened in onCreateInputView when auto-spell is on, with the previous session closed first,
     * and closed in onDestroy. Its replies arrive in onGetSuggestions.
     */
    public SpellCheckerSession spellCheckerSession;
    /**
     * Recreated empty on each view build; the cursor and selection codes in onKey clear it.
     */
    public HashMap keyCache;
    /**
     * List behind the hint bar. DetectTask fills it from AppSettings.findWords and merges spell
     * checker words into it; it is null until the first lookup stores a list.
     */
    public ArrayList<String> candidateWords = null;
    /**
     * Lowercased spell checker words, cleared and refilled by onGetSuggestions.
     * DetectTask.onPostExecute merges them into the hint list only when it holds at least two.
     */
    public final ArrayList<String> suggestedWordsList = new ArrayList<>();
    /**
     * Names passed to EmojiAdapter. Each tab rebuilds it as a prefix plus a running number from 1,
     * for example fl1 to fl110 for the flower tab.
     */
    public ArrayList<String> emojiNames = new ArrayList<>();
    public int selectedIndex;
    public int currentState;
    public int activeMenu;

    //------------------ Main keyboard layout--------------------------

    public boolean autoCapitalize = false;
    /**
     * When false after an uppercase letter, onKey schedules a simulated shift press to drop back
     * to lowercase, and sets it true so only one press is scheduled. After a plain Enter it is
     * false, so typing h commits H and posts that press.
     */
    public boolean autoCapitalize2 = false;
    public boolean capsLayoutActive = false;
    public boolean slider = false;
    /**
     * The emoji grid now attached to contentLayout, or the last one built. It is null until a tab
     * or code -5000 builds one, and each build creates a new GridView.
     */
    public GridView candidateGrid = null;
    /** The keyboard height in px (not an index). */
    public int currentLayoutIndex = 0;
    /**
     * Emoji grids take keyboardView.getHeight() minus this value, so each grid leaves this much of
     * the keyboard area for the row above it.
     */
    public int toolbarHeight;
    /**
     * Current composing word; it decides whether delete is consumed and supplies the accent for
     * dead-key composition. The reference is final, so reset the text with setLength(0) instead
     * of assigning a new builder.
     */
    public final StringBuilder composingText = new StringBuilder();
    /**
     * Final and fixed at -1 by the constructor, so onPress always takes the view haptic feedback
     * path rather than timed vibration.
     */
    public final long vibrationDuration;
    /** Caps lock is on. */
    public boolean isVoiceInputActive;
    /**
     * Pressed backgrounds for the five emoji tabs; emojiTabIcons holds the unpressed ones. Entry i
     * of each belongs to the tab whose tag is i.
     */
    public final int[] emojiTabPressedIcons;
    /** The speech error messages. */
    public ArrayList<String> myList = null;
    public final int[] emojiTabIcons;
    /**
     * True while a menu, voice panel or emoji grid replaces the keyboard. menuClickListener uses
     * it to choose between closing and opening, and onKey clears it at the start of every key
     * before code -5000 may set it again.
     */
    public boolean candidateMode;
    /** The field text from before the last delete run (shake undo). */
    public String composingText2;
    /** The word being typed, for the hint bar. */
    public String composingText3;
    public boolean isSuggestionShown;
    /**
     * Theme-indexed background resources. This array and the four other icon arrays each hold 21
     * entries, so theme_no values 0 to 20 can be looked up; every entry here is the same drawable.
     */
    public final int[] keyBackgrounds;
    public final int[] shiftedKeyBackgrounds;
    public boolean isListening;
    public final int[] symbolKeyBackgrounds;
    /**
     * Created fresh in showVoiceInput, which destroys the previous one first, and destroyed in
     * onDestroy. It reports to this service, so the RecognitionListener methods below need it and
     * the voice panel views to exist.
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * Set true by the constructor and by each onCreateInputView. It enables MetaKeyKeyListener
     * tracking in onKeyDown and onKeyUp.
     */
    public boolean hardwareMetaKeys;
    public boolean isSpellCheckActive;
    /**
     * When set, closing the menu, voice panel or emoji grid rebuilds the layout through
     * loadKeyboardLayout instead of re-showing the last one. onCreateInputView and code -2256
     * clear it.
     */
    public boolean isPredicting = false;
    /**
     * Shared by the voice panel and the emoji grid: the voice button and code -5000 both flip it,
     * so a press of either while the other's panel is open closes that panel.
     */
    public boolean candidatePanelOpen = false;
    /** A non-letter (number or symbol) page is shown. */
    public boolean isCapsLock = false;
    /**
     * Selection-mode flag toggled by code -2254. While it is set, codes -2259 and -2257 extend a
     * selection instead of moving the cursor; most other editing codes clear it.
     */
    public boolean isSuggestionPending = false;
    /**
     * Set by the first delete of a run, and cleared by a hint tap and by commitComposingText. It
     * decides whether commitComposingText keeps the words before the last space or commits the
     * snapshot on its own.
     */
    public boolean isHandlingKey;
    /**
     * True during a run of deletes. Any character key clears it, so the next delete takes a fresh
     * composingText2 snapshot.
     */
    public boolean composing;
    /**
     * Used only when auto-caps is off: shift presses alternate on it, so the first press loads the
     * caps-lock layout and sets it, and the second loads the normal layout and clears it.
     */
    public boolean doubleTapPending;
    /**
     * Read by the period auto-caps rule in onKey, which needs it true; this class reads and logs
     * it but never assigns it.
     */
    public boolean showSuggestion;

    /**
     * Fills the final icon tables and the voice defaults, and records this object as instance. No
     * views are built here; onCreateInputView does that once the service is running.
     */
    public SimpleIME() {
        vibrationDuration = -1L;
        isVoiceInputActive = false;
        emojiTabPressedIcons = new int[]{R.drawable.emoji_presedtheme4,
                R.drawable.flower_presed4,
                R.drawable.bell_presed4,
                R.drawable.car_presed4,
                R.drawable.sign_presed4};
        myList = null;
        emojiTabIcons = new int[]{R.drawable.emoji_unpresedtheme4,
                R.drawable.flower_unpresed4,
                R.drawable.bell_unpresed4,
                R.drawable.car_unpresed4,
                R.drawable.sign_unpresed4};
        candidateMode = false;
        composingText2 = "";
        isSuggestionShown = false;
        keyBackgrounds = new int[]{R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key};
        shiftedKeyBackgrounds = new int[]{R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key};
        isListening = false;
        symbolKeyBackgrounds = new int[]{R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key,
                R.drawable.custom_key};
        speechRecognizer = null;
        hardwareMetaKeys = true;
        composingText3 = "";
        isSpellCheckActive = false;
        instance = this;
    }

    /**
     * Caps-lock layouts for layoutType 1, loaded by setShiftedKeyboard. Each layout table in this
     * class lists 46 layouts in one language order, so AppSettings.languageIndex must be 0 to 45,
     * and the same index picks the same language in every table.
     */
    public final int[] capsOnKey3Layouts = {
            R.xml.capson_eng_default_querty3key0,
            R.xml.capson_eng_default_querty3key1,
            R.xml.capson_eng_default_querty3key2,
            R.xml.capson_arabic_default_querty3key7,
            R.xml.capson_bulgarian_default_querty3key4,
            R.xml.capson_catalan_default_querty3key12,
            R.xml.capson_croatian_default_querty3key17,
            R.xml.capson_czech_default_querty3key41,
            R.xml.capson_danish_default_querty3key13,
            R.xml.capson_dutch_default_querty3key23,
            R.xml.capson_dutch1_default_querty3key43,
            R.xml.capson_french_default_querty3key16,
            R.xml.capson_finnish_default_querty3key29,
            R.xml.capson_german_default_querty3key14,
            R.xml.capson_german_default_querty3key14,
            R.xml.capson_greek_default_querty3key3,

            R.xml.capson_hebrew_default_querty3key9,
            R.xml.capson_hindi_default_querty3key8,
            R.xml.capson_hun_default_querty3key21,
            R.xml.capson_indonesian_default_querty3key18,
            R.xml.capson_italian_default_querty3key19,
            R.xml.capson_japanese_default_querty3key39,
            R.xml.capson_korean_default_querty3key11,
            R.xml.capson_korean1_default_querty3key45,
            R.xml.capson_lithu_default_querty3key20,
            R.xml.capson_malay_default_querty3key22,
            R.xml.capson_norwe_default_querty3key24,
            R.xml.capson_persian_default_querty3key34,

            R.xml.capson_polish_default_querty3key25,
            R.xml.capson_portug_default_querty3key26,
            R.xml.capson_roman_default_querty3key27,
            R.xml.capson_russian_default_querty3key5,
            R.xml.capson_serbian_default_querty3key33,
            R.xml.capson_spanish_default_querty3key15,
            R.xml.capson_slovak_default_querty3key28,
            R.xml.capson_swedish_default_querty3key30,
            R.xml.capson_tagalog_default_querty3key31,
            R.xml.capson_thai_default_querty3key35,
            R.xml.capson_turkish_default_querty3key37,
            R.xml.capson_turkishfkey_default_querty3key42,
            R.xml.capson_ukrai_default_querty3key32,
            R.xml.capson_urdu_default_querty3key6,
            R.xml.capson_viet_default_querty3key40,
            R.xml.capson_chai1_default_querty3key36,
            R.xml.capson_chai2_default_querty3key38,
            R.xml.capson_chai3_default_querty3key44,
    };

    /**
     * Caps-lock layouts for layoutType 2, loaded by setShiftedKeyboard.
     */
    public final int[] capsOnLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,

            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,

            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44,
    };

    /**
     * Caps layouts for layoutType 2, loaded by updateKeyboardLayout for one-shot shift and
     * sentence starts.
     */
    public final int[] capsLayouts = {
            R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,

            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,

            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44,
    };

    // Layout resources per language: shifted ("caps") and caps-lock ("capson") variants, each with an alternate copy.
    public final int[] capsLayouts2 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};
    /**
     * Caps layouts for layoutType 4, loaded by updateKeyboardLayout; capsLayouts2 above serves
     * layoutType 3 in the same way.
     */
    public final int[] capsLayoutsAlt = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4, R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29, R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21, R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19, R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24, R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33, R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37, R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};
    /**
     * Caps-lock layouts for layoutType 3, loaded by setShiftedKeyboard.
     */
    public final int[] capsOnLayouts2 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    /**
     * Caps-lock layouts for layoutType 4, loaded by setShiftedKeyboard.
     */
    public final int[] capsOnLayoutsAlt = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4, R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13, R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29, R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9, R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19, R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20, R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25, R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33, R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37, R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};
    // Keyboard layouts per language; each table uses the same language order.
    public final int[] defaultLayouts = {R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7, R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12, R.xml.croatian_default_querty17, R.xml.czech_default_querty41, R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23, R.xml.dutch1_default_querty43, R.xml.french_default_querty16, R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10, R.xml.german_default_querty14, R.xml.greek_default_querty3, R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8, R.xml.hun_default_querty21, R.xml.indonesian_default_querty18, R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39, R.xml.korean_default_querty11, R.xml.korean1_default_querty45, R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22, R.xml.norwe_default_querty24, R.xml.persian_default_querty34, R.xml.polish_default_querty25,
            R.xml.portug_default_querty26, R.xml.roman_default_querty27, R.xml.russian_default_querty5, R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15, R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35, R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42, R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36, R.xml.chai2_default_querty38, R.xml.chai3_default_querty44};
    /**
     * Unshifted layouts for layoutType 1. setNormalKeyboard and loadKeyboardLayout read it, and so
     * does code -2830 when it returns from a number or symbol page.
     */
    public final int[] threeKeyLayouts = {R.xml.eng_default_querty3key0, R.xml.eng_default_querty3key1,
            R.xml.eng_default_querty3key2, R.xml.arabic_default_querty3key7, R.xml.bulgarian_default_querty3key4,
            R.xml.catalan_default_querty3key12, R.xml.croatian_default_querty3key17, R.xml.czech_default_querty3key41, R.xml.danish_default_querty3key13,
            R.xml.dutch_default_querty3key23, R.xml.dutch1_default_querty3key43, R.xml.french_default_querty3key16, R.xml.finnish_default_querty3key29,
            R.xml.german_default_querty3key14, R.xml.german_default_querty3key14, R.xml.greek_default_querty3key3, R.xml.hebrew_default_querty3key9,
            R.xml.hindi_default_querty3key8, R.xml.hun_default_querty3key21, R.xml.indonesian_default_querty3key18, R.xml.italian_default_querty3key19,
            R.xml.japanese_default_querty3key39, R.xml.korean_default_querty3key11, R.xml.korean1_default_querty3key45, R.xml.lithu_default_querty3key20,
            R.xml.malay_default_querty3key22, R.xml.norwe_default_querty3key24, R.xml.persian_default_querty3key34, R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26, R.xml.roman_default_querty3key27, R.xml.russian_default_querty3key5, R.xml.serbian_default_querty3key33,
            R.xml.spanish_default_querty3key15, R.xml.slovak_default_querty3key28, R.xml.swedish_default_querty3key30,
            R.xml.tagalog_default_querty3key31, R.xml.thai_default_querty3key35, R.xml.turkish_default_querty3key37,
            R.xml.turkishfkey_default_querty3key42, R.xml.ukrai_default_querty3key32, R.xml.urdu_default_querty3key6,
            R.xml.viet_default_querty3key40, R.xml.chai1_default_querty3key36, R.xml.chai2_default_querty3key38, R.xml.chai3_default_querty3key44};
    /**
     * Caps-lock layouts for layoutType 0, loaded by setShiftedKeyboard; defaultLayouts is the
     * unshifted table for the same type.
     */
    public final int[] capsOnLayouts3 = {R.xml.capson_eng_default_querty0, R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2, R.xml.capson_arabic_default_querty7, R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12, R.xml.capson_croatian_default_querty17, R.xml.capson_czech_default_querty41, R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23, R.xml.capson_dutch1_default_querty43, R.xml.capson_french_default_querty16, R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10, R.xml.capson_german_default_querty14, R.xml.capson_greek_default_querty3, R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8, R.xml.capson_hun_default_querty21, R.xml.capson_indonesian_default_querty18, R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39, R.xml.capson_korean_default_querty11, R.xml.capson_korean1_default_querty45, R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22, R.xml.capson_norwe_default_querty24, R.xml.capson_persian_default_querty34, R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26, R.xml.capson_roman_default_querty27, R.xml.capson_russian_default_querty5, R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15, R.xml.capson_slovak_default_querty28, R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31, R.xml.capson_thai_default_querty35, R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42, R.xml.capson_ukrai_default_querty32, R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40, R.xml.capson_chai1_default_querty36, R.xml.capson_chai2_default_querty38, R.xml.capson_chai3_default_querty44};

    /**
     * Caps layouts for layoutType 0, loaded by updateKeyboardLayout.
     */
    public final int[] capsLayouts3 = {R.xml.caps_eng_default_querty0, R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2, R.xml.caps_arabic_default_querty7, R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12, R.xml.caps_croatian_default_querty17, R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13, R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43, R.xml.caps_french_default_querty16, R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10, R.xml.caps_german_default_querty14, R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9, R.xml.caps_hindi_default_querty8, R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18, R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39, R.xml.caps_korean_default_querty11, R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20, R.xml.caps_malay_default_querty22, R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34, R.xml.caps_polish_default_querty25, R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27, R.xml.caps_russian_default_querty5, R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15, R.xml.caps_slovak_default_querty28, R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31, R.xml.caps_thai_default_querty35, R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42, R.xml.caps_ukrai_default_querty32, R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40, R.xml.caps_chai1_default_querty36, R.xml.caps_chai2_default_querty38, R.xml.caps_chai3_default_querty44};

    /**
     * Theme-indexed resources: keyIconIds supplies deleteIcon and altKeyIconIds supplies
     * backgroundDrawable in onCreateInputView.
     */
    public final int[] keyIconIds = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
    };

    public final int[] altKeyIconIds = {
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
            R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key,
    };

    /**
     * Unshifted layouts for layoutType 2, read by setNormalKeyboard, loadKeyboardLayout and code
     * -2830.
     */
    public final int[] languageLayoutXmlIds = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44

    };

    /**
     * Unshifted layouts for layoutType 3, read by setNormalKeyboard, loadKeyboardLayout and code
     * -2830.
     */
    public final int[] spellCheckLayoutXmlIds = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44

    };


    /**
     * Unshifted layouts for layoutType 4, read by setNormalKeyboard, loadKeyboardLayout and code
     * -2830.
     */
    public final int[] predictionLayoutXmlIds = {
            R.xml.eng_default_querty0,
            R.xml.eng_default_querty1,
            R.xml.eng_default_querty2,
            R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4,
            R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17,
            R.xml.czech_default_querty41,
            R.xml.danish_default_querty13,
            R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43,
            R.xml.french_default_querty16,
            R.xml.finnish_default_querty29,
            R.xml.georgian_default_querty10,
            R.xml.german_default_querty14,
            R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9,
            R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21,
            R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19,
            R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11,
            R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20,
            R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24,
            R.xml.persian_default_querty34,
            R.xml.polish_default_querty25,
            R.xml.portug_default_querty26,
            R.xml.roman_default_querty27,
            R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33,
            R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28,
            R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31,
            R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37,
            R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32,
            R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40,
            R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38,
            R.xml.chai3_default_querty44

    };

    /**
     * Caps layouts for layoutType 1, loaded by updateKeyboardLayout.
     */
    public final int[] capsLayouts1 = {R.xml.caps_eng_default_querty3key0,
            R.xml.caps_eng_default_querty3key1,
            R.xml.caps_eng_default_querty3key2,
            R.xml.caps_arabic_default_querty3key7,
            R.xml.caps_bulgarian_default_querty3key4,
            R.xml.caps_catalan_default_querty3key12,
            R.xml.caps_croatian_default_querty3key17,
            R.xml.caps_czech_default_querty3key41,
            R.xml.caps_danish_default_querty3key13,
            R.xml.caps_dutch_default_querty3key23,
            R.xml.caps_dutch1_default_querty3key43,
            R.xml.caps_french_default_querty3key16,
            R.xml.caps_finnish_default_querty3key29,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_german_default_querty3key14,
            R.xml.caps_greek_default_querty3key3,
            R.xml.caps_hebrew_default_querty3key9,
            R.xml.caps_hindi_default_querty3key8,
            R.xml.caps_hun_default_querty3key21,
            R.xml.caps_indonesian_default_querty3key18,
            R.xml.caps_italian_default_querty3key19,
            R.xml.caps_japanese_default_querty3key39,
            R.xml.caps_korean_default_querty3key11,
            R.xml.caps_korean1_default_querty3key45,
            R.xml.caps_lithu_default_querty3key20,
            R.xml.caps_malay_default_querty3key22,
            R.xml.caps_norwe_default_querty3key24,
            R.xml.caps_persian_default_querty3key34,
            R.xml.caps_polish_default_querty3key25,
            R.xml.caps_portug_default_querty3key26,
            R.xml.caps_roman_default_querty3key27,
            R.xml.caps_russian_default_querty3key5,
            R.xml.caps_serbian_default_querty3key33,
            R.xml.caps_spanish_default_querty3key15,
            R.xml.caps_slovak_default_querty3key28,
            R.xml.caps_swedish_default_querty3key30,
            R.xml.caps_tagalog_default_querty3key31,
            R.xml.caps_thai_default_querty3key35,
            R.xml.caps_turkish_default_querty3key37,
            R.xml.caps_turkishfkey_default_querty3key42,
            R.xml.caps_ukrai_default_querty3key32,
            R.xml.caps_urdu_default_querty3key6,
            R.xml.caps_viet_default_querty3key40,
            R.xml.caps_chai1_default_querty3key36,
            R.xml.caps_chai2_default_querty3key38,
            R.xml.caps_chai3_default_querty3key44};

    /**
     * Switches between the popup menu and the keyboard, depending on candidateMode.
     */
    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        // Each click first hides the template panel and empties the option pad. With candidateMode
        // set it closes whatever replaced the keyboard, including the emoji grid and voice panel
        // that also set candidateMode, and returns. Otherwise it builds the popup menu in
        // customMenuLayout and sets candidateMode, so the next click closes it.
        @Override
        public final void onClick(View view) {
            suggestionContainer.setVisibility(View.GONE);
            isCapitalized = false;
            candidatePanelOpen = false;
            // Set on the closing path as well as the opening one.
            AppSettings.menuOpen = true;
            if (optionPad.getVisibility() == View.VISIBLE) {
                optionPad.setVisibility(View.GONE);
            }
            optionPad.removeAllViews();
            if (candidateMode) {
                // isPredicting asks for the layout to be rebuilt from the stored type and language
                // and handed to the view, not just shown again.
                if (isPredicting) {
                    loadKeyboardLayout();
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                }
                candidateMode = false;
                customMenuLayout.setVisibility(View.GONE);
                customMenuLayout.removeAllViews();
                emojiPanel.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);
                // Removing the grid and hiding the header here lets this closing path also end the
                // emoji grid state that code -5000 opened.
                contentLayout.removeView(candidateGrid);
                headerLayout.setVisibility(View.GONE);
                return;
            }
            LayoutInflater inflater = getLayoutInflater();
            // Inflated fresh on every open, so each menu button gets a new listener object holding
            // this service.
            final View popupMenu = inflater.inflate(R.layout.poup, null);
            popupMenu.findViewById(R.id.btnshareapp).setOnClickListener(new RateUsListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnrateus).setOnClickListener(new KeyboardHelper(SimpleIME.this));
            popupMenu.findViewById(R.id.btnTheme).setOnClickListener(new OpenMainClickListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnSetting).setOnClickListener(new OpenMainBackClickListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnFonts).setOnClickListener(new EmptyClickListener());
            popupMenu.findViewById(R.id.btnLanguage).setOnClickListener(new RunImeActionClickListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnEdit).setOnClickListener(new ShowEditorClickListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnLayout).setOnClickListener(new ToggleEmojiGridClickListener(SimpleIME.this));
            popupMenu.findViewById(R.id.btnvoice).setOnClickListener(new ToggleEmojiPopupClickListener(SimpleIME.this));
            keyboardView.setVisibility(View.GONE);
            if (optionPad.getVisibility() == View.VISIBLE) {
                optionPad.setVisibility(View.GONE);
            }
            optionPad.removeAllViews();
            if (emojiPanel.getVisibility() == View.VISIBLE) {
                emojiPanel.setVisibility(View.GONE);
            }
            contentLayout.removeView(candidateGrid);
            headerLayout.setVisibility(View.GONE);
            customMenuLayout.setVisibility(View.VISIBLE);
            customMenuLayout.removeAllViews();
            customMenuLayout.setGravity(Gravity.CENTER);
            // The height is read after the keyboard was set GONE. getHeight still reports the last
            // layout pass, so the menu takes the keyboard's place at the same size.
            customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
            customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
            customMenuLayout.addView(popupMenu);
            // Set last, once the menu is in place, so the next click takes the closing branch.
            candidateMode = true;
        }
    };

    /**
     * Flips candidatePanelOpen. Opening hides the keyboard and every other panel, then starts voice input;
     * closing shows the keyboard again.
     */
    public final View.OnClickListener panelToggleListener = new View.OnClickListener() {
        // Closing restores the keyboard, hides every overlay and returns. Opening hides the
        // keyboard and all other panels, then lets showVoiceInput build a new panel and
        // recognizer. The btn_voiceabc handler inside showVoiceInput follows the same steps, so
        // changes here belong there too.
        @Override
        public final void onClick(View view) {
            if (candidatePanelOpen) {
                candidatePanelOpen = false;
                candidateMode = false;
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                }
                contentLayout.removeView(candidateGrid);
                contentLayout.removeView(null);
                contentLayout.removeView(null);
                headerLayout.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                customMenuLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                optionPad.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                if (isPredicting) {
                    keyboardView.setKeyboard(currentKeyboard);
                    loadKeyboardLayout();
                    return;
                }
                return;
            }
            candidatePanelOpen = true;
            // candidateMode is set together with candidatePanelOpen, so a menu button click while this panel
            // is open takes the menu's closing path.
            candidateMode = true;
            AppSettings.menuOpen = true;
            keyboardView.setVisibility(View.GONE);
            if (emojiPanel.getVisibility() == View.VISIBLE) {
                emojiPanel.setVisibility(View.GONE);
            }
            contentLayout.removeView(candidateGrid);
            contentLayout.removeView(null);
            contentLayout.removeView(null);
            headerLayout.setVisibility(View.GONE);
            suggestionContainer.setVisibility(View.GONE);
            customMenuLayout.setVisibility(View.GONE);
            optionPad.setVisibility(View.GONE);
            optionPad.removeAllViews();
            // showVoiceInput makes customMenuLayout visible again with the new panel in it, sized
            // from the keyboard's last height.
            showVoiceInput();
        }
    };

    /**
     * Opens the main activity with the flgbool extra set, then empties customMenuLayout. A failed
     * start is only logged, and the menu is emptied either way.
     */
    public final View.OnClickListener openAppListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Log.d("intent", "Heree");
            try {
                Intent intent = new Intent(AppOptimizeController.getInstance(), MainActivityWithFragment.class);
                // A new task is needed because the activity is started from
                // the application context rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("flgbool", true);
                AppOptimizeController.getInstance().startActivity(intent);
            } catch (Exception e) {
                Log.d("intent", "Here");
            }
            customMenuLayout.removeAllViews();
        }
    };

    /**
     * Handles a tap on a suggestion. It either replaces the word being typed or stores composingText3
     * as a user word.
     */
    public final AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        // Handles a hint bar tap. The tapped text decides the path: a normal entry replaces or
        // appends text, while the Touch to add marker, a quoted entry, or any entry while the
        // marker is listed stores composingText3 as a user word.
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Cleared so that a later commitComposingText keeps the words before the last space
            // and appends the snapshot, instead of committing the snapshot alone.
            isHandlingKey = false;
            String str = (String) adapterView.getItemAtPosition(position);
            // With an empty composingText3, or on the blank entry shown while a lookup runs, the tap
            // changes nothing further.
            if (!composingText3.equals("") && !str.isEmpty()) {
                // The typed word is kept in composingText2 before it is replaced, so
                // commitComposingText can put it back.
                composingText2 = composingText3;
                // Picking the "Touch to add" entry or a quoted entry skips committing text and
                // stores composingText3 as a user word (see below).
                if (!str.equals("Touch to add") && (!str.startsWith("\"") || !str.endsWith("\""))) {
                    // While the marker entry is in the list, picking any other entry adds
                    // composingText3 to the user words instead of inserting the suggestion.
                    if (!candidateWords.contains("Touch to add")) {
                        String text;
                        // The first pick replaces the word before the cursor; composing
                        // then marks that a replacement happened.
                        if (!composing) {
                            CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            Objects.toString(textBeforeCursor);
                            // Concatenating with an empty string turns a null read into the text
                            // null, so these lines do not throw when the editor returns null.
                            String trimmed = (textBeforeCursor + "").trim();
                            // Whitespace between the word and the cursor is deleted with it.
                            int trailing = (textBeforeCursor + "").length() - (textBeforeCursor + "").replaceAll("\\s+$", "").length();
                            if (!trimmed.contains(" ")) {
                                // Whole text is one word, so all of it is deleted. For "helo" and
                                // suggestion "hello", 4 chars go and "Hello " is committed,
                                // capitalised and with a trailing space.
                                getCurrentInputConnection().deleteSurroundingText(trimmed.length() + trailing, 0);
                                text = str.substring(0, 1).toUpperCase() + str.substring(1, str.length()) + " ";
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(trimmed.substring(trimmed.lastIndexOf(" "), trimmed.length()).length() + trailing, 0);
                                text = " " + str;
                            }
                            getCurrentInputConnection().commitText(text, 1);
                            composing = true;
                        } else {
                            // Later picks after a replacement delete nothing: they append the
                            // suggestion, with a leading space when the text before the cursor
                            // holds more than one word.
                            CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            Objects.toString(textBeforeCursor);
                            if (!(textBeforeCursor + "").trim().contains(" ")) {
                                text = str;
                            } else {
                                text = " " + str;
                            }
                            getCurrentInputConnection().commitText(text, 1);
                        }
                        // Reset, then set below to the chosen word or its paired replacement, so a
                        // further tap works on that word.
                        composingText3 = "";
                        ArrayList<String> words = WordDictionary.Word;
                        // WordDictionary.Word and replacements are index-aligned. A chosen word
                        // found in words maps to the replacement at its last index; otherwise the
                        // word itself is kept.
                        composingText3 = (words.contains(str.trim()) ? (String) WordDictionary.LendianWord.get(words.lastIndexOf(str.trim())) : str).trim();
                        // Refiltering happens only when an adapter exists, the frame is visible
                        // and currentWord is not empty.
                        if (suggestionController != null && suggestionContainer.getVisibility() == View.VISIBLE && currentWord.length() > 0) {
                            // While refiltering, the template list is shown and the results panel
                            // hidden.
                            suggestionList.setVisibility(View.VISIBLE);
                            resultsPanel.setVisibility(View.GONE);
                            // currentWord is replaced by the editor's full extracted text unless it
                            // already contains that text.
                            if (!currentWord.contains((String) instance.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                currentWord = (String) instance.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter wordFilter = suggestionController.filter;
                            String query = currentWord.trim();
                            // Only the part after the last sentence end is filtered
                            if (currentWord.contains(".") || currentWord.contains("?")) {
                                String lastDotText = currentWord;
                                int lastDot = lastDotText.lastIndexOf(".", lastDotText.length() - 1);
                                String lastQuestionText = currentWord;
                                // Whichever of '.' and '?' comes later ends the previous sentence.
                                // For Hi. How are you? Fi the '?' at index 15 beats the '.' at 2,
                                // so the query is Fi.
                                if (lastDot > lastQuestionText.lastIndexOf("?", lastQuestionText.length() - 1)) {
                                    String sentence = currentWord;
                                    query = sentence.substring(sentence.lastIndexOf(".", sentence.length() - 1) + 1, currentWord.length()).trim();
                                } else {
                                    String sentence = currentWord;
                                    query = sentence.substring(sentence.lastIndexOf("?", sentence.length() - 1) + 1, currentWord.length()).trim();
                                }
                            }
                            wordFilter.filter(query.trim());
                            return;
                        }
                        return;
                    }
                    // Any pick while the marker is listed lands here. The word is added lowercased
                    // and only if absent; then a toast confirms it and the main menu replaces the
                    // hint bar.
                    ArrayList<String> userWords = AppSettings.userWords;
                    if (!userWords.contains(composingText3.toLowerCase())) {
                        userWords.add(composingText3.toLowerCase());
                    }
                    View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) inputView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    // The toast sits 150 px above the bottom.
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(inflate);
                    toast.show();
                    composingText3 = "";
                    hintWordLayout.setVisibility(View.GONE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // composingText3 goes into the suggestion list only when it is not already a user
                // word.
                if (!AppSettings.userWords.contains(composingText3.toLowerCase())) {
                    try {
                        // Any failure adding to the visible list is printed and ignored, and the
                        // word is still stored in AppSettings.userWords below.
                        candidateWords.add(composingText3.toLowerCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppSettings.userWords.add(composingText3.toLowerCase());
                View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) inputView.findViewById(R.id.custom_toast_layout));
                ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(inflate);
                toast.show();
                composingText3 = "";
                hintWordLayout.setVisibility(View.GONE);
                mainMenuLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opens or closes the language panel through togglePanel, then empties customMenuLayout so no
     * menu content stays behind it.
     */
    public final View.OnClickListener languageClickListener = new View.OnClickListener() {
        public final void onClick(View v) {
            SimpleIME.this.togglePanel();
            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };



    /**
     * Builds the voice panel from scratch on each call. It wires the panel's three controls,
     * replaces the speech recognizer, refills the error message list and shows the panel in
     * customMenuLayout at the keyboard's last laid-out height. Listening only starts from the
     * toggle created here, after the recognizer, messageView and progressBar are all set.
     */
    public final void showVoiceInput() {
        this.customMenuLayout.removeAllViews();
        LinearLayout ll = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        // The voice view sits centred in the popup background.
        ll.setGravity(Gravity.CENTER);
        ll.setWeightSum(2.0f);
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundResource(R.drawable.popup_bg);
        View voiceView = getLayoutInflater().inflate(R.layout.voice_input_layout, null);
        ToggleButton toggle = (ToggleButton) voiceView.findViewById(R.id.toggleButton1);
        ((RelativeLayout) voiceView.findViewById(R.id.btn_voiceabc)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (SimpleIME.this.candidatePanelOpen) {
                    SimpleIME.this.candidatePanelOpen = false;
                    SimpleIME.this.candidateMode = false;
                    // A GONE emoji panel takes no space, so
                    // the keyboard or voice panel can fill the area.
                    if (SimpleIME.this.emojiPanel.getVisibility() == View.VISIBLE) {
                        SimpleIME.this.emojiPanel.setVisibility(View.GONE);
                    }
                    SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                    SimpleIME.this.contentLayout.removeView(null);
                    SimpleIME.this.contentLayout.removeView(null);
                    SimpleIME.this.headerLayout.setVisibility(View.GONE);
                    SimpleIME.suggestionContainer.setVisibility(View.GONE);
                    SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    SimpleIME.this.optionPad.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                    // Without isPredicting the keyboard already set on the view is kept as it is.
                    if (!SimpleIME.this.isPredicting) {
                        return;
                    }
                    SimpleIME.this.loadKeyboardLayout();
                    SimpleIME.keyboardView.setKeyboard(SimpleIME.this.currentKeyboard);
                    return;
                }
                SimpleIME.this.candidatePanelOpen = true;
                SimpleIME.this.candidateMode = true;
                AppSettings.menuOpen = true;
                SimpleIME.keyboardView.setVisibility(View.GONE);
                if (SimpleIME.this.emojiPanel.getVisibility() == View.VISIBLE) {
                    SimpleIME.this.emojiPanel.setVisibility(View.GONE);
                }
                SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.headerLayout.setVisibility(View.GONE);
                SimpleIME.suggestionContainer.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                SimpleIME.this.optionPad.setVisibility(View.GONE);
                SimpleIME.this.optionPad.removeAllViews();
                // The opening path rebuilds the panel by calling this method again.
                SimpleIME.this.showVoiceInput();
            }
        });

        ((RelativeLayout) voiceView.findViewById(R.id.btn_voicedelete)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SimpleIME.this.getCurrentInputConnection().deleteSurroundingText(1, 0);
            }
        });
        this.speechToggle = toggle;
        this.speechToggle.setBackgroundResource(R.drawable.speakpressxml);
        this.speechToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means listening: the progress bar spins until onBeginningOfSpeech
                // switches it to level display.
                if (isChecked) {
                    SimpleIME.this.messageView.setText("Listening ...");
                    SimpleIME.this.progressBar.setVisibility(View.VISIBLE);
                    SimpleIME.this.progressBar.setIndeterminate(true);
                    SimpleIME.this.speechRecognizer.startListening(SimpleIME.this.pendingIntent);
                    SimpleIME.this.speechToggle.setBackgroundResource(R.drawable.speak_presed);
                    return;
                }
                // Unchecking clears candidateMode, so a menu click now opens the menu rather than
                // taking the closing path.
                SimpleIME.this.candidateMode = false;
                SimpleIME.this.messageView.setText("Please Wait");
                SimpleIME.this.progressBar.setIndeterminate(false);
                // INVISIBLE keeps the progress bar's space, so the panel layout does not shift
                // between listening and waiting.
                SimpleIME.this.progressBar.setVisibility(View.INVISIBLE);
                // onEndOfSpeech and onError uncheck the toggle from code; that fires this listener
                // too, so stopListening is called on those paths as well.
                SimpleIME.this.speechRecognizer.stopListening();
                SimpleIME.this.speechToggle.setBackgroundResource(R.drawable.speak_unpresed);
            }
        });
        this.messageView = (CustomTextView) voiceView.findViewById(R.id.speacktext);
        this.progressBar = (ProgressBar) voiceView.findViewById(R.id.progressBar1);
        this.progressBar.setVisibility(View.INVISIBLE);
        // The recognizer reports to this service, so results and errors arrive in this class's
        // RecognitionListener methods.
        // The panel is built on every open, so the last panel's recognizer is destroyed first.
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        this.speechRecognizer.setRecognitionListener(this);
        this.pendingIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        // Up to 3 results are requested, but onResults commits only the first.
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        // onError reads fixed positions 0 to 9 of this list, so entries must keep this order and
        // count.
        this.myList = null;
        this.myList = new ArrayList<>();
        this.myList.add("Audio Recording Error");
        this.myList.add("Couldn't Connect");
        this.myList.add("Enable Voice Permission");
        this.myList.add("Network Error");
        this.myList.add("Network Timeout");
        this.myList.add("Tap Mic & Speak");
        this.myList.add("Service Nusy");
        this.myList.add("Server Not Responding");
        this.myList.add("No Speech Input");
        this.myList.add("Please ! Try Again");
        ll.addView(voiceView);
        ll.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
        // Sized from the keyboard's last laid-out height, as the menu is, so the panel fills the
        // keyboard's place.
        this.customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getHeight()));
        this.customMenuLayout.setBackgroundDrawable(null);
        this.customMenuLayout.setVisibility(View.VISIBLE);
        this.customMenuLayout.addView(ll);
    }


    /**
     * Looks up the panels inside inputView and wires the toolbar buttons. The inflate parameter is
     * used only to find the emoji tab buttons, and onCreateInputView passes inputView for it. It
     * must run after inputView, headerLayout, contentLayout, emojiPanel and keyboardView are set,
     * since the listeners use them.
     */
    public final void setupViews(View inflate) {
        suggestionContainer = (FrameLayout) this.inputView.findViewById(R.id.fl_template);
        this.resultsPanel = (RelativeLayout) this.inputView.findViewById(R.id.templateLayout);
        this.customMenuLayout = (RelativeLayout) this.inputView.findViewById(R.id.customMenulay);
        this.optionPad = (RelativeLayout) this.inputView.findViewById(R.id.customText_option_pad);
        ((ImageView) this.inputView.findViewById(R.id.closeImeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SimpleIME.this.requestHideSelf(0);
                SimpleIME.isPopupVisible = false;
                SimpleIME.keyboardView.closing();
                if (SearchActivity.currentInstance != null) {
                    SearchActivity.currentInstance.finish();
                }
                // Same shake teardown as onKeyUp and onDestroy: the flag is cleared first so it
                // runs once, and any failure to unregister is ignored.
                if (ShakeSensor.registered) {
                    ShakeSensor.registered = false;
                    try {
                        if (ShakeSensor.sensorManager != null) {
                            ShakeSensor.sensorManager.unregisterListener(ShakeSensor.listener);
                        }
                    } catch (Exception ex) {
                    }
                }
                SimpleIME.this.composingText2 = "";
            }
        });
        ((Button) this.inputView.findViewById(R.id.setKeyboardLay1Btn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SimpleIME.this.showDefaultLayout();
            }
        });
        ((Button) this.inputView.findViewById(R.id.setKeyboardLay2Btn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SimpleIME.this.showAlternateLayout();
            }
        });
        ((ImageView) this.inputView.findViewById(R.id.btnTheme)).setOnClickListener(this.menuClickListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_theme)).setOnClickListener(this.openAppListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_language)).setOnClickListener(this.languageClickListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_voice)).setOnClickListener(this.panelToggleListener);
        this.emojiTabButtons = null;
        this.emojiTabButtons = new ArrayList<>();
        this.hintWordLayout = (LinearLayout) this.inputView.findViewById(R.id.hintword);
        this.horizontalList = (HorizontalListView) this.inputView.findViewById(R.id.horizontalListView1);
        this.horizontalList.setVisibility(View.VISIBLE);
        this.getResources().getDrawable(R.drawable.divider);
        int sd = AppSettings.defaultValue;
        horizontalList.setDividerWidth(2);
        // Hint taps go to suggestionClickListener, which reads the tapped item as a String.
        this.horizontalList.setOnItemClickListener(this.suggestionClickListener);
        // Added in tab order, but highlightTab goes by each button's tag, not by its position in
        // this list.
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_people));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_flower));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_bell));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_car));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_symbol));
        this.vibratorHelper = VibratorHelper.INSTANCE;
        // The vibrator is stored on the shared helper and fetched only when none is set yet.
        if (this.vibratorHelper.vibrator == null) {
            this.vibratorHelper.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.mainMenuLayout = (RelativeLayout) this.inputView.findViewById(R.id.mainMenuLay);
        ((ImageView) this.inputView.findViewById(R.id.btn_Search)).setOnClickListener(new View.OnClickListener() {
            // Hides the template panel and starts the search screen in a new, cleared task, unless
            // a search is already marked active.
            public final void onClick(View v) {
                SimpleIME.isKeyboardReady = true;
                SimpleIME.suggestionContainer.setVisibility(View.GONE);
                SimpleIME.isCapitalized = false;
                if (!AppSettings.isSearchActive) {
                    Intent intent = new Intent(SimpleIME.this.getApplicationContext(), SearchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("fontflg", true);
                    SimpleIME.this.startActivity(intent);
                }
            }
        });
        ((Button) this.inputView.findViewById(R.id.addTemplate)).setOnClickListener(new View.OnClickListener() {
            // Saves currentWord as a template. It persists the whole template list as a string
            // set, rebuilds the adapter, commits a space and confirms with a toast. A HashSet
            // keeps neither order nor duplicates, so the stored preference can differ from
            // AppSettings.templates.
            public final void onClick(View v) {
                // Only one leading space is removed, so a word with two leading spaces keeps one.
                if (currentWord.startsWith(" ")) {
                    currentWord = currentWord.substring(1, currentWord.length());
                }
                SimpleIME.this.prefsEditor = SimpleIME.this.preferences.edit();
                HashSet<String> sethash = new HashSet<>();
                AppSettings.templates.add(currentWord);
                currentWord = "";
                SimpleIME.isPopupVisible = true;
                SimpleIME.isKeyboardReady = true;
                SimpleIME.this.resultsPanel.setVisibility(View.GONE);
                SimpleIME.suggestionContainer.setVisibility(View.GONE);
                SimpleIME.isCapitalized = false;
                SimpleIME.this.suggestionList.setVisibility(View.VISIBLE);
                sethash.addAll(AppSettings.templates);
                SimpleIME.this.prefsEditor.putStringSet("templates", sethash);
                SimpleIME.this.prefsEditor.commit();
                SimpleIME.this.suggestionController = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), AppSettings.templates);
                SimpleIME.this.suggestionList.setAdapter(SimpleIME.this.suggestionController);
                SimpleIME.this.suggestionList.setTextFilterEnabled(true);
                SimpleIME.this.getCurrentInputConnection().commitText(" ", 1);
                View layout = SimpleIME.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Template Added Successfully");
                Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(layout);
                toast.show();
            }
        });
        ((ImageView) this.inputView.findViewById(R.id.btn_template)).setOnClickListener(new View.OnClickListener() {
            // Toggles between the template panel and the keyboard. Opening hides the keyboard and
            // the language panel and builds a new adapter from AppSettings.templates; closing
            // gives currentKeyboard back to the view and shows it.
            public final void onClick(View v) {
                MyKeyboardView currentView = SimpleIME.keyboardView;
                new ArrayList<String>();
                SimpleIME.isKeyboardReady = true;
                SimpleIME.this.candidateMode = false;
                SimpleIME.isPopupVisible = false;
                SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.headerLayout.setVisibility(View.GONE);
                SimpleIME.this.customMenuLayout.setVisibility(View.GONE);
                if (SimpleIME.suggestionContainer.getVisibility() == View.GONE) {
                    SimpleIME.suggestionContainer.setVisibility(View.VISIBLE);
                    SimpleIME.isCapitalized = true;
                    SimpleIME.keyboardView.setVisibility(View.GONE);
                    SimpleIME.this.emojiPanel.setVisibility(View.GONE);
                    // suggestionList is looked up here, when the panel opens.
                    SimpleIME.this.suggestionList = (ListView) SimpleIME.this.inputView.findViewById(R.id.list_view);
                    SimpleIME.this.suggestionController = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), AppSettings.templates);
                    SimpleIME.this.suggestionList.setAdapter(SimpleIME.this.suggestionController);
                    SimpleIME.this.suggestionList.setTextFilterEnabled(true);
                } else {
                    SimpleIME.suggestionContainer.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setKeyboard(SimpleIME.this.currentKeyboard);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Builds the whole keyboard UI and resets per-view state. onStartInputView calls it on every
     * start, so nothing here may assume a fresh process. Order matters: preferences and
     * currentKeyboard come first, then the theme icons, then inflation and setupViews, and only
     * then the special-key icons and handing the layout to the view.
     */
    @Override
    public final View onCreateInputView() {

        final ArrayList<String> arrLinePadding = new ArrayList<String>();
        isKeyboardReady = true;
        isPendingReset = false;
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Set the keyboard heights
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // With no saved portrait height (-1), a third of the screen height is used; a 2340 px
            // tall screen gives 780 px.
            currentLayoutIndex = (AppSettings.portraitHeight == -1) ? displayMetrics.heightPixels / 3 : AppSettings.portraitHeight ;

        } else {

            // Without a saved landscape height, half the height is used and also stored in
            // AppSettings.savedHeight; a 1080 px tall screen gives 540 px.
            currentLayoutIndex = (AppSettings.landscapeHeight == -1) ? (AppSettings.savedHeight = displayMetrics.heightPixels / 2) : AppSettings.landscapeHeight;

        }



        toolbarHeight = AppSettings.dpToPx(getApplicationContext(), 40);
        // Set initial properties

        hardwareMetaKeys = true;
        isPredicting = false;
        isCapsLock = false;
        candidatePanelOpen = false;
        isHandlingKey = false;
        composing = false;
        composingText2 = "";
        AppSettings.ready = true;
        candidateMode = false;
        currentWord = "";

        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Builds currentKeyboard before the icon loop further down iterates its keys.
        loadKeyboardLayout();
        // theme_no indexes the 21-entry icon arrays and picks the root layout in the switch below.
        int keyboardTheme = preferences.getInt("theme_no", 0);
        AppSettings.loadResources(this.getApplicationContext());
        AppSettings.themeNo = keyboardTheme;

        // The dictionary is loaded only while the shared list is empty; LoadDictionaryTask reads
        // the file off the UI thread.
        if (AppSettings.dictionaryList.size() < 1) {
            // Reload suggestions dictionary if it's empty
            try {
                String strSelectedDictionary = AppSettings.languageName;
                // The language name is cut at the first '(' or, if there is none, at the first
                // '.'; for example Deutsch(DE) gives Deutsch, so dictionaries/Deutsch.txt under
                // AppSettings.dataDir is loaded.
                if (strSelectedDictionary.contains("(")) {
                    int posBracketStart = strSelectedDictionary.indexOf("(", 0);
                    strSelectedDictionary = strSelectedDictionary.substring(0, posBracketStart);
                } else {
                    if ((strSelectedDictionary.indexOf(".", 0)) >= 0) {
                        int posBracketStart = strSelectedDictionary.indexOf(".", 0);
                        strSelectedDictionary = strSelectedDictionary.substring(0, posBracketStart);
                    }
                }

                File file = new File(AppSettings.dataDir + "/dictionaries/" +  strSelectedDictionary +  ".txt");

                Log.d("main", "file exist? " + file.exists() + "  FilePAth: " + file.getAbsolutePath());
                // A missing file is logged and skipped, and no task starts.
                if (file.exists())
                    new LoadDictionaryTask(this.getApplicationContext()).execute(new File[]{file});
            } catch (Exception h) {
                h.printStackTrace();
            }
        }




        if(AppSettings.isAutoSpellEnable)
        {
            try {
                final TextServicesManager tsm = (TextServicesManager) getSystemService(TEXT_SERVICES_MANAGER_SERVICE);
                // The true flag makes the session follow the languages chosen in the system spell
                // checker settings. Results come back to this service as the listener. The last
                // start's session is closed first.
                if (spellCheckerSession != null) {
                    spellCheckerSession.close();
                }
                SpellCheckerSession session = tsm.newSpellCheckerSession(null, Locale.ENGLISH, this, true);
                spellCheckerSession = session;
            } catch (Exception h) {
                h.printStackTrace();
            }
        }

        try {
            // A probe request for spell levels 0 to 2. When no session could be opened the call
            // throws, and the catch turns auto-spell off, saves that and asks the user to enable
            // the system spell checker, so later views skip it until the setting is changed.
            if (AppSettings.isAutoSpellEnable && (AppSettings.spellCheckLevel == 0 || AppSettings.spellCheckLevel == 1 || AppSettings.spellCheckLevel == 2)) {
                spellCheckerSession.getSuggestions(new TextInfo("hellp"), 5);
                suggestedWordsList.clear();
            }
        } catch (Exception e) {
            AppSettings.isAutoSpellEnable = false;
            prefsEditor = preferences.edit();
            prefsEditor.putBoolean("isAutoSpellEnable", AppSettings.isAutoSpellEnable);
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }

        shiftIcon = getResources().getDrawable(keyBackgrounds[keyboardTheme]);
        doneIcon = getResources().getDrawable(shiftedKeyBackgrounds[keyboardTheme]);
        spaceIcon = getResources().getDrawable(symbolKeyBackgrounds[keyboardTheme]);
        backgroundDrawable = getResources().getDrawable(altKeyIconIds[keyboardTheme]);
        deleteIcon = getResources().getDrawable(keyIconIds[keyboardTheme]);

        keyCache = new HashMap();


        isSuggestionPending = false;
        AppSettings.attachService(this);
        autoCapitalize = false;

        // Theme numbers pick the root layout: 0 and 2 use mykeyboard2, 12 and 14 use mykeyboard3,
        // 1, 3 to 11, 13, 15 and 16 use mykeyboard1, and any other value uses mykeyboard0 with tab
        // style 0. Each case sets the same view fields before setupViews and setupEmojiTabs run.
        switch (keyboardTheme) {
            case 0:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard2, null);
                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                setupViews(inputView);
                setupEmojiTabs(0);
                break;
            case 1:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1, null);
                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                setupViews(inputView);
                setupEmojiTabs(1);
                break;
            case 2:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard2, null);
                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);

                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                setupViews(inputView);
                setupEmojiTabs(2);
                break;
            case 3:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(3);
                break;
            case 4:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(4);
                break;
            case 5:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(5);
                break;
            case 6:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(6);
                break;

            case 7:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(7);
                break;
            case 8:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(8);
                break;

            case 9:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(9);
                break;

            case 10:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(10);
                break;

            case 11:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(11);
                break;

            case 12:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard3,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(12);
                break;

            case 13:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(13);
                break;
            case 14:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard3,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(14);
                break;
            case 15:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(15);
                break;
            case 16:

                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard1,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                setupViews(inputView);
                setupEmojiTabs(16);
                break;



            default:
                capsLayoutActive = false;
                inputView = getLayoutInflater().inflate(R.layout.mykeyboard0,null);


                headerLayout = (LinearLayout) inputView.findViewById(R.id.rl_headertext);
                contentsLayout = (RelativeLayout) inputView.findViewById(R.id.contents);
                contentLayout = (RelativeLayout) inputView.findViewById(R.id.contents1);
                emojiPanel = (LinearLayout) inputView.findViewById(R.id.keyboardly);
                keyboardView = (MyKeyboardView) inputView.findViewById(R.id.keyboard);
                setupViews(inputView);
                setupEmojiTabs(0);
                break;
        }

        Bitmap firstBitmap,secondBitmap;

        // The custom background image is read from the files directory on each view build, with a
        // separate file for landscape; a missing or unreadable file gives null and leaves the
        // theme background.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            firstBitmap =
                    BitmapFactory.decodeFile(getFilesDir().getAbsolutePath().concat("/keyboard_image.png"));
            if(firstBitmap != null) {
                Drawable drawable = new BitmapDrawable(firstBitmap);
                contentsLayout.setBackgroundDrawable(drawable);
            }
        }
        else{
            secondBitmap =
                    BitmapFactory.decodeFile(getFilesDir().getAbsolutePath().concat("/keyboard_image_land.png"));
            if(secondBitmap != null ){
                Drawable drawable = new BitmapDrawable(secondBitmap);
                contentsLayout.setBackgroundDrawable(drawable);
            }

        }

        // Icon mapping at view creation: -978903 and -1 get shiftIcon, -2264 and -5 deleteIcon, 32
        // spaceIcon and -4 backgroundDrawable, and other keys keep their layout icons. The
        // shifted, normal and caps loaders each use a slightly different mapping.
        for(final Keyboard.Key key : currentKeyboard.getKeys()) {

            try {
                int primaryCode = Integer.parseInt(String.valueOf(key.codes[0]));

                switch (primaryCode) {
                    case -978903:
                        key.icon = shiftIcon;
                        break;
                    case -2264:
                        key.icon = deleteIcon;
                        break;
                    case -1:
                        key.icon = shiftIcon;
                        break;
                    case 32:
                        key.icon = spaceIcon;
                        break;
                    case -5:
                        key.icon = deleteIcon;
                        break;
                    case -4:
                        key.icon = backgroundDrawable;

                }
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty BitmapDrawable replaces the view's own background, so the image on
        // contentsLayout stays visible behind the keys.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        keyboardView.setKeyboard(currentKeyboard);
        // This service receives the view's callbacks: onPress, onKey, onRelease, onText and the
        // swipe methods.
        keyboardView.setOnKeyboardActionListener(this);

        keyboardView.invalidate();
        // Published so other classes can reach the view that is now in use.
        AppSettings.currentInputView = inputView;
        return inputView;
    }

    /**
     * Handles hardware key press events
     * @param keyCode Key code pressed
     * @param event Key event data
     * @return True if key was handled
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // Back is offered to the view first, on the first press only, not on repeats; if the view
        // does not consume it, default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0 && keyboardView != null) {
                if (keyboardView.handleBack()) {
                    return true;
                }
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_ENTER) return false;
        else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // A hardware delete is taken over only while composingText holds text; otherwise the
            // editor handles it.
            if (composingText.length() > 0) {
                onKey(Keyboard.KEYCODE_DELETE, null);
                return true;
            }
        } else {
            // Alt + space types "ANDROID" into the editor
            if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                InputConnection inputConnection = getCurrentInputConnection();
                if (inputConnection != null) {
                    inputConnection.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                    sendKeyPress(KeyEvent.KEYCODE_A);
                    sendKeyPress(KeyEvent.KEYCODE_N);
                    sendKeyPress(KeyEvent.KEYCODE_D);
                    sendKeyPress(KeyEvent.KEYCODE_R);
                    sendKeyPress(KeyEvent.KEYCODE_O);
                    sendKeyPress(KeyEvent.KEYCODE_I);
                    sendKeyPress(KeyEvent.KEYCODE_D);
                    return true;
                }
            }
            // Tracks shift, alt and sym across presses so getUnicodeChar sees held or locked meta
            // keys, then drops one-shot meta state after the key.
            if (hardwareMetaKeys) {
                metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);

                int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
                metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);

                InputConnection ic = getCurrentInputConnection();
                if (c != 0 && ic != null) {
                    // A dead key's char carries the combining flag, which is stripped to keep the
                    // accent code point. If composingText ends with an accent,
                    // KeyEvent.getDeadChar merges it with this key, for example an acute accent
                    // then e gives é, and the accent is dropped from composingText.
                    if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
                    }
                    if (composingText.length() > 0) {
                        char accent = composingText.charAt(composingText.length() - 1);
                        int composed = KeyEvent.getDeadChar(accent, c);
                        if (composed != 0) {
                            composingText.setLength(composingText.length() - 1);
                            c = composed;
                        }
                    }

                    // The char goes through onKey like an on-screen key, so template filtering,
                    // auto-caps and hint lookup apply to hardware typing too.
                    onKey(c, null);
                    handled = true;
                }
                if (handled) return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles hardware key release events
     * @param keyCode Key code
     * @param event Key event data
     * @return True if key was handled
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (SearchActivity.currentInstance != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // For an up event the first clause always holds, so this runs on every release of back
            // while the search screen is open and AppSettings.isSearchActive is set.
            if ((event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) && event.getAction() == KeyEvent.ACTION_UP) {
                if (AppSettings.isSearchActive) SearchActivity.currentInstance.onBackPressed();
            }
        }

        // Every hardware key release removes the shake listener and clears the undo snapshot.
        if (ShakeSensor.registered) {
            ShakeSensor.registered = false;
            try {
                SensorManager mgr = ShakeSensor.sensorManager;
                if (mgr != null) mgr.unregisterListener(ShakeSensor.listener);
            } catch (Exception ex) {
            }
        }
        composingText2 = "";

        if (this.hardwareMetaKeys) {
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    /** Shows the key preview, plays the key sound and vibrates on key press */
    @Override
    public final void onPress(int primaryCode) {
            // A preview shows only when the setting and isKeyboardReady are both on. The view's
            // own preview is turned off in both branches, so only the explicit showPreview call
            // below can show one.
            if (AppSettings.previewEnabled && SimpleIME.isKeyboardReady) {
                keyboardView.setPreviewEnabled(false);
                MyKeyboardView view = keyboardView;
                // function keys get no preview
                if (primaryCode != -1 && primaryCode != -5 && primaryCode != -978903 && primaryCode != -4
                        && primaryCode != 32 && primaryCode != -2830 && primaryCode != -2831
                        && primaryCode != -6002 && primaryCode != -6003 && primaryCode != -1762
                        && primaryCode != -1763 && primaryCode != -1764 && primaryCode != -1765
                        && primaryCode != -97890 && primaryCode != -9789001 && primaryCode != -972550
                        && primaryCode != -978901 && primaryCode != -978902 && primaryCode != -9789020
                        && primaryCode != -99255 && primaryCode != -97255 && primaryCode != -2250
                        && primaryCode != -2251 && primaryCode != -2252 && primaryCode != -2264
                        && primaryCode != -2253 && primaryCode != -2254 && primaryCode != -2255
                        && primaryCode != -2256 && primaryCode != -2257 && primaryCode != -2258
                        && primaryCode != -2259 && primaryCode != -2260 && primaryCode != -2261
                        && primaryCode != -2262 && primaryCode != -2263) {
                    // The key is found by scanning view.keys for a matching primary code; any
                    // failure while showing it is printed and the press continues.
                    List<Keyboard.Key> keys = view.keys;
                    if (keys != null) {
                        try {
                            for (Keyboard.Key key : keys) {
                                if (key.codes[0] == primaryCode) {
                                    view.showPreview(key);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else keyboardView.setPreviewEnabled(false);
            if (AppSettings.soundEnabled) {
                // Space, delete and done get their own system click sounds, and every other key
                // gets the standard one, played at the configured volume.
                int sound = AudioManager.FX_KEYPRESS_STANDARD;
                switch (primaryCode) {
                    case 32:
                        sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                        break;
                    case Keyboard.KEYCODE_DELETE:
                        sound = AudioManager.FX_KEYPRESS_DELETE;
                        break;
                    case Keyboard.KEYCODE_DONE:
                        sound = AudioManager.FX_KEYPRESS_RETURN;
                        break;
                }

                audioManager.playSoundEffect(sound, AppSettings.soundVolume);
            }


        if (AppSettings.vibrationEnabled) {
            long duration = vibrationDuration;
            // vibrationDuration is -1, so this branch always runs. FLAG_IGNORE_GLOBAL_SETTING
            // makes the tap vibrate even when system haptic feedback is turned off.
            if (duration < 0) {
                View view = keyboardView;
                if (view != null) {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }

            } else {
                VibratorHelper helper = vibratorHelper;
                if (helper != null) helper.vibrator.vibrate(duration);
            }
        }
    }

    // ----------------- Mostly Keys view and Emoji view-------------------------

    /**
     * Shows the emoji panel in place of the keyboard, or hides it again when it is already shown
     */
    public final void togglePanel() {
        // The second layout button is hidden for these language indices and shown for the others.
        if (AppSettings.languageIndex == 3 ||
                AppSettings.languageIndex == 13 ||
                AppSettings.languageIndex == 17 ||
                AppSettings.languageIndex == 21 ||
                AppSettings.languageIndex == 22 ||
                AppSettings.languageIndex == 23 ||
                AppSettings.languageIndex == 27 ||
                AppSettings.languageIndex == 32 ||
                AppSettings.languageIndex == 37 ||
                AppSettings.languageIndex == 41 ||
                AppSettings.languageIndex == 42 ||
                AppSettings.languageIndex == 43 ||
                AppSettings.languageIndex == 44 ||
                AppSettings.languageIndex == 45) {
            inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        } else {
            inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.VISIBLE);
        }

        View rootView = inputView;
        capsLayoutActive = false;
        // The language list adapter is shared through AppSettings; with none set, the list keeps
        // its old adapter.
        ListView listView = (ListView) rootView.findViewById(R.id.keyboardlang);

        //Null check before calling setAdapter
        LanguageAdapter languageAdapter = AppSettings.languageAdapter;
        if (languageAdapter != null) {
            listView.setAdapter(languageAdapter);
        }

        // While caps lock is on, both auto-caps flags are set so letters stay uppercase and no
        // unshift is scheduled.
        if (isVoiceInputActive == true) {
            autoCapitalize = true;
            autoCapitalize2 = true ;
        } else {
        try {
            InputConnection ic = getCurrentInputConnection();
            // Reads one char before the cursor. An uppercase letter triggers the same simulated
            // shift as code -2830, which loads the one-shot caps layout. An empty field makes
            // charAt throw, and the catch loads that caps layout for a sentence start.
            CharSequence lastLetter = ic.getTextBeforeCursor(1,0);
            char lastChar = lastLetter.charAt(0);
            if (Character.isLetter(lastChar)) {
                if (Character.isUpperCase(lastChar)) {

                    if (AppSettings.autoCapitalizeEnabled) {
                        autoCapitalize2 = false;
                        autoCapitalize = false;
                        onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }

                }
            }
        } catch (Exception e) {
            if (isVoiceInputActive == true) {
            } else  {
            autoCapitalize = true;
            autoCapitalize2 = false;
            updateKeyboardLayout();}
            }
        }

        if (customMenuLayout.getVisibility() == View.VISIBLE)
            customMenuLayout.setVisibility(View.GONE);

        // The panel toggles on its own visibility: when shown it is hidden and the keyboard
        // returns; when hidden it fades in and the keyboard, template panel, emoji grid and header
        // are hidden.
        if (emojiPanel.getVisibility() != View.GONE) {
            emojiPanel.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        } else {
            int style = AppSettings.headerStyle;
            try {
                emojiPanel.setVisibility(View.VISIBLE);
                suggestionContainer.setVisibility(View.GONE);
                emojiPanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.GONE);
                contentLayout.removeView(candidateGrid);
                headerLayout.setVisibility(View.GONE);
                autoCapitalize = false;
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            }
        }

    }


    /**
     * Loads the shifted layout for the current layout type and language
     */
    public final void setShiftedKeyboard() {
        shifted = true;
        autoCapitalize = false;
        int layoutType = AppSettings.layoutType;
        // layoutType 0 to 4 each select a caps-lock table. Any other value keeps the previous
        // currentKeyboard, whose icons are still reapplied below.
        if (layoutType == 0) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts3[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 1) {
            currentKeyboard = new ScaledKeyboard(this, capsOnKey3Layouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 2) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 3) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayouts2[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 4) {
            currentKeyboard = new ScaledKeyboard(this, capsOnLayoutsAlt[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        }

        // -4 gets doneIcon here and in setNormalKeyboard, while onCreateInputView and
        // refreshKeyIcons give it backgroundDrawable.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int code = Integer.parseInt(String.valueOf(key.codes[0]));
                Drawable drawable;
                if (code == -978903) {
                    drawable = shiftIcon;
                } else if (code == -2264) {
                    drawable = deleteIcon;
                } else if (code == -1) {
                    shifted = true;
                    drawable = shiftIcon;
                } else if (code == 32) {
                    drawable = spaceIcon;
                } else if (code == -5) {
                    drawable = deleteIcon;
                } else if (code == -4) {
                    drawable = doneIcon;
                } else {
                    continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Loads the normal (unshifted) layout for the current layout type and language
     */
    public final void setNormalKeyboard() {
        shifted = false;
        int layoutType = AppSettings.layoutType;
        if (layoutType == 0) {
            currentKeyboard = new ScaledKeyboard(this, defaultLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 1) {
            currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 2) {
            currentKeyboard = new ScaledKeyboard(this, languageLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 3) {
            currentKeyboard = new ScaledKeyboard(this, spellCheckLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 4) {
            currentKeyboard = new ScaledKeyboard(this, predictionLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        }

        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int code = Integer.parseInt(String.valueOf(key.codes[0]));
                Drawable drawable;
                if (code == -978903) {
                    drawable = shiftIcon;
                } else if (code == -2264) {
                    drawable = deleteIcon;
                } else if (code == -1) {
                    shifted = false;
                    drawable = shiftIcon;
                } else if (code == 32) {
                    drawable = spaceIcon;
                } else if (code == -5) {
                    drawable = deleteIcon;
                } else if (code == -4) {
                    drawable = doneIcon;
                } else {
                    continue;
                }
                key.icon = drawable;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // refreshKeyIcons runs after the loop and sets -4 back to backgroundDrawable, so the
        // doneIcon the loop assigned to -4 is replaced before the redraw.
        refreshKeyIcons();
        keyboardView.invalidateAllKeys();
    }

    /**
     * Loads the one-shot caps layout for the current type and language. Shift with auto-caps on,
     * Enter, a typed period, code -2830 and the empty-field checks all call it, and it sets
     * shifted false.
     */
    public final void updateKeyboardLayout() {
        shifted = false;
        switch (AppSettings.layoutType) {
            case 0:
                currentKeyboard = new ScaledKeyboard(this, capsLayouts3[AppSettings.languageIndex], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 1:
                currentKeyboard = new ScaledKeyboard(this, capsLayouts1[AppSettings.languageIndex], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 2:
                currentKeyboard = new ScaledKeyboard(this, capsLayouts[AppSettings.languageIndex], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 3:
                currentKeyboard = new ScaledKeyboard(this, capsLayouts2[AppSettings.languageIndex], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 4:
                currentKeyboard = new ScaledKeyboard(this, capsLayoutsAlt[AppSettings.languageIndex], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
        }

        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int keyNumber = Integer.parseInt(String.valueOf(key.codes[0]));

                // Here -1 and -978903 get doneIcon and -4 backgroundDrawable, so the shift key
                // looks different on this layout than on the shifted and normal ones.
                switch (keyNumber) {
                    case -1:
                        shifted = false;
                        key.icon = doneIcon;
                        break;

                    case -5:
                        key.icon = deleteIcon;
                        break;

                    case 32:
                        key.icon = spaceIcon;
                        break;

                    case -978903:
                        key.icon = doneIcon;
                        break;


                    case -2264:
                        key.icon = deleteIcon;
                        break;
                    case -4:
                        key.icon = backgroundDrawable;
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        keyboardView.invalidateAllKeys();
    }

    /**
     * Only rebuilds currentKeyboard from the unshifted tables; callers must give it to
     * keyboardView.setKeyboard themselves. An unknown layoutType leaves currentKeyboard unchanged.
     */
    public final void loadKeyboardLayout() {
        switch (AppSettings.layoutType) {
            case 0:
                currentKeyboard = new ScaledKeyboard(this, defaultLayouts[AppSettings.languageIndex], currentLayoutIndex);
                break;
            case 1:
                currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[AppSettings.languageIndex], currentLayoutIndex);
                break;
            case 2:
                currentKeyboard = new ScaledKeyboard(this, languageLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                break;
            case 3:
                currentKeyboard = new ScaledKeyboard(this, spellCheckLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                break;
            case 4:
                currentKeyboard = new ScaledKeyboard(this, predictionLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                break;
        }
    }

    /**
     * Layout button 1: stores layoutType 0 and shows the keyboard, but builds no layout itself.
     * With auto-caps on, the simulated shift below loads the type 0 caps layout.
     */
    public final void showDefaultLayout() {
        isVoiceInputActive = false;
        candidateMode = false;
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        AppSettings.layoutType = 0;
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        // candidateMode was cleared above, so only the auto-caps setting decides here.
        if (!candidateMode) {
            if (AppSettings.autoCapitalizeEnabled) {
                autoCapitalize2 = false;
                autoCapitalize = false;
                // autoCapitalize is forced false first so that the simulated shift flips it to
                // true and loads the caps layout with an unshift pending.
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    /**
     * Layout button 2: stores layoutType 1, lets code -2830 build the 3-key page and run its own
     * auto-caps check, then shows the keyboard. With auto-caps on, the shift below then ends on
     * the type 1 caps layout whatever -2830 chose.
     */
    public final void showAlternateLayout() {
        isVoiceInputActive = false;
        candidateMode = false;
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        AppSettings.layoutType = 1;
        prefsEditor.putInt("layout", 1);
        prefsEditor.commit();
        // Code -2830 is sent once layout 1 is stored, so it loads the 3-key page.
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        if (!candidateMode) {
            if (AppSettings.autoCapitalizeEnabled) {
                autoCapitalize2 = false;
                autoCapitalize = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }


    /**
     * Same steps as showDefaultLayout, but any key preview is dismissed first; onKey(-1) is the
     * same press as Keyboard.KEYCODE_SHIFT.
     */
    public final void resetToDefaultKeyboard() {
        isVoiceInputActive = false;
        keyboardView.dismissPreview();
        candidateMode = false;
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        AppSettings.layoutType = 0;
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        if (!candidateMode) {
            if (AppSettings.autoCapitalizeEnabled) {
                autoCapitalize2 = false;
                autoCapitalize = false;
                onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }


    /**
     * Wires the emoji toolbar. btn_emoji toggles the emoji grid through code -5000, the delete tab
     * removes one char or one emoji, and each category tab builds a new 8-column grid. tabType is
     * only passed on to highlightTab.
     */
    public final void setupEmojiTabs(int tabType) {
        int emojiTabId = R.id.btn_emoji;
        inputView.findViewById(emojiTabId).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                emojiPanel.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                // Tab 0 is marked pressed because the grid opened by -5000 shows the first
                // category.
                highlightTab(0, tabType);
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                // Cleared after onKey so the next letter typed is not capitalised.
                autoCapitalize = false;

            }
        });

        // Deletes the character before the cursor, or both halves of a surrogate pair
        inputView.findViewById(R.id.emojis_tab_1_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final int deleteCharResult = 1;
                final int deleteHighSurrogateResult = 2;
                char characLeft;
                boolean isLetter;
                boolean isIsoChar;
                boolean isDigit;

                boolean isHighSurrog;

                int result = 0;
                try {
                    // An empty field makes charAt throw; the catch logs it and nothing is deleted.
                    characLeft = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);

                    isLetter = Character.isLetter(characLeft);
                    isIsoChar = Character.isISOControl(characLeft);
                    isDigit = Character.isDigit(characLeft);
                    isHighSurrog = Character.isHighSurrogate(characLeft);


                    if (isLetter) {
                        Log.d("main", "isLetter");
                        result = deleteCharResult;
                    } else if (isIsoChar) {
                        Log.d("main", "isIsoCHar");
                        result = deleteCharResult;
                    } else {
                        if (isDigit) {
                            Log.d("main", "isDigit");
                        }
                        if (isHighSurrog) {
                            Log.d("main", "isHigh Surrigate");
                        }
                        Log.d("main", "isDefined");
                        // For a char that is neither a letter nor a control char, the char two
                        // back decides: a high surrogate there means the last char is the low half
                        // of a pair, so both go. An emoji stored as a surrogate pair deletes 2
                        // chars, while for a1 only the 1 goes.
                        characLeft = getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0);
                        isHighSurrog = Character.isHighSurrogate(characLeft);
                        if (isHighSurrog) {
                            result = deleteHighSurrogateResult;
                        } else {
                            result = deleteCharResult;
                        }
                    }
                    // result holds the number of chars to delete
                    getCurrentInputConnection().deleteSurroundingText(result, 0);
                } catch (Exception e) {
                    Log.d("main", "Exception deleting no char " + e);
                }
            }
        });


        inputView.findViewById(R.id.emojis_tab_1_flower).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                emojiNames = null;
                emojiNames = new ArrayList<String>();

                contentLayout.removeView(candidateGrid);

                // Flower tab: 110 names, fl1 to fl110, shown with EmojiAdapter category 1.
                for (int i = 1; i <= 110; i++) {
                    emojiNames.add("fl" + i);
                }

                candidateGrid = null;

                candidateGrid = new GridView(SimpleIME.this);
                candidateGrid.setNumColumns(8);
                // The grid height is the keyboard's last laid-out height minus toolbarHeight.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
                candidateGrid.setLayoutParams(params);
                EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 1);
                candidateGrid.setAdapter(adapter);

                contentLayout.addView(candidateGrid);
                // The tab's tag string is its index for highlightTab.
                int tabnumber = Integer.parseInt((String) v.getTag());
                highlightTab(tabnumber, tabType);

            }
        });

        inputView.findViewById(R.id.emojis_tab_1_car).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                emojiNames = null;
                emojiNames = new ArrayList<String>();

                contentLayout.removeView(candidateGrid);

                // Car tab: 70 names, tr1 to tr70, shown with EmojiAdapter category 3.
                for (int i = 1; i <= 70; i++) {
                    emojiNames.add("tr" + i);
                }

                candidateGrid = null;

                candidateGrid = new GridView(SimpleIME.this);
                candidateGrid.setNumColumns(8);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
                candidateGrid.setLayoutParams(params);
                EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 3);
                candidateGrid.setAdapter(adapter);

                contentLayout.addView(candidateGrid);
                int tabnumber = Integer.parseInt((String) v.getTag());
                highlightTab(tabnumber, tabType);
            }
        });
        inputView.findViewById(R.id.emojis_tab_1_symbol).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                emojiNames = null;
                emojiNames = new ArrayList<String>();

                contentLayout.removeView(candidateGrid);

                // Symbol tab: 72 names, sy1 to sy72, shown with EmojiAdapter category 4.
                for (int i = 1; i <= 72; i++) {
                    emojiNames.add("sy" + i);
                }

                candidateGrid = null;

                candidateGrid = new GridView(SimpleIME.this);
                candidateGrid.setNumColumns(8);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
                candidateGrid.setLayoutParams(params);
                EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 4);
                candidateGrid.setAdapter(adapter);

                contentLayout.addView(candidateGrid);
                int tabnumber = Integer.parseInt((String) v.getTag());
                highlightTab(tabnumber, tabType);

            }
        });
        inputView.findViewById(R.id.emojis_tab_1_bell).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                emojiNames = null;
                emojiNames = new ArrayList<String>();

                contentLayout.removeView(candidateGrid);

                // Bell tab: 120 names, fg1 to fg120, shown with EmojiAdapter category 2.
                for (int i = 1; i <= 120; i++) {
                    emojiNames.add("fg" + i);
                }

                candidateGrid = null;

                candidateGrid = new GridView(SimpleIME.this);
                candidateGrid.setNumColumns(8);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
                candidateGrid.setLayoutParams(params);
                EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 2);
                candidateGrid.setAdapter(adapter);

                contentLayout.addView(candidateGrid);
                int tabnumber = Integer.parseInt((String) v.getTag());
                highlightTab(tabnumber, tabType);

            }
        });
        inputView.findViewById(R.id.emojis_tab_1_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiNames = null;
                emojiNames = new ArrayList<String>();

                contentLayout.removeView(candidateGrid);

                int tabnumber = Integer.parseInt((String) v.getTag());
                highlightTab(tabnumber, tabType);
                // People tab reuses showEmojiGrid (133 names, category 0), which builds the grid
                // without attaching it, so it is added on the next line.
                showEmojiGrid();
                contentLayout.addView(candidateGrid);
            }
        });
    }

    /**
     * Reapplies the special-key icons to currentKeyboard without redrawing; callers invalidate the
     * view afterwards. -1 and -978903 get shiftIcon, -5 and -2264 deleteIcon, 32 spaceIcon and -4
     * backgroundDrawable.
     */
    public final void refreshKeyIcons() {
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            int keyNumber = Integer.parseInt(String.valueOf(key.codes[0]));
            switch (keyNumber) {
                case -1:
                    key.icon = shiftIcon;
                    break;

                case -5:
                    key.icon = deleteIcon;
                    break;

                case 32:
                    key.icon = spaceIcon;
                    break;

                case -978903:
                    key.icon = shiftIcon;
                    break;


                case -2264:
                    key.icon = deleteIcon;
                    break;
                case -4:
                    key.icon = backgroundDrawable;
                    break;
            }
        }
    }


    /**
     * Builds the default grid from emoji1 to emoji133 at keyboard height minus toolbarHeight,
     * after removing the previous grid from contentLayout. The caller must add candidateGrid to
     * contentLayout.
     */
    public final void showEmojiGrid() {
        emojiNames = null;

        emojiNames = new ArrayList<String>();
        for (int i = 1; i <= 133; i++) {
            emojiNames.add("emoji" + i);
        }

        contentLayout.removeView(candidateGrid);
        candidateGrid = null;

        candidateGrid = new GridView(SimpleIME.this);
        candidateGrid.setNumColumns(8);
        candidateGrid.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
        candidateGrid.setLayoutParams(params);
        EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 0);
        candidateGrid.setAdapter(adapter);
    }


    // Send key events
    public final void sendKeyPress(int keyCode) {
        // Both a down and an up event are sent so the editor sees a full key press; the events
        // carry no meta state.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }


    /**
     * Restores composingText2, the text saved before the last delete run, and runs only for a
     * non-empty snapshot. It deletes up to the whole field length before the cursor. For hello wor
     * after deleting ld from hello world, the snapshot hello world is committed in its place.
     */
    public final void commitComposingText() {
        if (!composingText2.equals("")) {
            try {
                InputConnection ic = getCurrentInputConnection();
                CharSequence currentText = ic.getExtractedText(new ExtractedTextRequest(), 0).text;
                String fullText = currentText.toString();
                // A field with no space is left as it is.
                if (fullText.contains(" ")) {
                    CharSequence nlpText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    ic.deleteSurroundingText(currentText.toString().length(), 0);
                    String compeText;
                    if (!isHandlingKey) {
                        if (nlpText.toString().contains(" ")) {
                            compeText = nlpText.toString().substring(0, nlpText.toString().lastIndexOf(" ")) + " " + composingText2;
                        } else {
                            compeText = composingText2;
                        }
                    } else {
                        compeText = composingText2;
                    }
                    ic.commitText(compeText, 1);
                    // Clears the run flags so the next delete takes a new snapshot.
                    isHandlingKey = false;
                    composingText2 = "";
                    composing = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each button tag indexes both icon arrays. For example, with position 2 the button tagged "2"
     * gets emojiTabPressedIcons[2] and the button tagged "0" gets emojiTabIcons[0]. Categories
     * 0 to 8 behave identically, and other values change nothing. Only NumberFormatException is
     * caught, so an out-of-range tag still throws.
     */
    public final void highlightTab(int position, int categoryPosition) {
        int tag;
        int[] emojiUnPressedIcons = emojiTabIcons;
        int[] emojiPressedIcon1 = emojiTabPressedIcons;

        try {
            if (categoryPosition == 0) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 1) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 2) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 3) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 4) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 5) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 6) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 7) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            } else if (categoryPosition == 8) {
                for (ImageButton imageButton : emojiTabButtons) {
                    tag = Integer.parseInt((String) imageButton.getTag());
                    if (tag == position) {
                        imageButton.setBackgroundResource(emojiPressedIcon1[position]);
                    } else {
                        imageButton.setBackgroundResource(emojiUnPressedIcons[tag]);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches the bar from spinning to level display on a 0 to 10 scale that onRmsChanged fills.
     */
    @Override
    public final void onBeginningOfSpeech() {
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }


    /**
     * Unchecks the toggle, whose listener stops listening and shows Please Wait until onResults or
     * onError replaces the text.
     */
    @Override
    public final void onEndOfSpeech() {
        progressBar.setIndeterminate(true);
        speechToggle.setChecked(false);
    }


    /**
     * Looks up hints for composingText3. doInBackground asks the spell checker for language
     * indices 0 to 2 and calls AppSettings.findWords; onPostExecute builds the hint list on the UI
     * thread. It merges whatever suggestedWordsList holds when onPostExecute runs.
     */
    public final class DetectTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... params) {
            try {


                // An empty word does nothing here, and candidateWords keeps its last value.
                if (!composingText3.equals("")) {
                    // useLowerCase only decides whether the word is lowercased before the spell
                    // check; the two branches otherwise match.
                    if (AppSettings.useLowerCase()) {
                        if (AppSettings.spellCheckEnabled) {
                            if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {
                                // Asked only while the probe found a spell checker (auto-spell on).
                                if (AppSettings.isAutoSpellEnable) {
                                    spellCheckerSession.getSuggestions(new TextInfo(composingText3.trim().toLowerCase()), 5);
                                }
                            }
                        }
                    } else {
                        if (AppSettings.spellCheckEnabled) {
                            if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {
                                if (AppSettings.isAutoSpellEnable) {
                                    spellCheckerSession.getSuggestions(new TextInfo(composingText3.trim()), 5);
                                }
                            }
                        }
                    }



                    // With spell checking off, the word is cleared here, so findWords is skipped
                    // and onPostExecute shows a blank hint bar.
                    if (!AppSettings.spellCheckEnabled) {
                        composingText3 = "";
                    }

                    // Only words of two or more chars are looked up; for one char, candidateWords
                    // keeps its previous contents.
                    if (composingText3.length() > 1) {
                        candidateWords = AppSettings.findWords(composingText3);

                    }
                }
            } catch (Exception e) {
                Log.e("TAGerror", "doInBackground: " + e);
            }

            return null;
        }

        @Override
        public final void onPreExecute() {
            // Shows a one-item list holding an empty string while the lookup runs;
            // suggestionClickListener ignores taps on that blank item.
            ArrayList<String> results = new ArrayList<>();
            results.add("");
            horizontalList.setAdapter(new HintAdapter(getApplicationContext(), results, horizontalList.getWidth()));
            Log.w("msgt", "hlist" + " " + horizontalList);


            super.onPreExecute();


        }

        @Override
        public final void onPostExecute(Void result) {

            try {
                // An emptied word resets the bar and drops the stored spell checker words.
                if (composingText3.equals("")) {
                    ArrayList<String> results = new ArrayList<>();
                    results.add("");
                    horizontalList.setAdapter(new HintAdapter(getApplicationContext(), results, horizontalList.getWidth()));

                    suggestedWordsList.clear();

                } else {

                    // A non-empty list is deduplicated, sorted by length and merged with spell
                    // checker words; an empty one is rebuilt from spell checker words or from the
                    // typed word with the Touch to add marker.
                    if ((candidateWords.size() >= 1) && (candidateWords != null)) {


                        try {
                            // This branch is for a typed word that appears in the list itself, in
                            // lowercase.
                            if (candidateWords.contains(composingText3.toLowerCase())) {

                                // The HashSet drops duplicates but loses order, which the length
                                // sort right after restores.
                                Set<String> noDupes = new HashSet<>();
                                noDupes.addAll(candidateWords);
                                candidateWords.clear();
                                candidateWords.addAll(noDupes);

                                Log.w("msgt", "result" + " " + candidateWords);

                                Collections.sort(candidateWords, new LengthComparator());

                                // Word pairs: each WordDictionary.Word found in the list gets its
                                // LendianWord partner inserted right after it, unless the partner
                                // is already there.
                                if (AppSettings.isWordPairsEnabled()) {
                                    for (int i = 0; i < WordDictionary.Word.size(); i++) {
                                        if (candidateWords.contains(WordDictionary.Word.get(i))) {
                                            int idx = candidateWords.indexOf(WordDictionary.Word.get(i));
                                            if (!(candidateWords.contains(WordDictionary.LendianWord.get(i)))) {
                                                candidateWords.add(idx + 1, WordDictionary.LendianWord.get(i));
                                            }
                                        }
                                    }
                                }


                                if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {


                                    if (AppSettings.spellCheckEnabled) {
                                        if (suggestedWordsList.size() >= 2) {

                                            // The typed word is removed and spell checker words go
                                            // in from index 1 in order, so index 0 keeps the
                                            // shortest dictionary word. For cats with list cat,
                                            // cats and spell words cast, cart, the bar shows cat,
                                            // cast, cart.
                                            candidateWords.remove(composingText3);

                                            int from = 1;
                                            for (int i = 0; i < suggestedWordsList.size(); i++) {
                                                if (suggestedWordsList.get(i).length() > 0) {

                                                    candidateWords.add(from, suggestedWordsList.get(i));
                                                    from++;
                                                }
                                            }

                                        }
                                    }
                                }


                            } else {

                                // Typed word not in the list: the same dedupe and sort, spell
                                // checker words from index 1, then the quoted typed word first.
                                // For helo with help, hello and spell words held, halo the bar
                                // shows the quoted helo, help, held, halo, hello.
                                Set<String> noDupes = new HashSet<>();
                                noDupes.addAll(candidateWords);
                                candidateWords.clear();
                                candidateWords.addAll(noDupes);
                                Collections.sort(candidateWords, new LengthComparator());

                                try {


                                    if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {
                                        if (AppSettings.spellCheckEnabled) {
                                            if (suggestedWordsList.size() >= 2) {


                                                int from = 1;
                                                for (int i = 0; i < suggestedWordsList.size(); i++) {
                                                    if (suggestedWordsList.get(i).length() > 0) {

                                                        candidateWords.add(from, suggestedWordsList.get(i));
                                                        from++;
                                                    }
                                                }

                                            }
                                        }
                                    }

                                } catch (Exception e) {

                                }


                                candidateWords.add(0, "\"" + composingText3.toLowerCase() + "\"");


                                horizontalList.setAdapter(new HintAdapter(getApplicationContext(), candidateWords, horizontalList.getWidth()));

                            }
                        } catch (Exception e) {
                            // Any failure in the merge clears the list and returns, leaving the
                            // blank bar from onPreExecute.
                            candidateWords = null;
                        }
                        if (candidateWords == null) {
                            return;
                        }
                        horizontalList.setAdapter(new HintAdapter(getApplicationContext(), candidateWords, horizontalList.getWidth()));
                    } else if (candidateWords.size() > 0) {
                        return;
                    } else {

                        // The dictionary found nothing, so a new list is built.
                        candidateWords = null;

                        candidateWords = new ArrayList<>();


                        // && binds tighter than ||, so this reads as index 0, or index 1, or index
                        // 2 with spell checking on.
                        if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1
                                || AppSettings.languageIndex == 2 && AppSettings.spellCheckEnabled) {

                            // With two or more spell checker words those fill the list, the typed
                            // word is removed if present and its quoted form goes first. Otherwise
                            // the list is the typed word plus the Touch to add marker, which
                            // suggestionClickListener treats as a request to store the word.
                            if (suggestedWordsList.size() >= 2) {
                                for (int i = 0; i < suggestedWordsList.size(); i++) {
                                    if (suggestedWordsList.get(i).length() > 0) {

                                        candidateWords.add(suggestedWordsList.get(i));
                                    }
                                }
                                if (!candidateWords.contains(composingText3.toLowerCase())) {

                                } else {
                                    candidateWords.remove(composingText3.toLowerCase());
                                }
                                candidateWords.add(0, "\"" + composingText3.toLowerCase() + "\"");
                            } else {
                                candidateWords.add(composingText3.toLowerCase());

                                candidateWords.add("Touch to add");

                            }
                        } else {
                            candidateWords.add(composingText3.toLowerCase());

                            candidateWords.add("Touch to add");

                        }
                        horizontalList.setAdapter(new HintAdapter(getApplicationContext(), candidateWords, horizontalList.getWidth()));
                    }

                }
            } catch (Exception e) {
                // Any failure abandons the lookup: the typed word is cleared and the main menu
                // replaces the hint bar.
                composingText3 = "";
                hintWordLayout.setVisibility(View.GONE);
                mainMenuLayout.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    public final void onPartialResults(Bundle partialResults) {

    }

    @Override
    public final void onReadyForSpeech(Bundle params) {

    }

    /**
     * Commits the first recognition result at the cursor and resets the panel prompt; an empty
     * result list commits an empty string.
     */
    @Override
    public final void onResults(Bundle results) {
        ArrayList<String> strlist = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String yourFinalResult = "";
        Iterator<String> itr = strlist.iterator();
        if (itr.hasNext()) {
            yourFinalResult = itr.next();
        }

        messageView.setText("Tap Mic & Speak");
        speechToggle.setBackgroundResource(R.drawable.speakpressxml);
        InputConnection ic = getCurrentInputConnection();


        ic.commitText(yourFinalResult, 1);

    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // The dB value is truncated to an int against the maximum of 10 set in
        // onBeginningOfSpeech; 6.7 shows as 6 of 10, and negative values show an empty bar.
        progressBar.setProgress((int) rmsdB);
    }

    @Override
    public final void onEvent(final int eventType, final Bundle params) {

    }

    @Override
    public final void onFinishInput() {
        super.onFinishInput();
    }

    @Override
    public final void onGetSentenceSuggestions(SentenceSuggestionsInfo[] arg0) {

    }

    /**
     * Replaces suggestedWordsList with every non-empty suggestion from all results, lowercased and
     * in order; DetectTask reads it later on the UI thread.
     */
    @Override
    public final void onGetSuggestions(SuggestionsInfo[] results) {
        suggestedWordsList.clear();
        for (int i = 0; i < results.length; i++) {
            int len = results[i].getSuggestionsCount();

            for (int j = 0; j < len; j++) {
                final StringBuilder sb = new StringBuilder();

                sb.append(results[i].getSuggestionAt(j)).append(",");

                if ((results[i].getSuggestionAt(j).length() > 0) && (results[i].getSuggestionAt(j) != null)) {
                    suggestedWordsList.add(results[i].getSuggestionAt(j).toLowerCase());
                }

            }
        }
    }

    /**
     * Reapplies the background image for the current orientation each time the framework asks
     * whether to show the view; every return gives the default answer.
     */
    @Override
    public final boolean onEvaluateInputViewShown() {
        if (inputView != null) {
            if (this
                    .getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Bitmap bitmap = BitmapFactory.decodeFile(this
                        .getFilesDir().getAbsolutePath() + "/keyboard_image.png");

                if (bitmap == null)
                    return super.onEvaluateInputViewShown();

                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                contentsLayout.setBackgroundDrawable(bitmapDrawable);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(this
                        .getFilesDir().getAbsolutePath() + "/keyboard_image_land.png");

                if (bitmap == null)
                    return super.onEvaluateInputViewShown();

                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                contentsLayout.setBackgroundDrawable(bitmapDrawable);
            }
        }
        return super.onEvaluateInputViewShown();
    }

    /**
     * Resets hardware meta state only on a fresh start, starts shake detection when a sensor is
     * available, then rebuilds the whole input view through onCreateInputView, so each start gets
     * new views and reset flags.
     */
    @Override
    public final void onStartInputView(final EditorInfo attribute, final boolean restarting) {
        super.onStartInputView(attribute, restarting);

        if (!restarting) {
            metaState = 0L;
        }
        try {

            if (ShakeSensor.isSensorAvailable(this)) {
                ShakeSensor.startShakeDetection(this);
            }

        } catch (Exception e) {
            Log.e("TAGerror", "onStartInputView: " + e);
        }

        Log.d("main", "start inpitview");
        Log.d("tag2", "PopupView");
        setInputView(onCreateInputView());
    }

    @Override
    public final void onRelease(final int primaryCode) {

        // Posts a KeyboardRefresher 22 ms after each key release, on the looper of the thread that
        // created the Handler.
        new Handler().postDelayed(new KeyboardRefresher(), 22);
    }

    @Override
    public final void swipeRight() {

    }

    @Override
    public final void swipeLeft() {

    }

    @Override
    public final void swipeDown() {

    }

    @Override
    public final void swipeUp() {

    }

    /**
     * Left empty, so keys that deliver text instead of a code produce nothing.
     */
    @Override
    public final void onText(CharSequence text) {

    }

    // Takes the word before the cursor and starts the suggestion lookup for it.
    public final void updateWordFromCursor(int primaryCode, InputConnection inputConnection) {
        composingText3 = "";
        CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (textBeforeCursor == null) {
            return;
        }
        String str = textBeforeCursor.toString();
        // Codes 10, 46 and 44 are the chars newline, '.' and ','. They end the word, so with
        // suggestions on the hint bar is hidden at the bottom.
        if (primaryCode == 10 || primaryCode == 46 || primaryCode == 44) {
            AppSettings.wordStarted = true;
            if (!AppSettings.suggestionsEnabled) {
                return;
            }
        } else {
            if (primaryCode == 32) {
                if (!AppSettings.suggestionsEnabled) {
                    return;
                }
                str = str.trim().toLowerCase();
                composingText3 = (str.contains(" ")) ? str.substring(str.lastIndexOf(" ") + 1, str.length()) : str;
                if (AppSettings.useLowerCase()) {
                    str = composingText3;
                    str.toCharArray();
                    composingText3 = "";
                }
                composingText3 = composingText3.trim();
                return;
            }
            // For any other char, the text after the last space before the cursor becomes
            // composingText3; Hello wor gives wor.
            AppSettings.wordStarted = true;
            if (str.contains(" ")) {
                composingText3 = str.substring(str.lastIndexOf(" ") + 1, str.length());
            } else {
                composingText3 = str;
            }
            composingText3 = composingText3.trim();
            if (AppSettings.suggestionsEnabled) {
                hintWordLayout.setVisibility(View.VISIBLE);
                mainMenuLayout.setVisibility(View.GONE);
            }

            // An empty word returns with the hint bar still shown; a word over 20 chars restores
            // the main menu and starts no lookup.
            if (composingText3.length() < 1) {
                return;
            }
            if (composingText3.length() > 20) {
                hintWordLayout.setVisibility(View.GONE);
                mainMenuLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Each char starts a new DetectTask; AsyncTask.execute runs them one at a time on its
            // default serial executor.
            new DetectTask().execute();
            return;
        }
        hintWordLayout.setVisibility(View.GONE);
        mainMenuLayout.setVisibility(View.VISIBLE);

    }

    // Orders words by length, then alphabetically.
    public final class LengthComparator
            implements Comparator {

        /**
         * Shorter strings sort first, and equal lengths fall back to String.compareTo; ha, hi and
         * hello sort in that order.
         */
        @Override
        public final int compare(Object f, Object s) {
            int first = ((String) f).length();
            int second = ((String) s).length();
            if (first > second) {
                return 1;
            }
            // Only equal lengths reach this line, since a longer first string returned above.
            if (first >= second) {
                return ((String) f).compareTo((String) s);
            }
            return -1;
        }
    }

    /**
     * After super.onDestroy, releases the shake listener and its callback, the speech recognizer
     * and the spell checker session, and clears the undo snapshot.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (ShakeSensor.registered) {
            ShakeSensor.registered = false;
            try {
                if (ShakeSensor.sensorManager != null)
                    ShakeSensor.sensorManager.unregisterListener(ShakeSensor.listener);
            } catch (Exception e) {
            }
        }
        ShakeSensor.INSTANCE.setCallback(null);
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (spellCheckerSession != null) {
            spellCheckerSession.close();
        }
        composingText2 = "";
    }

    /**
     * Maps each SpeechRecognizer error to a fixed index of myList. The list must hold at
     * least ten entries, and index 9 is used for any unknown code. myList and
     * messageView must be set before recognition can report errors.
     */
    @Override
    public final void onError(int error) {
        // Every error ends the session in the UI: the toggle goes back to unchecked and to its
        // idle background. Unchecking writes "Please Wait", so the error's message comes after.
        speechToggle.setChecked(false);
        speechToggle.setBackgroundResource(R.drawable.speakpressxml);
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                messageView.setText(myList.get(4));
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                messageView.setText(myList.get(3));
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                messageView.setText(myList.get(0));
                break;
            case SpeechRecognizer.ERROR_SERVER:
                messageView.setText(myList.get(7));
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                messageView.setText(myList.get(1));
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                messageView.setText(myList.get(8));
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                messageView.setText(myList.get(5));
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                messageView.setText(myList.get(6));
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                messageView.setText(myList.get(2));
                break;
            default:
                messageView.setText(myList.get(9));
                break;
        }
    }

    /**
     * Handles on-screen keys, hardware chars from onKeyDown and presses this class simulates.
     * Before the switch it removes the emoji grid, hides the header and shows the keyboard view,
     * so any key leaves the grid. Negative codes switch layouts or edit the field, and unmatched
     * codes are committed as chars; no branch reads keyCodes.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        InputConnection conn = getCurrentInputConnection();
        candidateMode = false;
        capsLayoutActive = false;
        contentLayout.removeView(candidateGrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (headerLayout.getVisibility() == View.VISIBLE) {
            headerLayout.setVisibility(View.GONE);
        }

        // Set after a delete failed. The next key redraws the keys, then does its own action.
        if (AppSettings.keyRefreshPending) {
            keyboardView.invalidateAllKeys();
            AppSettings.keyRefreshPending = false;
        }

        switch (primaryCode) {
            // Caps-lock key: loads the caps-lock layout and sets all three caps flags, so letters
            // stay uppercase and no unshift is scheduled.
            case -978903:
                AppSettings.userActive = true;
                setShiftedKeyboard();
                autoCapitalize = true;
                autoCapitalize2 = true;
                isVoiceInputActive = true;
                break;
            // Layout switch pattern shared by the symbol codes below: build the XML layout with
            // currentLayoutIndex, set it, refresh icons and redraw. isCapsLock marks a non-letter
            // layout and is read again by the delete branch.
            case -978902:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -978901:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            // Number page for the current layout type. Type 1 has no entry here, so it keeps
            // currentKeyboard as it is.
            case -6003: {
                isCapsLock = true;
                AppSettings.userActive = true;

                if (AppSettings.layoutType == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_querty, currentLayoutIndex);
                }

                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                break;
            }
            case -6002:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.num_querty, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                break;
            case -2831:
            case -2830: {
                // Back to the letter layout
                AppSettings.userActive = true;
                // A letter layout returns, so the non-letter flag is cleared.
                isCapsLock = false;
                if (AppSettings.layoutType != 0) {
                    if (AppSettings.layoutType == 1) {
                        currentKeyboard = new ScaledKeyboard(this, threeKeyLayouts[AppSettings.languageIndex], currentLayoutIndex);
                    }
                    if (AppSettings.layoutType == 2) {
                        currentKeyboard = new ScaledKeyboard(this, languageLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                    }
                    if (AppSettings.layoutType == 3) {
                        currentKeyboard = new ScaledKeyboard(this, spellCheckLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                    }
                    if (AppSettings.layoutType == 4) {
                        currentKeyboard = new ScaledKeyboard(this, predictionLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
                    }
                } else {
                    // languageIndex must be a valid index into defaultLayouts; it is not range-checked
                    // here.
                    currentKeyboard = new ScaledKeyboard(this, defaultLayouts[AppSettings.languageIndex], currentLayoutIndex);
                }
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                try {
                    // With caps lock on, the caps-lock layout replaces the one just built and both
                    // flags stay set.
                    if (isVoiceInputActive) {
                        setShiftedKeyboard();
                        autoCapitalize2 = true;
                        autoCapitalize = true;
                    }
                    // An empty field throws here, and the catch loads the one-shot caps layout
                    // unless caps lock is on.
                    char capitalLetter = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(capitalLetter) && Character.isUpperCase(capitalLetter) && !isVoiceInputActive && AppSettings.autoCapitalizeEnabled) {
                        // autoCapitalize is forced false so that the simulated shift press flips it to
                        // true. That press then shows the shifted layout with autoCapitalize2 false,
                        // so one uppercase letter follows. The shift branch never reads the
                        // keyCodes array.
                        autoCapitalize2 = false;
                        autoCapitalize = false;
                        onKey(Keyboard.KEYCODE_SHIFT, new int[]{
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT,
                                Keyboard.KEYCODE_SHIFT
                        });
                    }
                } catch (Exception e) {
                    if (isVoiceInputActive) {
                        return;
                    }
                    autoCapitalize = true;
                    autoCapitalize2 = false;
                    updateKeyboardLayout();
                }
                break;
            }
            case -2264:
                // Backspace from the editing panel
                if (mainMenuLayout.getVisibility() == View.GONE) {
                    hintWordLayout.setVisibility(View.GONE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                }
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case -2263: {
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                InputConnection connection = getCurrentInputConnection();
                connection.setSelection(connection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                keyCache.clear();
                break;
            }
            // Clipboard keys run the editor's own context-menu actions, so they behave like the
            // editor's paste, cut and copy.
            case -2262:
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                break;
            case -2261:
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                break;
            case -2260:
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                break;
            // With isSuggestionPending set, this selects from the current selection start to the end of
            // the text.
            case -2259: {
                keyCache.clear();
                if (isSuggestionPending) {
                    isSuggestionPending = true;
                    InputConnection connection = getCurrentInputConnection();
                    ExtractedText extractedTexts = connection.getExtractedText(new ExtractedTextRequest(), 1);
                    connection.setSelection(extractedTexts.selectionStart, extractedTexts.text.length());
                    return;
                }
                if (getCurrentInputConnection() == null) return;
                CharSequence selectedTextSeq = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                // The cursor moves past the text after it (read up to 1024 chars), e.g. "ab|cd"
                // gives 2 + 2 = 4.
                if (!TextUtils.isEmpty(selectedTextSeq) && 1024 >= selectedTextSeq.length()) {
                    int newselectionMinPosition = 1024;
                    if (1024 > selectedTextSeq.length()) {
                        newselectionMinPosition = selectedTextSeq.length();
                    }

                    try {
                        CharSequence potentialLengthSeq = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                        if (!TextUtils.isEmpty(potentialLengthSeq)) {
                            newselectionMinPosition += potentialLengthSeq.length();
                        }
                        getCurrentInputConnection().setSelection(newselectionMinPosition, newselectionMinPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case -2258:
                // Cursor down
                try {
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                    keyCache.clear();
                } catch (Exception e) {
                }
                break;
            // In selection mode it selects from the cursor back to the field start; otherwise it
            // moves the cursor to the start.
            case -2257:
                if (isSuggestionPending) {
                    isSuggestionPending = true;
                    String textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBefore.length() > 0) {
                        getCurrentInputConnection().setSelection(textBefore.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                keyCache.clear();
                break;
            case -2256:
                // Close the editing panel and show the keyboard again
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                optionPad.setVisibility(View.GONE);
                optionPad.removeAllViews();
                customMenuLayout.setVisibility(View.GONE);
                customMenuLayout.removeAllViews();
                emojiPanel.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                // currentKeyboard is rebuilt before it is handed to the view. isPredicting is
                // cleared because the layout has now been restored.
                loadKeyboardLayout();
                keyboardView.setKeyboard(currentKeyboard);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                isPredicting = false;
                break;
            case -2255:
                // Cursor right
                try {
                    // Returns when the text before the cursor is as long as the whole field text,
                    // meaning the cursor is already at the end.
                    if (conn.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length()
                            == conn.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        return;
                    }
                    conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                    keyCache.clear();
                } catch (Exception e) {
                }
                break;
            case -2254:
                // Toggle selection with shift
                if (!isSuggestionPending) {
                    isSuggestionPending = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", Toast.LENGTH_LONG).show();
                    return;
                }
                isSuggestionPending = false;
                keyCache.clear();
                getCurrentInputConnection().clearMetaKeyStates(5);
                Toast.makeText(getApplicationContext(), "Shift off", Toast.LENGTH_LONG).show();
                break;
            case -2253:
                // Cursor left
                try {
                    // Returns at the field start, where there is nothing to move over.
                    if (conn.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() <= 0) {
                        return;
                    }
                    conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                    keyCache.clear();
                } catch (Exception e) {
                }
                break;
            case -2252:
                // Clear all text
                isSuggestionPending = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Select-all followed by committing an empty string replaces the whole text,
                // leaving the field empty.
                conn.performContextMenuAction(android.R.id.selectAll);
                conn.commitText("", 1);
                break;
            case -2251:
                // Cursor up
                if (!conn.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().contains("\n")) {
                    return;
                }
                conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                break;
            case -2250:
                // Select all
                conn.setSelection(0, conn.getExtractedText(new ExtractedTextRequest(), 1).text.length());
                break;
            // Shifted number page; like -6003, it has no entry for layoutType 1, so
            // currentKeyboard stays unchanged for that type.
            case -1763:
                isCapsLock = true;
                AppSettings.userActive = true;
                if (AppSettings.layoutType == 0) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.numeric_shift_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 2) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.layout3_numeric_shift_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 3) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.right_numeric_shift_querty, currentLayoutIndex);
                } else if (AppSettings.layoutType == 4) {
                    currentKeyboard = new ScaledKeyboard(this, R.xml.left_numeric_shift_querty, currentLayoutIndex);
                }

                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                break;
            case -1762:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                autoCapitalize = false;
                break;
            case Keyboard.KEYCODE_DELETE: {
                AppSettings.userActive = true;
                // Any delete ends the hint bar display and brings back the main menu.
                if (mainMenuLayout.getVisibility() == View.GONE) {
                    hintWordLayout.setVisibility(View.GONE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                }
                try {
                    // An empty field returns at once, leaving composing, composingText2 and
                    // the suggestion state untouched.
                    ExtractedText extractedText = conn.getExtractedText(new ExtractedTextRequest(), 0);
                    if (extractedText.text.toString().length() < 1) {
                        return;
                    }
                    // tmp is the char about to be deleted; it is also taken out of currentWord
                    // below when the template panel is filtering.
                    char tmp = conn.getTextBeforeCursor(1, 0).charAt(0);

                    // composingText2 holds the text as it was before the first delete of a run,
                    // not before each delete.
                    if (!composing) {
                        isHandlingKey = true;
                        composingText2 = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                        composing = true;
                    }
                    if (suggestionController != null && suggestionContainer.getVisibility() == View.VISIBLE && currentWord.length() > 0) {
                        suggestionList.setVisibility(View.VISIBLE);
                        resultsPanel.setVisibility(View.GONE);
                        currentWord = currentWord.replace(String.valueOf(tmp), "");
                        suggestionController.filter.filter(currentWord);
                    }
                    // A letter is one char, so one char is deleted and the method returns.
                    if (Character.isLetter(tmp)) {
                        Log.d("main", "isLetter");
                        conn.deleteSurroundingText(1, 0);
                        int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                        if (options != EditorInfo.IME_ACTION_GO && options != EditorInfo.IME_ACTION_SEARCH
                                && options != EditorInfo.IME_ACTION_SEND && options != EditorInfo.IME_ACTION_NEXT
                                && options != EditorInfo.IME_ACTION_DONE && !isVoiceInputActive && !isCapsLock
                                && AppSettings.autoCapitalizeEnabled) {
                            conn.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        }
                        return;
                    }
                    // For a non-letter the char two back decides: a high surrogate means an emoji
                    // pair, and both chars are deleted.
                    CharSequence emojiSeq = conn.getTextBeforeCursor(2, 0);
                    char emojiChar = emojiSeq.charAt(0);
                    if (Character.isHighSurrogate(emojiChar)) {
                        Log.d("main", "isEmoji");
                        conn.deleteSurroundingText(2, 0);
                    } else {
                        conn.deleteSurroundingText(1, 0);
                    }
                } catch (Exception e) {
                    // Typical causes are a null extracted text or no character before the cursor.
                    // The flag makes the next key redraw the keys first.
                    AppSettings.keyRefreshPending = true;
                    Log.d("main", "Exception deleting no char " + e);
                }
                break;
            }
            // Enter runs the field's IME action when imeOptions has one; a plain field gets an
            // Enter key event, and with auto-caps on the caps layout follows.
            case Keyboard.KEYCODE_DONE: {
                AppSettings.userActive = true;
                if (mainMenuLayout.getVisibility() == View.GONE) {
                    hintWordLayout.setVisibility(View.GONE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                }
                int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                switch (options) {
                    case EditorInfo.IME_ACTION_GO:
                        // In the search screen, Go closes that screen and opens a web search for
                        // the whole field text, URL-encoded; elsewhere Go is passed to the editor.
                        if (AppSettings.isSearchActive) {
                            Activity instance = SearchActivity.currentInstance;
                            if (instance != null) {
                                instance.finish();
                            }
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse("http://www.google.co.in/search?hl=en&ie=ISO-8859-1&q=" + Uri.encode(getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString())));
                            startActivity(i);
                        } else {
                            conn.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        conn.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        conn.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        conn.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        conn.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        break;
                    default:
                        // After a plain Enter the next letter is capitalised, unless caps lock is
                        // on or auto-caps is off.
                        conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        if (!isVoiceInputActive && AppSettings.autoCapitalizeEnabled) {
                            autoCapitalize2 = false;
                            autoCapitalize = true;
                            composingText3 = "";
                            updateKeyboardLayout();
                        }
                }
                break;
            }
            case -9789020:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -9789001:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty2, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -972550:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -99255:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -97890:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty1, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -97255:
                AppSettings.userActive = true;
                isCapsLock = true;
                currentKeyboard = new ScaledKeyboard(this, R.xml.sym_querty3, currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -5000: {
                // Toggle the emoji grid
                isKeyboardReady = true;
                suggestionContainer.setVisibility(View.GONE);
                isCapitalized = false;
                isPopupVisible = false;

                // candidatePanelOpen is shared with the voice panel, so this press closes an open
                // voice panel instead of opening the grid; the grid itself was already removed at
                // the top of onKey.
                if (candidatePanelOpen) {
                    if (customMenuLayout.getVisibility() == View.VISIBLE) {
                        customMenuLayout.removeAllViews();
                        customMenuLayout.setVisibility(View.GONE);
                    }
                    candidatePanelOpen = false;
                    candidateMode = false;

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                    // isPredicting requests a fresh layout when the grid closes; otherwise the
                    // previous keyboard stays.
                    if (isPredicting) {
                        loadKeyboardLayout();
                        keyboardView.setKeyboard(currentKeyboard);
                    }
                    break;
                }

                candidatePanelOpen = true;
                candidateMode = true;

                AppSettings.userActive = true;
                if (mainMenuLayout.getVisibility() == View.GONE) {
                    hintWordLayout.setVisibility(View.GONE);
                    mainMenuLayout.setVisibility(View.VISIBLE);
                }
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                }
                if (optionPad.getVisibility() == View.VISIBLE) {
                    optionPad.setVisibility(View.GONE);
                }
                if (customMenuLayout.getVisibility() == View.VISIBLE) {
                    customMenuLayout.removeAllViews();
                    customMenuLayout.setVisibility(View.GONE);
                }
                // The header row is shown only together with the grid.
                headerLayout.setVisibility(View.VISIBLE);

                // showEmojiGrid has to leave candidateGrid set before it is added below.
                showEmojiGrid();
                keyboardView.setVisibility(View.GONE);

                contentLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                contentLayout.addView(candidateGrid);
                break;
            }
            case Keyboard.KEYCODE_SHIFT:
                AppSettings.userActive = true;
                // With auto-caps on, shift is one-shot: each press flips autoCapitalize and always
                // clears caps lock. With auto-caps off, presses alternate between unshifted and
                // locked caps through doubleTapPending.
                if (AppSettings.autoCapitalizeEnabled) {
                    isVoiceInputActive = false;
                    // Assignment inside the condition: autoCapitalize is flipped first, then tested.
                    if (autoCapitalize = !autoCapitalize) {
                        // Starting lowercase, a press flips autoCapitalize to true and loads the
                        // caps layout; the next letter is committed uppercase and schedules the
                        // press that flips back.
                        updateKeyboardLayout();
                        autoCapitalize2 = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        // Normal layout with autoCapitalize2 true: letters now stay lowercase and
                        // no unshift is pending.
                        setNormalKeyboard();
                        autoCapitalize2 = true;
                        keyboardView.invalidateAllKeys();
                    }
                } else {
                    if (doubleTapPending) {
                        doubleTapPending = false;
                        setNormalKeyboard();
                        autoCapitalize = false;
                        autoCapitalize2 = true;
                        isVoiceInputActive = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        doubleTapPending = true;
                        setShiftedKeyboard();
                        autoCapitalize = true;
                        autoCapitalize2 = true;
                        isVoiceInputActive = true;
                    }
                }
                break;

            default:
                if (isPopupVisible) {
                    currentWord = "";
                    isPopupVisible = false;
                }
                // The code is committed as a single char.
                char character = (char) primaryCode;
                composing = false;

                // Only letters are raised, so digits and symbols take the plain branch even while
                // autoCapitalize is set.
                if (Character.isLetter(character) && autoCapitalize) {
                    char upperCharacter = Character.toUpperCase(character);

                    conn.commitText(String.valueOf(upperCharacter), 1);
                    if (!autoCapitalize2) {
                        // The unshift is scheduled 800 ms later for layoutVariant 1 without caps
                        // lock, otherwise with 0 ms, which still runs after this key finishes.
                        // autoCapitalize2 is set before posting, so letters typed during the delay
                        // do not schedule a second press.
                        int delayMillis = AppSettings.layoutType == 1 && !isVoiceInputActive ? 800 : 0;

                        autoCapitalize2 = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked when the press runs, so turning auto-caps off in the
                                // meantime cancels it.
                                if (AppSettings.autoCapitalizeEnabled) {
                                    SimpleIME.this.onKey(Keyboard.KEYCODE_SHIFT, new int[]{
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT,
                                            Keyboard.KEYCODE_SHIFT
                                    });
                                }
                            }
                        }, delayMillis);
                    }

                    Log.d("tag", "SuggestionView : " + AppSettings.suggestionText);

                    Log.d("tag", "tmpShowSuggestion : " + showSuggestion);
                    // The uppercase branch never calls updateWordFromCursor, so a capitalised
                    // first letter starts no hint lookup.
                    if (suggestionController != null && suggestionContainer.getVisibility() == View.VISIBLE) {
                        currentWord = currentWord + upperCharacter;
                        suggestionController.filter.filter(currentWord);
                        return;
                    }
                    currentWord = "";
                } else {
                    // Lowercase letters and all non-letters are committed as they are.
                    conn.commitText(String.valueOf(character), 1);

                    if (suggestionController != null && suggestionContainer.getVisibility() == View.VISIBLE) {
                        currentWord = currentWord + character;
                        suggestionController.filter.filter(currentWord);
                    } else {
                        currentWord = "";
                    }

                    int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    // A typed '.' in a field without a Go, Search, Send, Next or Done action
                    // shifts for the next sentence, but only when auto-caps is on and
                    // showSuggestion is set.
                    if (options != EditorInfo.IME_ACTION_GO && options != EditorInfo.IME_ACTION_SEARCH
                            && options != EditorInfo.IME_ACTION_SEND && options != EditorInfo.IME_ACTION_NEXT
                            && options != EditorInfo.IME_ACTION_DONE
                            && primaryCode == '.' && AppSettings.autoCapitalizeEnabled && showSuggestion) {
                        autoCapitalize = true;
                        autoCapitalize2 = false;
                        updateKeyboardLayout();
                    }

                    // Runs after the commit so the new char is already in the text before the
                    // cursor.
                    updateWordFromCursor(primaryCode, conn);
                    Log.d("tag", "SuggestionView : " + AppSettings.suggestionText);

                    Log.d("tag", "tmpShowSuggestion : " + showSuggestion);

                    // Codes 97 to 122 are the chars a to z: a plain lowercase ASCII letter marks
                    // that no unshift is pending.
                    if ((primaryCode >= 97) && (primaryCode <= 122)) {
                        autoCapitalize2 = true;
                    }
                }
        }
    }
}
