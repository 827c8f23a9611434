package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.textservice.SpellCheckerSession;
import android.widget.GridView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import app.data.ImeActionCallback;
import java.util.ArrayList;

/**
 * One service instance receives key events, speech recognition callbacks and spell-checker
 * results, so all the state for those paths lives in the fields below.
 */
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        ImeActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * Holds 21 entries that all point at the same drawable. Its length matches altKeyIconIds, so a
     * position means the same key in both arrays.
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

    public boolean isPredicting = false;
    public boolean candidatePanelOpen = false;

    /**
     * Starts as null and stays null until something assigns it, so check it before use.
     */
    public GridView candidateGrid = null;

    /**
     * Keep this at the same 21 entries as keyIconIds so the two arrays stay aligned by position.
     */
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
     * Starts as null rather than an empty list, so readers must handle null separately from an
     * empty list.
     */
    public ArrayList<String> candidateWords = null;

    /**
     * Starts as an empty list, never null, so it can be iterated right after construction.
     */
    public ArrayList<String>  emojiNames = new ArrayList<>();

    public boolean isCapsLock = false;
    public int currentLayoutIndex = 0;

    /**
     * Holds 46 layouts, so valid positions run from 0 to 45. The number at the end of each
     * resource name is not its position: arabic_default_querty7 sits at position 3 and
     * urdu_default_querty6 at position 41.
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
     * Lists the same layouts in the same order as languageLayoutXmlIds. Reordering or inserting in
     * only one array makes the same position pick different layouts.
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
     * Must stay in step, entry for entry, with languageLayoutXmlIds and spellCheckLayoutXmlIds.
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
     * The reference is final, so reset the text with setLength(0) instead of assigning a new
     * builder.
     */
    public final StringBuilder composingText = new StringBuilder();

    /**
     * This field is final with no initializer, so every constructor must assign it exactly once.
     * It cannot change later.
     */
    public final long recognitionStartTime;
    public boolean isVoiceInputActive;
    /**
     * Being final fixes only the array reference. Any code holding the array can still overwrite
     * its elements, and the same holds for the other final int arrays.
     */
    public final int[] customKeyIconsA;
    public  ArrayList<String> errorMessages;
    public final int[] customKeyIconsC;
    public boolean isHandlingKey;
    public String composingText2;
    public boolean doubleTapPending;
    public final int[] emojiPressedIcons;
    public final int[] emojiUnpressedIcons;
    public boolean hardwareMetaKeys;
    public final int[] customKeyIconsB;
    /**
     * A SpeechRecognizer holds a connection to the recognition service, so call destroy() on it
     * before dropping or replacing this reference.
     */
    public SpeechRecognizer speechRecognizer;
    public boolean composing;
    public String composingText3;
    public boolean candidateMode;
}
