package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.method.MetaKeyKeyListener;
import android.view.HapticFeedbackConstants;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.adapter.LanguageAdapter;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SearchActivity;
import java.util.ArrayList;
import java.util.List;

import ime.listeners.KeyboardLayout;
import app.data.AppSettings;
import app.data.ImeActionCallback;
import app.data.ShakeSensor;
import app.data.VibratorHelper;

/**
 * Input method service that handles hardware and on-screen keys, emoji panel toggling and layout
 * switching. Static fields point at the most recently created service and its keyboard view.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener,
        RecognitionListener, ImeActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    public static MyKeyboardView keyboardView;
    public static FrameLayout candidateContainer;
    public static SimpleIME instance;
    public static boolean shifted;
    public static boolean isKeyboardReady = true;

    // ----------------- Keyboard helper variables ----------------------------------

    public AudioManager audioManager;
    /**
     * Bit state kept by MetaKeyKeyListener for hardware shift and alt, used only when
     * hardwareMetaKeys is true.
     */
    public long metaState;
    public VibratorHelper vibratorHelper;
    public RelativeLayout customMenuLayout;
    public Drawable shiftIcon;
    public Drawable spaceIcon;
    public int keyboardState;
    public Drawable deleteIcon;
    public Drawable doneIcon;
    public RelativeLayout contentLayout;
    public View inputView;
    public LinearLayout headerBar;
    public KeyboardLayout currentKeyboard;
    public LinearLayout emojiPanel;

    //------------------ Main keyboard layout--------------------------

    public boolean autoCapitalize = false;
    public boolean autoCapitalize2 = false;
    public boolean capsLayoutActive = false;
    public GridView candidateGrid = null;
    public int currentLayoutIndex = 0;
    /**
     * Current composing word; it decides whether delete is consumed and supplies the accent for
     * dead-key composition.
     */
    public final StringBuilder composingText = new StringBuilder();
    public final long vibrationDuration;
    public boolean isVoiceInputActive;
    public final int[] emojiTabPressedIcons;
    public ArrayList<String> suggestionList;
    public final int[] emojiTabIcons;
    public boolean candidateMode;
    public String composingText2;
    public boolean isSuggestionShown;
    public final int[] keyBackgrounds;
    public final int[] shiftedKeyBackgrounds;
    public boolean isListening;
    public final int[] symbolKeyBackgrounds;
    public SpeechRecognizer speechRecognizer;
    public boolean hardwareMetaKeys;
    public String recognizedText;
    public boolean isSpellCheckActive;

    /**
     * Handles hardware key press events
     * @param keyCode Key code pressed
     * @param event Key event data
     * @return True if key was handled
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back press, not auto-repeats, goes to the keyboard view; if it
            // handles back, the event is consumed and super is not called.
            if (event.getRepeatCount() == 0 && keyboardView != null) {
                if (keyboardView.handleBack()) {
                    return true;
                }
            }
        }
        else if (keyCode == 66) return false;
        else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete is consumed only while a composing word exists; with an empty buffer it goes
            // to super, so the editor deletes on its own.
            if (composingText.length() > 0) {
                onKey(Keyboard.KEYCODE_DELETE, null);
                return true;
            }
        } else {
            // Alt + space types "ANDROID" into the editor
            if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                InputConnection inputConnection = getCurrentInputConnection();
                if (inputConnection != null) {
                    // Alt is cleared first so the letters that follow are not sent with alt held.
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
            if (hardwareMetaKeys) {
                metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);

                // metaState is updated before the character is read so a held or latched shift or
                // alt changes the character; adjustMetaAfterKeypress then releases one-shot
                // (unlocked) modifiers so they apply to one key only.
                int c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
                metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);

                InputConnection ic = getCurrentInputConnection();
                if (c != 0 && ic != null) {
                    // A dead key returns its accent with the COMBINING_ACCENT flag set; masking
                    // leaves the bare accent character, which is passed on and can combine with
                    // the next letter.
                    if ((c & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        c = c & KeyCharacterMap.COMBINING_ACCENT_MASK;
                    }
                    // If the last composing character and c form one composed character, the last
                    // character is dropped and the composed one is sent in its place. If they do
                    // not combine, getDeadChar returns 0 and c is sent unchanged.
                    if (composingText.length() > 0) {
                        char accent = composingText.charAt(composingText.length() - 1);
                        int composed = KeyEvent.getDeadChar(accent, c);
                        if (composed != 0) {
                            composingText.setLength(composingText.length() - 1);
                            c = composed;
                        }
                    }

                    onKey(c, null);
                    handled = true;
                }
                // If no character was produced or there is no input connection, the event falls
                // through to super.onKeyDown.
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
            // while the search screen is open and AppSettings.closeOnBack is set.
            if ((event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) && event.getAction() == KeyEvent.ACTION_UP) {
                if (AppSettings.closeOnBack) SearchActivity.currentInstance.onBackPressed();
            }
        }

        // Any key release unregisters the shake listener. The flag is cleared before the attempt,
        // so a failing unregister is tried only once, and its exception is ignored.
        if (ShakeSensor.registered) {
            ShakeSensor.registered = false;
            try {
                SensorManager mgr = ShakeSensor.sensorManager;
                if (mgr != null) mgr.unregisterListener(ShakeSensor.listener);
            } catch (Exception ex) {
            }
        }
        // The second composing buffer is reset on every key release.
        composingText2 = "";

        if (this.hardwareMetaKeys) {
            // Key releases are fed to the same meta state as key presses, so pressed and locked
            // modifiers stay in step.
            this.metaState = MetaKeyKeyListener.handleKeyUp(this.metaState, keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    /** Shows the key preview, plays the key sound and vibrates on key press */
    @Override
    public final void onPress(int primaryCode) {
        if (AppSettings.soundEnabled) {
            if (AppSettings.previewEnabled && SimpleIME.isKeyboardReady) {
                // The view's built-in preview is always turned off here; when enabled, previews
                // are drawn with showKeyPreview for the pressed key instead.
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
                    List<Keyboard.Key> keys = view.previewKeys;
                    if (keys != null) {
                        try {
                            // Every preview key whose first code matches is shown, not only the
                            // first. An exception stops the loop and is only logged.
                            for (Keyboard.Key key : keys) {
                                if (key.codes[0] == primaryCode) {
                                    view.showKeyPreview(key);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else keyboardView.setPreviewEnabled(false);
            if (AppSettings.soundEnabled) {
                int sound = AudioManager.FX_KEYPRESS_STANDARD;
                // Space, delete (-5) and done (-4) get their own sound effects; every other code
                // plays the standard key click.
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

        }

        if (AppSettings.vibrationEnabled) {
            long duration = vibrationDuration;
            // A negative duration selects haptic feedback that ignores the system haptic setting.
            // The constructor fixes the duration at -1, so this branch is the one taken.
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
        // The second layout button is hidden for these language indices. Once GONE it stays
        // hidden, because a GONE button also matches this test.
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
                AppSettings.languageIndex == 45 ||
                inputView.findViewById(R.id.setKeyboardLay2Btn).getVisibility() == View.GONE) {
            inputView.findViewById(R.id.setKeyboardLay2Btn).setVisibility(View.GONE);
        }

        View rootView = inputView;
        capsLayoutActive = false;
        ListView listView = (ListView) rootView.findViewById(R.id.keyboardlang);

        //Null check before calling setAdapter
        LanguageAdapter languageAdapter = AppSettings.languageAdapter;
        if (languageAdapter != null) {
            listView.setAdapter(languageAdapter);
        }

        // While voice input is active, both capitalization flags are forced on and the text before
        // the cursor is not read.
        if (isVoiceInputActive == true) {
            autoCapitalize = true;
            autoCapitalize2 = true ;
        } else {
        try {
            InputConnection ic = getCurrentInputConnection();
            // Any exception here is treated as the start of a field, including no input connection
            // and empty text before the cursor, where charAt(0) throws. The catch then turns
            // auto-capitalization on.
            CharSequence lastLetter = ic.getTextBeforeCursor(1,0);
            char lastChar = lastLetter.charAt(0);
            if (Character.isLetter(lastChar)) {
                if (Character.isUpperCase(lastChar)) {

                    if (AppSettings.autoCapitalizeEnabled) {
                        autoCapitalize2 = false;
                        autoCapitalize = false;
                        // An uppercase letter before the cursor with auto-capitalize enabled sends
                        // a shift press (-1), with a codes array of twelve -1 entries.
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

        // Anything other than GONE, including INVISIBLE, counts as shown, so this call hides the
        // panel and brings the keyboard back.
        if (emojiPanel.getVisibility() != View.GONE) {
            emojiPanel.setVisibility(View.GONE);
            keyboardView.setVisibility(View.VISIBLE);
        } else {
            int style = AppSettings.headerStyle;
            // loadAnimation can throw Resources.NotFoundException; the steps after it in this
            // block run only if the fade-in resource loads.
            try {
                emojiPanel.setVisibility(View.VISIBLE);
                candidateContainer.setVisibility(View.GONE);
                emojiPanel.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                keyboardView.setVisibility(View.GONE);
                // The candidate grid is taken out of the content layout, not just hidden.
                contentLayout.removeView(candidateGrid);
                headerBar.setVisibility(View.GONE);
                autoCapitalize = false;
            } catch (Resources.NotFoundException notFoundException) {
                notFoundException.printStackTrace();
            }
        }

    }

    public SimpleIME() {
        vibrationDuration = -1L;
        isVoiceInputActive = false;
        // Pressed and unpressed emoji tab icons are matched by index, five tabs each.
        emojiTabPressedIcons = new int[]{R.drawable.emoji_presedtheme4,
                R.drawable.flower_presed4,
                R.drawable.bell_presed4,
                R.drawable.car_presed4,
                R.drawable.sign_presed4};
        suggestionList = null;
        emojiTabIcons = new int[]{R.drawable.emoji_unpresedtheme4,
                R.drawable.flower_unpresed4,
                R.drawable.bell_unpresed4,
                R.drawable.car_unpresed4,
                R.drawable.sign_unpresed4};
        candidateMode = false;
        composingText2 = "";
        isSuggestionShown = false;
        // The three key background arrays each hold 21 entries, all the same drawable.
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
        // Hardware meta tracking is on by default.
        hardwareMetaKeys = true;
        recognizedText = "";
        isSpellCheckActive = false;
        // Set last, so the static reference is published only after all fields are initialized.
        instance = this;
    }

    /**
     * Loads the shifted layout for the current layout type and language
     */
    public final void setShiftedKeyboard() {
        shifted = true;
        autoCapitalize = false;
        int layoutType = AppSettings.layoutType;
        // layoutType selects a layout table for 0 to 4, and AppSettings.languageIndex must be a
        // valid index into it. Any other type keeps the previous currentKeyboard but still
        // re-assigns its icons.
        if (layoutType == 0) {
            currentKeyboard = new KeyboardLayout(this, shiftedDefaultLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 1) {
            currentKeyboard = new KeyboardLayout(this, shiftedThreeKeyLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 2) {
            currentKeyboard = new KeyboardLayout(this, shiftedLanguageLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 3) {
            currentKeyboard = new KeyboardLayout(this, shiftedSpellCheckLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 4) {
            currentKeyboard = new KeyboardLayout(this, shiftedPredictionLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        }

        // Icons are matched by each key's first code: -978903 and -1 get the shift icon, -2264 and
        // -5 the delete icon, 32 the space icon, -4 the done icon. Other keys keep the icon from
        // their layout.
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
        // Redraw after the icons change so the view shows them. Unlike setNormalKeyboard,
        // refreshKeyIcons is not called here.
        keyboardView.invalidateAllKeys();
    }

    /**
     * Loads the normal (unshifted) layout for the current layout type and language
     */
    public final void setNormalKeyboard() {
        shifted = false;
        int layoutType = AppSettings.layoutType;
        if (layoutType == 0) {
            currentKeyboard = new KeyboardLayout(this, defaultLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 1) {
            currentKeyboard = new KeyboardLayout(this, threeKeyLayouts[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 2) {
            currentKeyboard = new KeyboardLayout(this, languageLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 3) {
            currentKeyboard = new KeyboardLayout(this, spellCheckLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
            keyboardView.setKeyboard(currentKeyboard);
        } else if (layoutType == 4) {
            currentKeyboard = new KeyboardLayout(this, predictionLayoutXmlIds[AppSettings.languageIndex], currentLayoutIndex);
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
        // refreshKeyIcons runs after the icons above are set and before the redraw.
        refreshKeyIcons();
        keyboardView.invalidateAllKeys();
    }
}
