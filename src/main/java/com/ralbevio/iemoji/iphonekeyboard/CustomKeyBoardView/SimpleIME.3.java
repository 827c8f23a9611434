package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.ImeActionCallback;

/**
 * An input method service that also acts as its own listener for keyboard key actions, speech
 * recognition callbacks, ImeActionCallback and spell checker session results. All of these
 * callbacks arrive on this one object.
 */
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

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
     * Holds the same 46 entries in the same order as capsLayouts2, so index i gives the same
     * layout resource in either array. The index does not match the number at the end of the
     * resource name. Index 3 holds caps_arabic_default_querty7 and index 4 holds
     * caps_bulgarian_default_querty4, so a lookup by that suffix would load a different language.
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
     * These are the caps-lock counterparts of the caps arrays, with 46 entries aligned by index.
     * Index i here and in capsLayouts2 name the same language: index 0 pairs
     * capson_eng_default_querty0 with caps_eng_default_querty0, and index 45 is the chai3 pair. A
     * layout added to one array needs a matching entry at the same index in all four. Otherwise
     * the shifted and caps-lock layouts at that index belong to different languages.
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
     * This is an identical copy of capsOnLayouts2. The final keyword fixes only the array
     * reference, so any caller can still overwrite an entry. A write to one copy does not change
     * the other, so the pair can drift apart at runtime.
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

}
