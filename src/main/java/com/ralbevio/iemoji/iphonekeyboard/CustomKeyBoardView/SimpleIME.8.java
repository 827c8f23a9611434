package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.adapter.SuggestionAdapter;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SearchActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import app.data.AppSettings;
import app.data.ImeActionCallback;
import app.data.ShakeSensor;
import java.util.ArrayList;
import java.util.HashMap;

import ime.listeners.KeyboardLayout;

/**
 * Input method service that turns key codes from the keyboard view into edits on the bound editor.
 * It also receives speech recognition errors and spell checker results. The static fields are
 * shared with other classes through the class itself, not through an instance.
 */
public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    public static MyKeyboardView keyboardView;
    public static FrameLayout suggestionFrame;
    public static boolean suggestionsVisible;
    /**
     * Starts true, so the suggestion frame counts as hidden until something shows it.
     */
    public static boolean suggestionsHidden = true;
    /**
     * When set, the next ordinary character key empties currentWord before it is appended to, and
     * the flag is cleared.
     */
    public static boolean clearWordOnNextKey;
    /**
     * The word typed so far that feeds the suggestion filter. It is reset to "" whenever a
     * character is typed while the suggestion frame is not visible.
     */
    public static String currentWord = "";
    public ListView suggestionList;
    public HashMap selectionCache;
    public RelativeLayout mainToolbar;
    public RelativeLayout overlayPanel;
    public Intent recognizerIntent;
    public CustomTextView speechStatusText;
    public SuggestionAdapter suggestionAdapter;
    public RelativeLayout suggestionPlaceholder;
    public int currentState;
    public ToggleButton speakButton;
    public RelativeLayout popupPanel;
    public SharedPreferences.Editor prefsEditor;
    public Drawable backgroundDrawable;
    public RelativeLayout emojiContainer;
    public LinearLayout emojiBar;
    public LinearLayout secondaryToolbar;
    public KeyboardLayout currentKeyboard;
    public LinearLayout toolsLayout;
    /**
     * While true, the cursor keys extend or build a selection instead of moving a plain cursor.
     * The clipboard and close actions clear it.
     */
    public boolean selectionMode = false;
    public boolean isShifted = false;
    /**
     * False means the next uppercase letter still has to schedule a shift press that unshifts the
     * keyboard. True means nothing is pending.
     */
    public boolean autoShiftDone = false;
    public boolean symbolsMode = false;
    public boolean restoreKeyboard = false;
    public boolean emojiShown = false;
    public GridView emojiGrid = null;
    public ArrayList<String> speechMessages = null;
    public boolean previewShown = false;
    public int keyboardModeId = 0;
    public boolean capsLock;
    public boolean emojiMode;
    public String textBeforeDelete;
    /**
     * True during a run of deletes. Any character key clears it, so the next delete takes a fresh
     * textBeforeDelete snapshot.
     */
    public boolean deleteStarted;
    public boolean shiftToggled;
    public boolean showSuggestion;
    public String composingText;
    public boolean textChanged;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is cleared before unregistering, so a failing unregisterListener, which is
        // swallowed, still leaves it false and is not retried.
        if (ShakeSensor.registered) {
            ShakeSensor.registered = false;
            try {
                if (ShakeSensor.sensorManager != null)
                    ShakeSensor.sensorManager.unregisterListener(ShakeSensor.listener);
            } catch (Exception e) {
            }
        }
        textBeforeDelete = "";
    }

    /**
     * Maps each SpeechRecognizer error to a fixed index of speechMessages. The list must hold at
     * least ten entries, and index 9 is used for any unknown code. speechMessages and
     * speechStatusText must be set before recognition can report errors.
     */
    @Override
    public final void onError(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                speechStatusText.setText(speechMessages.get(4));
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                speechStatusText.setText(speechMessages.get(3));
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                speechStatusText.setText(speechMessages.get(0));
                break;
            case SpeechRecognizer.ERROR_SERVER:
                speechStatusText.setText(speechMessages.get(7));
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                speechStatusText.setText(speechMessages.get(1));
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                speechStatusText.setText(speechMessages.get(8));
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                speechStatusText.setText(speechMessages.get(5));
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                speechStatusText.setText(speechMessages.get(6));
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                speechStatusText.setText(speechMessages.get(2));
                break;
            default:
                speechStatusText.setText(speechMessages.get(9));
                break;
        }

        // Every error ends the session in the UI: the toggle goes back to unchecked and to its
        // idle background.
        speakButton.setChecked(false);
        speakButton.setBackgroundResource(R.drawable.speakpressxml);
    }

    /**
     * Every key first leaves emoji mode: the grid is removed, the key view is shown and the emoji
     * bar is hidden. This happens before the code is looked at, including for the emoji toggle
     * itself.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        InputConnection conn = getCurrentInputConnection();
        emojiMode = false;
        previewShown = false;
        emojiContainer.removeView(emojiGrid);
        keyboardView.setVisibility(View.VISIBLE);
        if (emojiBar.getVisibility() == View.VISIBLE) {
            emojiBar.setVisibility(View.GONE);
        }

        // Set after a delete failed. The next key only redraws the keys and is consumed, so its
        // own action is dropped once.
        if (AppSettings.keyRefreshPending) {
            keyboardView.invalidateAllKeys();
            AppSettings.keyRefreshPending = false;
            return;
        }

        switch (primaryCode) {
            // Locked caps: all three shift flags are set, so neither a typed letter nor Enter will
            // unshift.
            case -978903:
                AppSettings.userActive = true;
                applyShiftedKeyboard();
                isShifted = true;
                autoShiftDone = true;
                capsLock = true;
                break;
            // Layout switch pattern shared by the symbol codes below: build the XML layout with
            // keyboardModeId, set it, refresh icons and redraw. symbolsMode marks a non-letter
            // layout and is read again by the delete branch.
            case -978902:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -978901:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            // The number layout depends on layoutVariant 0, 2, 3 or 4. For variant 1 or any other
            // value, currentKeyboard is left as it was and is set again unchanged.
            case -6003: {
                symbolsMode = true;
                AppSettings.userActive = true;

                if (AppSettings.layoutVariant == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_querty, keyboardModeId);
                }

                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                isShifted = false;
                break;
            }
            case -6002:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.num_querty, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                isShifted = false;
                break;
            case -2831:
            case -2830: {
                // Back to the letter layout
                AppSettings.userActive = true;
                symbolsMode = false;
                if (AppSettings.layoutVariant != 0) {
                    if (AppSettings.layoutVariant == 1) {
                        currentKeyboard = new KeyboardLayout(this, threeKeyLayouts[AppSettings.layoutIndex], keyboardModeId);
                    }
                    if (AppSettings.layoutVariant == 2) {
                        currentKeyboard = new KeyboardLayout(this, languageLayoutXmlIds[AppSettings.layoutIndex], keyboardModeId);
                    }
                    if (AppSettings.layoutVariant == 3) {
                        currentKeyboard = new KeyboardLayout(this, spellCheckLayoutXmlIds[AppSettings.layoutIndex], keyboardModeId);
                    }
                    if (AppSettings.layoutVariant == 4) {
                        currentKeyboard = new KeyboardLayout(this, predictionLayoutXmlIds[AppSettings.layoutIndex], keyboardModeId);
                    }
                    return;
                }
                // layoutIndex must be a valid index into defaultLayouts; it is not range-checked
                // here.
                currentKeyboard = new KeyboardLayout(this, defaultLayouts[AppSettings.layoutIndex], keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                try {
                    // A freshly built layout is unshifted, so locked caps has to be applied again
                    // on top of it.
                    if (capsLock) {
                        applyShiftedKeyboard();
                        autoShiftDone = true;
                        isShifted = true;
                    }
                    // For an empty field there is no character before the cursor, so charAt(0)
                    // throws. The catch below then shifts the keyboard, and the first letter of an
                    // empty field comes out capitalised.
                    char capitalLetter = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);
                    if (Character.isLetter(capitalLetter) && Character.isUpperCase(capitalLetter) && !capsLock && AppSettings.suggestionsEnabled) {
                        // isShifted is forced false so that the simulated shift press flips it to
                        // true. That press then shows the shifted layout with autoShiftDone false,
                        // so one uppercase letter follows. The shift branch never reads the
                        // keyCodes array.
                        autoShiftDone = false;
                        isShifted = false;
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
                    // Under caps lock the shifted layout is already in place, so nothing more is
                    // needed.
                    if (capsLock) {
                        return;
                    }
                    isShifted = true;
                    autoShiftDone = false;
                    updateKeyboardLayout();
                }
                break;
            }
            case -2264:
                // Backspace from the editing panel
                if (mainToolbar.getVisibility() == View.GONE) {
                    secondaryToolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                }
                selectionMode = false;
                // Each editing-panel action releases held meta state first, so a shift held by
                // selection mode does not apply to the action.
                getCurrentInputConnection().clearMetaKeyStates(5);
                conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case -2263: {
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                InputConnection connection = getCurrentInputConnection();
                connection.setSelection(connection.getExtractedText(new ExtractedTextRequest(), 0).selectionStart + 5, 0);
                selectionCache.clear();
                break;
            }
            case -2262:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.paste);
                break;
            case -2261:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.cut);
                break;
            case -2260:
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                getCurrentInputConnection().performContextMenuAction(android.R.id.copy);
                break;
            // With selectionMode set, this selects from the current selection start to the end of
            // the text.
            case -2259: {
                selectionCache.clear();
                if (selectionMode) {
                    selectionMode = true;
                    InputConnection connection = getCurrentInputConnection();
                    ExtractedText extractedTexts = connection.getExtractedText(new ExtractedTextRequest(), 1);
                    connection.setSelection(extractedTexts.selectionStart, extractedTexts.text.length());
                    return;
                }
                if (getCurrentInputConnection() == null) return;
                CharSequence selectedTextSeq = getCurrentInputConnection().getTextAfterCursor(1024, 0);
                // This runs only when exactly one character follows the cursor. The cursor then
                // moves past it, e.g. "abc|d" gives 3 + 1 = 4.
                if (!TextUtils.isEmpty(selectedTextSeq) && 1 >= selectedTextSeq.length()) {
                    int newselectionMinPosition = 1;
                    if (1 > selectedTextSeq.length()) {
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
                    selectionCache.clear();
                } catch (Exception e) {
                }
                break;
            // In selection mode, setSelection(len, 0) keeps the anchor at the cursor and stretches
            // back to the start, e.g. "hello|" gives (5, 0). Otherwise the cursor just jumps to
            // the start.
            case -2257:
                if (selectionMode) {
                    selectionMode = true;
                    String textBefore = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                    if (textBefore.length() > 0) {
                        getCurrentInputConnection().setSelection(textBefore.length(), 0);
                    }
                } else {
                    getCurrentInputConnection().setSelection(0, 0);
                }
                selectionCache.clear();
                break;
            case -2256:
                // Close the editing panel and show the keyboard again
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                overlayPanel.setVisibility(View.GONE);
                overlayPanel.removeAllViews();
                popupPanel.setVisibility(View.GONE);
                popupPanel.removeAllViews();
                toolsLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.VISIBLE);
                // currentKeyboard is rebuilt before it is handed to the view. restoreKeyboard is
                // cleared because the layout has now been restored.
                loadKeyboardLayout();
                keyboardView.setKeyboard(currentKeyboard);
                keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                restoreKeyboard = false;
                break;
            case -2255:
                // Cursor right
                try {
                    // The cursor is at the end when the text before it is as long as the whole
                    // text, so there is nothing to move past. Exceptions, e.g. from null text, are
                    // swallowed.
                    if (conn.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length()
                            == conn.getExtractedText(new ExtractedTextRequest(), 0).text.toString().length()) {
                        return;
                    }
                    conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                    selectionCache.clear();
                } catch (Exception e) {
                }
                break;
            case -2254:
                // Toggle selection with shift
                if (!selectionMode) {
                    // Shift is held by sending only a key-down. The second press releases it
                    // through clearMetaKeyStates.
                    selectionMode = true;
                    getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT));
                    Toast.makeText(getApplicationContext(), "Shift on", Toast.LENGTH_LONG).show();
                    return;
                }
                selectionMode = false;
                selectionCache.clear();
                getCurrentInputConnection().clearMetaKeyStates(5);
                Toast.makeText(getApplicationContext(), "Shift off", Toast.LENGTH_LONG).show();
                break;
            case -2253:
                // Cursor left
                try {
                    // Nothing precedes the cursor, so a left move has nothing to do.
                    if (conn.getTextBeforeCursor(Integer.MAX_VALUE, 1).toString().length() <= 0) {
                        return;
                    }
                    conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                    selectionCache.clear();
                } catch (Exception e) {
                }
                break;
            case -2252:
                // Clear all text
                selectionMode = false;
                getCurrentInputConnection().clearMetaKeyStates(5);
                // Select-all followed by committing "" replaces the whole field with nothing.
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
            // Shifted counterpart of -6003, with the same layoutVariant rule: other variants keep
            // the current layout.
            case -1763:
                symbolsMode = true;
                AppSettings.userActive = true;
                if (AppSettings.layoutVariant == 0) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.numeric_shift_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 2) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.layout3_numeric_shift_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 3) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.right_numeric_shift_querty, keyboardModeId);
                } else if (AppSettings.layoutVariant == 4) {
                    currentKeyboard = new KeyboardLayout(this, R.xml.left_numeric_shift_querty, keyboardModeId);
                }

                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                isShifted = false;
                break;
            case -1762:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                isShifted = false;
                break;
            case Keyboard.KEYCODE_DELETE:
            case 66: {
                // Key code 66 is handled like delete
                AppSettings.userActive = true;
                if (mainToolbar.getVisibility() == View.GONE) {
                    secondaryToolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                }
                try {
                    // An empty field returns at once, leaving deleteStarted, textBeforeDelete and
                    // the suggestion state untouched.
                    ExtractedText extractedText = conn.getExtractedText(new ExtractedTextRequest(), 0);
                    if (extractedText.text.toString().length() < 1) {
                        return;
                    }
                    char tmp = conn.getTextBeforeCursor(1, 0).charAt(0);

                    // textBeforeDelete holds the text as it was before the first delete of a run,
                    // not before each delete.
                    if (!deleteStarted) {
                        textChanged = true;
                        textBeforeDelete = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0).toString();
                        deleteStarted = true;
                    }
                    if (suggestionAdapter != null && suggestionFrame.getVisibility() == View.VISIBLE && currentWord.length() > 0) {
                        suggestionList.setVisibility(View.VISIBLE);
                        suggestionPlaceholder.setVisibility(View.GONE);
                        // replace drops every occurrence of the deleted character from
                        // currentWord, e.g. deleting 'n' from "noon" gives "oo".
                        currentWord = currentWord.replace(String.valueOf(tmp), "");
                        suggestionAdapter.filter.filter(currentWord);
                    }
                    if (Character.isLetter(tmp)) {
                        Log.d("main", "isLetter");
                        conn.deleteSurroundingText(1, 0);
                        int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                        if (options != EditorInfo.IME_ACTION_GO && options != EditorInfo.IME_ACTION_SEARCH
                                && options != EditorInfo.IME_ACTION_SEND && options != EditorInfo.IME_ACTION_NEXT
                                && options != EditorInfo.IME_ACTION_DONE && !capsLock && !symbolsMode
                                && AppSettings.suggestionsEnabled) {
                            conn.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                        }
                        return;
                    }
                    // A high surrogate two units back means the last character is a supplementary
                    // code point, such as most emoji, stored as two chars. Both units are deleted
                    // so no half pair is left.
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
                    // The flag makes the next key only redraw the keys.
                    AppSettings.keyRefreshPending = true;
                    Log.d("main", "Exception deleting no char " + e);
                }
                break;
            }
            case Keyboard.KEYCODE_DONE: {
                AppSettings.userActive = true;
                if (mainToolbar.getVisibility() == View.GONE) {
                    secondaryToolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                }
                // IME_FLAG_NO_ENTER_ACTION is kept in the mask, so a field carrying that flag
                // matches no action below and falls through to a plain Enter key.
                int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                switch (options) {
                    case EditorInfo.IME_ACTION_GO:
                        // With the search setting on, a Go action opens a web search for the whole
                        // field text, URL-encoded, and closes any open SearchActivity first.
                        // FLAG_ACTIVITY_NEW_TASK is required because a Service context starts the
                        // activity.
                        if (AppSettings.googleSearchEnabled) {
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
                        // on or suggestions are off.
                        conn.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        if (!capsLock && AppSettings.suggestionsEnabled) {
                            autoShiftDone = false;
                            isShifted = true;
                            composingText = "";
                            updateKeyboardLayout();
                        }
                }
                break;
            }
            case -9789020:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -9789001:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty2, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -972550:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -99255:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -97890:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty1, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            case -97255:
                AppSettings.userActive = true;
                symbolsMode = true;
                currentKeyboard = new KeyboardLayout(this, R.xml.sym_querty3, keyboardModeId);
                keyboardView.setKeyboard(currentKeyboard);
                refreshKeyIcons();
                keyboardView.invalidateAllKeys();
                break;
            // The top of onKey has already removed the grid and shown the key view. Hiding only
            // has to clear the popup, while showing must add the grid again.
            case -5000: {
                // Toggle the emoji grid
                suggestionsHidden = true;
                suggestionFrame.setVisibility(View.GONE);
                suggestionsVisible = false;
                clearWordOnNextKey = false;

                if (emojiShown) {
                    if (popupPanel.getVisibility() == View.VISIBLE) {
                        popupPanel.removeAllViews();
                        popupPanel.setVisibility(View.GONE);
                    }
                    emojiShown = false;
                    emojiMode = false;

                    keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
                    // restoreKeyboard requests a fresh layout when the grid closes; otherwise the
                    // previous keyboard stays.
                    if (restoreKeyboard) {
                        loadKeyboardLayout();
                        keyboardView.setKeyboard(currentKeyboard);
                    }
                    break;
                }

                emojiShown = true;
                emojiMode = true;

                AppSettings.userActive = true;
                if (mainToolbar.getVisibility() == View.GONE) {
                    secondaryToolbar.setVisibility(View.GONE);
                    mainToolbar.setVisibility(View.VISIBLE);
                }
                if (toolsLayout.getVisibility() == View.VISIBLE) {
                    toolsLayout.setVisibility(View.GONE);
                }
                if (overlayPanel.getVisibility() == View.VISIBLE) {
                    overlayPanel.setVisibility(View.GONE);
                }
                if (popupPanel.getVisibility() == View.VISIBLE) {
                    popupPanel.removeAllViews();
                    popupPanel.setVisibility(View.GONE);
                }
                emojiBar.setVisibility(View.VISIBLE);

                // showEmojiGrid has to leave emojiGrid set before it is added below.
                showEmojiGrid();
                keyboardView.setVisibility(View.GONE);

                emojiContainer.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                emojiContainer.addView(emojiGrid);
                break;
            }
            case Keyboard.KEYCODE_SHIFT:
                AppSettings.userActive = true;
                // With suggestions on, shift is one-shot: each press flips isShifted and always
                // clears caps lock. With suggestions off, presses alternate between unshifted and
                // locked caps through shiftToggled.
                if (AppSettings.suggestionsEnabled) {
                    capsLock = false;
                    // Assignment inside the condition: isShifted is flipped first, then tested.
                    if (isShifted = !isShifted) {
                        updateKeyboardLayout();
                        autoShiftDone = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        applyUnshiftedKeyboard();
                        autoShiftDone = true;
                        keyboardView.invalidateAllKeys();
                    }
                } else {
                    if (shiftToggled) {
                        shiftToggled = false;
                        applyUnshiftedKeyboard();
                        isShifted = false;
                        autoShiftDone = true;
                        capsLock = false;
                        keyboardView.invalidateAllKeys();
                    } else {
                        shiftToggled = true;
                        applyShiftedKeyboard();
                        isShifted = true;
                        autoShiftDone = true;
                        capsLock = true;
                    }
                }
                break;

            default:
                if (clearWordOnNextKey) {
                    currentWord = "";
                    clearWordOnNextKey = false;
                }
                char character = (char) primaryCode;
                // Any character key ends a delete run.
                deleteStarted = false;

                if (Character.isLetter(character) && isShifted) {
                    char upperCharacter = Character.toUpperCase(character);

                    conn.commitText(String.valueOf(upperCharacter), 1);
                    if (!autoShiftDone) {
                        // The unshift is scheduled 800 ms later for layoutVariant 1 without caps
                        // lock, otherwise with 0 ms, which still runs after this key finishes.
                        // autoShiftDone is set before posting, so letters typed during the delay
                        // do not schedule a second press.
                        int delayMillis = AppSettings.layoutVariant == 1 && !capsLock ? 800 : 0;

                        autoShiftDone = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppSettings.suggestionsEnabled) {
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
                    // When suggestions are visible, the uppercase letter is added to the word and
                    // the method returns here, skipping the period and word-update logic below.
                    if (suggestionAdapter != null && suggestionFrame.getVisibility() == View.VISIBLE) {
                        currentWord = currentWord + upperCharacter;
                        suggestionAdapter.filter.filter(currentWord);
                        return;
                    }
                    currentWord = "";
                } else {
                    conn.commitText(String.valueOf(character), 1);

                    if (suggestionAdapter != null && suggestionFrame.getVisibility() == View.VISIBLE) {
                        currentWord = currentWord + character;
                        suggestionAdapter.filter.filter(currentWord);
                    } else {
                        currentWord = "";
                    }

                    int options = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    // A typed '.' in a field without a Go, Search, Send, Next or Done action
                    // shifts for the next sentence, but only when suggestions are enabled and
                    // showSuggestion is set.
                    if (options != EditorInfo.IME_ACTION_GO && options != EditorInfo.IME_ACTION_SEARCH
                            && options != EditorInfo.IME_ACTION_SEND && options != EditorInfo.IME_ACTION_NEXT
                            && options != EditorInfo.IME_ACTION_DONE
                            && primaryCode == '.' && AppSettings.suggestionsEnabled && showSuggestion) {
                        isShifted = true;
                        autoShiftDone = false;
                        updateKeyboardLayout();
                    }

                    updateWordFromCursor(primaryCode, conn);
                    Log.d("tag", "SuggestionView : " + AppSettings.suggestionText);

                    Log.d("tag", "tmpShowSuggestion : " + showSuggestion);

                    // Codes 97 to 122 are ASCII 'a' to 'z'. Typing one marks the auto-shift as
                    // done, so no pending unshift is scheduled afterwards.
                    if ((primaryCode >= 97) && (primaryCode <= 122)) {
                        autoShiftDone = true;
                    }
                }
        }
    }
}
