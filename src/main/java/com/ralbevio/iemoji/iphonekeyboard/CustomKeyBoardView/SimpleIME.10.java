package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SpellCheckerSession;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.adapter.EmojiAdapter;
import com.ralbevio.iemoji.iphonekeyboard.R;
import app.data.AppSettings;
import app.data.ImeActionCallback;
import ime.listeners.KeyboardLayout;
import java.util.ArrayList;

public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeActionCallback, SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * keyboardView and suggestionContainer are static, so every instance of this service shares
     * them.
     */
    public static MyKeyboardView keyboardView;
    public KeyboardLayout currentKeyboard;
    public static boolean shifted = false;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences preferences;
    public int currentLayoutIndex = 0;
    public View inputView;
    public int toolbarHeight;
    public boolean isVoiceInputActive;
    public boolean composing;
    public RelativeLayout optionPad;
    public LinearLayout headerLayout;
    public LinearLayout emojiPanel;
    public RelativeLayout contentLayout;
    public Drawable shiftIcon;
    public Drawable doneIcon;
    public Drawable spaceIcon;
    public Drawable deleteIcon;
    public Drawable backgroundDrawable;
    public static FrameLayout suggestionContainer;
    public String composingText2;
    public ArrayList<ImageButton> emojiTabButtons = new ArrayList<ImageButton>();
    public ProgressBar progressBar;
    public ToggleButton speechToggle;
    public boolean autoCapitalize = false;
    public boolean autoCapitalize2 = false;
    public boolean isHandlingKey;
    public boolean candidateMode;


    public GridView candidateGrid = null;
    public ArrayList<String> emojiNames = new ArrayList<String>();

    /**
     * This array is indexed by tab tag, as is emojiUnpressedIcons, so both must cover every tag
     * used by emojiTabButtons.
     */
    public final int[] emojiPressedIcons;

    public final int[] emojiUnpressedIcons;

    public final void updateKeyboardLayout() {
        shifted = false;
        // The index-to-array order is not alphabetical: 0 uses capsLayouts3, 1 capsLayouts1, 2
        // capsLayouts, 3 capsLayouts2, 4 capsLayoutsAlt. Any other value keeps the previous
        // keyboard and skips setKeyboard. layoutVariant must be a valid index into the chosen
        // array.
        switch (AppSettings.keyboardLayout) {
            case 0:
                currentKeyboard = new KeyboardLayout(this, capsLayouts3[AppSettings.layoutVariant], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 1:
                currentKeyboard = new KeyboardLayout(this, capsLayouts1[AppSettings.layoutVariant], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 2:
                currentKeyboard = new KeyboardLayout(this, capsLayouts[AppSettings.layoutVariant], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 3:
                currentKeyboard = new KeyboardLayout(this, capsLayouts2[AppSettings.layoutVariant], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
            case 4:
                currentKeyboard = new KeyboardLayout(this, capsLayoutsAlt[AppSettings.layoutVariant], currentLayoutIndex);
                keyboardView.setKeyboard(currentKeyboard);
                break;
        }

        // Only each key's primary code is checked. In this variant the shift code -1 gets
        // doneIcon, whereas refreshKeyIcons gives it shiftIcon. Codes -978903 and -2264 take the
        // same icons as shift and delete, and -4 gets backgroundDrawable.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            try {
                int keyNumber = Integer.parseInt(String.valueOf(key.codes[0]));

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
        // Assigning key.icon does not redraw anything, so without this the keys keep their old
        // icons on screen.
        keyboardView.invalidateAllKeys();
    }

    public final void loadKeyboardLayout() {
        // This uses the same index order as updateKeyboardLayout, but over the non-caps arrays. It
        // never calls setKeyboard, so the caller must attach currentKeyboard. An out-of-range
        // index leaves it unchanged.
        switch (AppSettings.keyboardLayout) {
            case 0:
                currentKeyboard = new KeyboardLayout(this, defaultLayouts[AppSettings.layoutVariant], currentLayoutIndex);
                break;
            case 1:
                currentKeyboard = new KeyboardLayout(this, threeKeyLayouts[AppSettings.layoutVariant], currentLayoutIndex);
                break;
            case 2:
                currentKeyboard = new KeyboardLayout(this, languageLayoutXmlIds[AppSettings.layoutVariant], currentLayoutIndex);
                break;
            case 3:
                currentKeyboard = new KeyboardLayout(this, spellCheckLayoutXmlIds[AppSettings.layoutVariant], currentLayoutIndex);
                break;
            case 4:
                currentKeyboard = new KeyboardLayout(this, predictionLayoutXmlIds[AppSettings.layoutVariant], currentLayoutIndex);
                break;
        }
    }

    public final void showDefaultLayout() {
        isVoiceInputActive = false;
        candidateMode = false;
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        // AppSettings and the "layout" preference are set together so both hold 0. commit writes
        // synchronously.
        AppSettings.keyboardLayout = 0;
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        // candidateMode was cleared above, so this test always passes and the shift press depends
        // only on autoCapitalizeEnabled.
        if (!candidateMode) {
            if (AppSettings.autoCapitalizeEnabled) {
                // Both capitalize flags are cleared before the synthetic shift press. The array of
                // twelve -1 entries gives onKey no alternative codes.
                autoCapitalize2 = false;
                autoCapitalize = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }

    public final void showAlternateLayout() {
        isVoiceInputActive = false;
        candidateMode = false;
        // Code -2830 is sent before the panels switch and before layout 1 is stored.
        onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        AppSettings.keyboardLayout = 1;
        prefsEditor.putInt("layout", 1);
        prefsEditor.commit();
        if (!candidateMode) {
            if (AppSettings.autoCapitalizeEnabled) {
                autoCapitalize2 = false;
                autoCapitalize = false;
                onKey(Keyboard.KEYCODE_SHIFT, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }
        keyboardView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein));
    }


    public final void resetToDefaultKeyboard() {
        isVoiceInputActive = false;
        // Unlike showDefaultLayout, this resets the keyboard view first. The -1 sent below equals
        // Keyboard.KEYCODE_SHIFT.
        keyboardView.reset();
        candidateMode = false;
        emojiPanel.setVisibility(View.GONE);
        emojiPanel.setBackgroundColor(Color.WHITE);
        keyboardView.setVisibility(View.VISIBLE);
        contentLayout.removeView(candidateGrid);
        headerLayout.setVisibility(View.GONE);
        prefsEditor = preferences.edit();
        AppSettings.keyboardLayout = 0;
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
     * tabType is passed unchanged to highlightTab as its categoryPosition.
     */
    public final void setupEmojiTabs(int tabType) {
        int emojiTabId = R.id.btn_emoji;
        inputView.findViewById(emojiTabId).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                emojiPanel.setVisibility(View.GONE);
                suggestionContainer.setVisibility(View.GONE);
                highlightTab(0, tabType);
                // Both panels are hidden and tab 0 is highlighted before code -5000 is sent.
                onKey(-5000, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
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
                    // With no text before the cursor, charAt(0) throws. The catch below swallows
                    // it, so the press deletes nothing.
                    characLeft = getCurrentInputConnection().getTextBeforeCursor(1, 0).charAt(0);

                    isLetter = Character.isLetter(characLeft);
                    isIsoChar = Character.isISOControl(characLeft);
                    isDigit = Character.isDigit(characLeft);
                    isHighSurrog = Character.isHighSurrogate(characLeft);


                    // Letters and control characters always delete one char without looking
                    // further back. Only other chars, such as digits, symbols or a low surrogate,
                    // reach the two-char check.
                    if (isLetter) {
                        Log.d("main", "isLetter");
                        result = deleteCharResult;
                    } else if (isIsoChar) {
                        Log.d("main", "isIsoCHar");
                        result = deleteCharResult;
                    } else {
                        // The digit and high-surrogate tests on the last char only log; they never
                        // change how much is deleted.
                        if (isDigit) {
                            Log.d("main", "isDigit");
                        }
                        if (isHighSurrog) {
                            Log.d("main", "isHigh Surrigate");
                        }
                        Log.d("main", "isDefined");
                        // Index 0 of a two-char read is the char two before the cursor. If only
                        // one char precedes the cursor, the read returns that same char, which is
                        // normally not a high surrogate, so one char goes.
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

                // The old grid is removed before a new one is built, so contentLayout holds at
                // most one grid. removeView does nothing when the grid is not its child.
                contentLayout.removeView(candidateGrid);

                // This builds names fl1 to fl110 with adapter type 1. The other tabs use tr1 to
                // tr70 (type 3), sy1 to sy72 (type 4) and fg1 to fg120 (type 2), so type numbers
                // do not follow tab order.
                for (int i = 1; i <= 110; i++) {
                    emojiNames.add("fl" + i);
                }

                candidateGrid = null;

                candidateGrid = new GridView(SimpleIME.this);
                candidateGrid.setNumColumns(8);
                // Height is measured at click time; for example, a 600 px keyboard with a 100 px
                // toolbar gives a 500 px grid.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardView.getHeight() - toolbarHeight);
                candidateGrid.setLayoutParams(params);
                EmojiAdapter adapter = new EmojiAdapter(getApplicationContext(), emojiNames, 1);
                candidateGrid.setAdapter(adapter);

                contentLayout.addView(candidateGrid);
                // The tag must be a String holding an integer. Otherwise the cast or parse throws,
                // and nothing here catches it.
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
                // showEmojiGrid builds the grid but leaves it detached, so this handler adds it.
                showEmojiGrid();
                contentLayout.addView(candidateGrid);
            }
        });
    }

    /**
     * This uses the same code-to-icon mapping as updateKeyboardLayout, except shift codes get
     * shiftIcon. It does not invalidate, so callers must redraw the keys.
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
     * This builds emoji1 to emoji133 in a centered 8-column grid with adapter type 0. The grid is
     * not added to contentLayout; callers must add it.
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
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The matching up event follows the down so the receiving view never sees the key as still
        // held.
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }


    public final void commitComposingText() {
        // composingText2 must be non-null here. Only a non-empty value leads to a rewrite.
        if (!composingText2.equals("")) {
            try {
                InputConnection ic = getCurrentInputConnection();
                CharSequence currentText = ic.getExtractedText(new ExtractedTextRequest(), 0).text;
                String fullText = currentText.toString();
                // A field without any space is left untouched, and composingText2, composing and
                // isHandlingKey keep their values.
                if (fullText.contains(" ")) {
                    CharSequence nlpText = getCurrentInputConnection().getTextBeforeCursor(Integer.MAX_VALUE, 0);
                    // Deletes as many chars before the cursor as the whole extracted field holds.
                    // This covers the field exactly only when the cursor sits at its end.
                    ic.deleteSurroundingText(currentText.toString().length(), 0);
                    String compeText;
                    // While isHandlingKey is set, the whole deleted text is replaced by
                    // composingText2 alone, and everything before it is dropped.
                    if (!isHandlingKey) {
                        if (nlpText.toString().contains(" ")) {
                            // If the cursor is at the end of a space-containing field, for example
                            // "hello wor" with composingText2 "world", this removes the field and
                            // commits "hello world". Only the last word changes.
                            compeText = nlpText.toString().substring(0, nlpText.toString().lastIndexOf(" ")) + " " + composingText2;
                        } else {
                            compeText = composingText2;
                        }
                    } else {
                        compeText = composingText2;
                    }
                    ic.commitText(compeText, 0);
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
     * gets emojiPressedIcons[2] and the button tagged "0" gets emojiUnpressedIcons[0]. Categories
     * 0 to 8 behave identically, and other values change nothing. Only NumberFormatException is
     * caught, so an out-of-range tag still throws.
     */
    public final void highlightTab(int position, int categoryPosition) {
        int tag;
        int[] emojiUnPressedIcons = emojiUnpressedIcons;
        int[] emojiPressedIcon1 = emojiPressedIcons;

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


    @Override
    public final void onBeginningOfSpeech() {
        // During speech the bar is determinate with a maximum of 10.
        progressBar.setIndeterminate(false);
        progressBar.setMax(10);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }


    @Override
    public final void onEndOfSpeech() {
        // At the end of speech the bar returns to indeterminate and the speech toggle is
        // unchecked.
        progressBar.setIndeterminate(true);
        speechToggle.setChecked(false);
    }

}
