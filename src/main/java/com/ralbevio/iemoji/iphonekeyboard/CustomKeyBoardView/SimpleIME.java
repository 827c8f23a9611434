package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.textservice.SpellCheckerSession;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.data.AppSettings;
import app.data.ImeActionCallback;
import app.data.VibratorHelper;
import app.data.WordDictionary;
import app.adapter.SuggestionAdapter;

import com.ralbevio.iemoji.iphonekeyboard.AppOptimizeController;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ime.listeners.KeyboardHelper;
import ime.listeners.KeyboardLayout;
import ime.listeners.OpenMainClickListener;
import ime.listeners.OpenMainBackClickListener;
import ime.listeners.EmptyClickListener;
import ime.listeners.RunImeActionClickListener;
import ime.listeners.ShowEditorClickListener;
import ime.listeners.ToggleEmojiGridClickListener;
import ime.listeners.ToggleEmojiPopupClickListener;
import ime.listeners.RateUsListener;

/**
 * Input method service that also acts as the keyboard view's action listener, a speech recognition
 * listener, an action callback and a spell checker session listener. The static instance,
 * keyboardView and suggestionFrame let other classes reach the running keyboard.
 */
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener, ImeActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    public boolean reloadKeyboardOnClose = false, panelShown = false;
    public GridView gridView = null;
    public ArrayList<String> suggestionWords;
    public boolean menuShown, suggestionCommitted = false;
    public String previousWord, currentWord;
    public boolean wordInProgress;
    public boolean isSuggestionPending = false;
    public final ArrayList<String> pendingSuggestions = new ArrayList<>();
    public boolean autoCapitalize = false;
    public long lastEventTime;
    public SharedPreferences preferences;
    public ListView suggestionListView;
    public VibratorHelper vibratorHelper;
    public RelativeLayout emptySuggestionLayout, overlayLayout, mainLayout, topLayout, suggestionLayout, popupContainer;
    public Drawable previewDrawable, backgroundDrawable, keyDrawable, keyPressedDrawable, specialKeyDrawable;
    public int selectedIndex;
    public ProgressBar progressBar;
    public AudioManager audioManager;
    public CustomTextView customTextView;
    public Intent launchIntent;
    public SharedPreferences.Editor editor;
    public SuggestionAdapter suggestionAdapter;
    public ToggleButton toggleButton;
    public LinearLayout addWordLayout, panelLayout, extraPanel;
    public SpellCheckerSession spellCheckerSession;
    public KeyboardLayout currentKeyboard;
    public HorizontalListView horizontalListView;
    public HashMap dataMap;
    public static boolean initialFlag = true, suggestionFrameShown, stateFlag, modeFlag;
    public static MyKeyboardView keyboardView;
    public static FrameLayout suggestionFrame;
    public static SimpleIME instance;
    public static String typedText = "";
    public View rootView;

    /**
     * Toggles the panel, then empties the popup container.
     */
    public final View.OnClickListener closePopupListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            togglePanel();
            popupContainer.removeAllViews();
        }
    };

    /**
     * Switches between the popup menu and the keyboard, depending on menuShown.
     */
    public final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            suggestionFrame.setVisibility(View.GONE);
            suggestionFrameShown = false;
            panelShown = false;
            // Set on both the opening and the closing path.
            AppSettings.menuOpen = true;
            if (overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.setVisibility(View.GONE);
            }
            overlayLayout.removeAllViews();
            // An open menu is closed by this click, and the handler returns without building a new
            // menu.
            if (menuShown) {
                // The layout is reloaded before setKeyboard, so the view receives the freshly
                // loaded currentKeyboard.
                if (reloadKeyboardOnClose) {
                    loadKeyboardLayout();
                    keyboardView.setKeyboard(currentKeyboard);
                    keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                }
                menuShown = false;
                popupContainer.setVisibility(View.GONE);
                popupContainer.removeAllViews();
                extraPanel.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.VISIBLE);
                mainLayout.removeView(gridView);
                panelLayout.setVisibility(View.GONE);
                return;
            }
            // Every other panel is hidden and cleared first, so only the menu occupies the
            // keyboard area.
            LayoutInflater inflater = getLayoutInflater();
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
            if (overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.setVisibility(View.GONE);
            }
            overlayLayout.removeAllViews();
            if (extraPanel.getVisibility() == View.VISIBLE) {
                extraPanel.setVisibility(View.GONE);
            }
            mainLayout.removeView(gridView);
            panelLayout.setVisibility(View.GONE);
            popupContainer.setVisibility(View.VISIBLE);
            popupContainer.removeAllViews();
            // 17 is Gravity.CENTER.
            popupContainer.setGravity(17);
            // The height is read after the keyboard was set GONE. getHeight still reports the last
            // layout pass, so the menu takes the keyboard's place at the same size; -1 is
            // MATCH_PARENT width.
            popupContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight()));
            popupContainer.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
            popupContainer.addView(popupMenu);
            menuShown = true;
        }
    };

    /**
     * Flips panelShown. Opening hides the keyboard and every other panel, then starts voice input;
     * closing shows the keyboard again.
     */
    public final View.OnClickListener panelToggleListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (panelShown) {
                panelShown = false;
                menuShown = false;
                if (extraPanel.getVisibility() == View.VISIBLE) {
                    extraPanel.setVisibility(View.GONE);
                }
                mainLayout.removeView(gridView);
                mainLayout.removeView(null);
                mainLayout.removeView(null);
                panelLayout.setVisibility(View.GONE);
                suggestionFrame.setVisibility(View.GONE);
                popupContainer.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.GONE);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                if (reloadKeyboardOnClose) {
                    keyboardView.setKeyboard(currentKeyboard);
                    loadKeyboardLayout();
                    return;
                }
                return;
            }
            panelShown = true;
            // menuShown is set together with panelShown, so a menu button click while this panel
            // is open takes the menu's closing path.
            menuShown = true;
            AppSettings.menuOpen = true;
            keyboardView.setVisibility(View.GONE);
            if (extraPanel.getVisibility() == View.VISIBLE) {
                extraPanel.setVisibility(View.GONE);
            }
            mainLayout.removeView(gridView);
            mainLayout.removeView(null);
            mainLayout.removeView(null);
            panelLayout.setVisibility(View.GONE);
            suggestionFrame.setVisibility(View.GONE);
            popupContainer.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            overlayLayout.removeAllViews();
            showVoiceInput();
        }
    };

    public final View.OnClickListener openAppListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Log.d("intent", "Heree");
            // A failed launch is only logged, and the popup is cleared either way.
            try {
                Intent intent = new Intent(AppOptimizeController.getInstance(), MainActivityWithFragment.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from
                // the application context rather than an activity.
                intent.addFlags(268435456);
                intent.putExtra("flgbool", true);
                AppOptimizeController.getInstance().startActivity(intent);
            } catch (Exception e) {
                Log.d("intent", "Here");
            }
            popupContainer.removeAllViews();
        }
    };

    /**
     * Handles a tap on a suggestion. It either replaces the word being typed or stores currentWord
     * as a user word.
     */
    public final AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Cleared on every tap, even when the rest of the handler does nothing.
            wordInProgress = false;
            String str = (String) adapterView.getItemAtPosition(position);
            // With an empty currentWord the tap changes nothing further.
            if (!currentWord.equals("")) {
                previousWord = currentWord;
                // Picking the "Touch to add" entry or a quoted entry skips committing text and
                // stores currentWord as a user word (see below).
                if (!str.equals("Touch to add") && (!str.startsWith("\"") || !str.endsWith("\""))) {
                    // While the marker entry is in the list, picking any other entry adds
                    // currentWord to the user words instead of inserting the suggestion.
                    if (!suggestionWords.contains("Touch to add")) {
                        String text;
                        // The first pick replaces the word before the cursor; suggestionCommitted
                        // then marks that a replacement happened.
                        if (!suggestionCommitted) {
                            CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            Objects.toString(textBeforeCursor);
                            String trimmed = (textBeforeCursor + "").trim();
                            if (!trimmed.contains(" ")) {
                                // Whole text is one word, so all of it is deleted, plus 1 char
                                // after the cursor. For "helo" and suggestion "hello", 4 chars go
                                // and "Hello " is committed, capitalised and with a trailing
                                // space.
                                getCurrentInputConnection().deleteSurroundingText(trimmed.length(), 1);
                                text = str.substring(0, 1).toUpperCase() + str.substring(1, str.length()) + " ";
                            } else {
                                getCurrentInputConnection().deleteSurroundingText(trimmed.substring(trimmed.lastIndexOf(" "), trimmed.length()).length(), 1);
                                text = " " + str;
                            }
                            getCurrentInputConnection().commitText(text, 1);
                            suggestionCommitted = true;
                        } else {
                            CharSequence textBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                            Objects.toString(textBeforeCursor);
                            if (!(textBeforeCursor + "").trim().contains(" ")) {
                                text = str;
                            } else {
                                text = " " + str;
                            }
                            getCurrentInputConnection().commitText(text, 1);
                        }
                        currentWord = "";
                        ArrayList<String> words = WordDictionary.words;
                        // WordDictionary.words and replacements are index-aligned. A chosen word
                        // found in words maps to the replacement at its last index; otherwise the
                        // word itself is kept.
                        currentWord = (words.contains(str.trim()) ? (String) WordDictionary.replacements.get(words.lastIndexOf(str.trim())) : str).trim();
                        // Refiltering happens only when an adapter exists, the frame is visible
                        // and typedText is not empty.
                        if (suggestionAdapter != null && suggestionFrame.getVisibility() == View.VISIBLE && typedText.length() > 0) {
                            suggestionListView.setVisibility(View.VISIBLE);
                            emptySuggestionLayout.setVisibility(View.GONE);
                            // typedText is replaced by the editor's full extracted text unless it
                            // already contains that text.
                            if (!typedText.contains((String) instance.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text)) {
                                typedText = (String) instance.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                            }
                            Filter wordFilter = suggestionAdapter.wordFilter;
                            String query = typedText.trim();
                            // Only the part after the last sentence end is filtered
                            if (typedText.contains(".") || typedText.contains("?")) {
                                String lastDotText = typedText;
                                // The later of the last '.' and last '?' marks the sentence start.
                                // lastIndexOf gives -1 when a mark is absent, so the other one
                                // wins. For "Hi. How? ok", '?' at 7 beats '.' at 2, and the query
                                // becomes "ok".
                                int lastDot = lastDotText.lastIndexOf(".", lastDotText.length() - 1);
                                String lastQuestionText = typedText;
                                if (lastDot > lastQuestionText.lastIndexOf("?", lastQuestionText.length() - 1)) {
                                    String sentence = typedText;
                                    query = sentence.substring(sentence.lastIndexOf(".", sentence.length() - 1) + 1, typedText.length()).trim();
                                } else {
                                    String sentence = typedText;
                                    query = sentence.substring(sentence.lastIndexOf("?", sentence.length() - 1) + 1, typedText.length()).trim();
                                }
                            }
                            wordFilter.filter(query.trim());
                            return;
                        }
                        return;
                    }
                    ArrayList<String> userWords = AppSettings.userWords;
                    // User words are kept in lowercase, and this path adds each only once.
                    if (!userWords.contains(currentWord.toLowerCase())) {
                        userWords.add(currentWord.toLowerCase());
                    }
                    View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) rootView.findViewById(R.id.custom_toast_layout));
                    ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                    Toast toast = new Toast(getApplicationContext());
                    // 1 is Toast.LENGTH_LONG; the toast sits 150 px above the bottom.
                    toast.setDuration(1);
                    toast.setGravity(Gravity.BOTTOM, 0, 150);
                    toast.setView(inflate);
                    toast.show();
                    currentWord = "";
                    // After a word is added, the add-word bar gives way to the normal suggestion
                    // bar.
                    addWordLayout.setVisibility(View.GONE);
                    suggestionLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // currentWord goes into the suggestion list only when it is not already a user
                // word.
                if (!AppSettings.userWords.contains(currentWord.toLowerCase())) {
                    try {
                        suggestionWords.add(currentWord.toLowerCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppSettings.userWords.add(currentWord.toLowerCase());
                View inflate = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) rootView.findViewById(R.id.custom_toast_layout));
                ((CustomTextView) inflate.findViewById(R.id.txt_toast)).setText("Word Added Successfully");
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(1);
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setView(inflate);
                toast.show();
                currentWord = "";
                addWordLayout.setVisibility(View.GONE);
                suggestionLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    public ArrayList<ImageButton> emojiTabButtons = new ArrayList<>();

    /**
     * Keyboard XML layouts. An entry's position is its index in this array, so inserting one
     * shifts every later index.
     */
    public final int[] layoutResIds = {R.xml.caps_eng_default_querty3key0,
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
}
