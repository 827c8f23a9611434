package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;
import app.data.ImeActionCallback;
import ime.listeners.KeyboardLayout;
import tasks.LoadDictionaryTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Input method service that builds the themed keyboard view. It also listens for key presses,
 * speech recognition and spell checker results, and receives app callbacks through
 * ImeActionCallback.
 */
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeActionCallback, SpellCheckerSession.SpellCheckerSessionListener {


    public int currentLayoutIndex = 0;
    public KeyboardLayout currentKeyboard;
    public HashMap keyCache;
    public LinearLayout emojiPanel;
    /**
     * These statics are shared by every instance and live as long as the process, so each view
     * creation resets them below.
     */
    public static boolean isKeyboardReady = true;
    public static boolean isPendingReset;
    public static String currentWord = "";
    public boolean candidateMode;

    public boolean hardwareMetaKeys;

    public boolean composing;
    public boolean isCapsLock = false;
    public SharedPreferences.Editor prefsEditor;
    public boolean isHandlingKey;
    public Drawable shiftIcon;
    public Drawable doneIcon;
    public Drawable spaceIcon;
    /**
     * This is static and replaced on every view creation, so it always holds the most recently
     * built view.
     */
    public static MyKeyboardView keyboardView;
    public Drawable backgroundDrawable;
    public Drawable deleteIcon;
    public SharedPreferences preferences;

    public final int[] customKeyIconsA;
    public final int[] customKeyIconsB;
    public final int[] customKeyIconsC;

    public View inputView;
    public LinearLayout headerLayout;
    public RelativeLayout contentsLayout, contentLayout;
    public boolean isSuggestionPending = false;
    public final ArrayList<String> pendingSuggestions = new ArrayList<String>();
    public boolean autoCapitalize = false;
    public boolean capsLayoutActive = false;
    public SpellCheckerSession spellCheckerSession;
    public boolean isPredicting = false;
    public boolean candidatePanelOpen = false;
    public String composingText2;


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
            // currentLayoutIndex receives a pixel height, not an index. -1 means no saved height,
            // so one third of the screen is used, e.g. 1920 px tall gives 640.
            currentLayoutIndex = (AppSettings.portraitHeight == -1) ? displayMetrics.heightPixels / 3 : AppSettings.portraitHeight ;

        } else {

            // In landscape the default is half the screen, e.g. 1080 gives 540, and only this
            // branch also writes the value into AppSettings.savedHeight.
            currentLayoutIndex = (AppSettings.landscapeHeight == -1) ? (AppSettings.savedHeight = displayMetrics.heightPixels / 2) : AppSettings.landscapeHeight;

        }



        // 40 dp converted to pixels for the current screen density.
        keyBaseSize = AppSettings.dpToPx(getApplicationContext(), 40);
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

        // Preferences are fetched once and kept across later view creations.
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // currentKeyboard is read by the key loop near the end of this method and is not assigned
        // anywhere else in it, so it must be set by this call.
        loadKeyboardLayout();
        // The theme number indexes all five icon arrays below, so a stored value past their length
        // throws there, before the switch is reached.
        int keyboardTheme = preferences.getInt("theme_no", 0);
        AppSettings.loadResources(this.getApplicationContext());
        AppSettings.themeNumber = keyboardTheme;

        // The dictionary list is held in AppSettings, so it is reloaded only when that shared list
        // is empty, not on every view creation.
        if (AppSettings.dictionaryList.size() < 1) {
            // Reload suggestions dictionary if it's empty
            try {
                String strSelectedDictionary = AppSettings.dictionaryName;
                // Only the first "(" is cut, or failing that the first ".". For example, "en(US)"
                // and "en.txt" both become "en", and "a.b(c)" becomes "a.b".
                if (strSelectedDictionary.contains("(")) {
                    int posBracketStart = strSelectedDictionary.indexOf("(", 0);
                    strSelectedDictionary = strSelectedDictionary.substring(0, posBracketStart);
                } else {
                    if ((strSelectedDictionary.indexOf(".", 0)) >= 0) {
                        int posBracketStart = strSelectedDictionary.indexOf(".", 0);
                        strSelectedDictionary = strSelectedDictionary.substring(0, posBracketStart);
                    }
                }

                // Expected at <dataDir>/dictionaries/<name>.txt. If the file is absent nothing
                // loads, the list stays empty, and the same reload is tried on the next
                // onCreateInputView.
                File file = new File(AppSettings.dataDir + "/dictionaries/" +  strSelectedDictionary +  ".txt");

                Log.d("main", "file exist? " + file.exists() + "  FilePAth: " + file.getAbsolutePath());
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
                // checker settings. Results come back to this service as the listener.
                SpellCheckerSession session = tsm.newSpellCheckerSession(null, Locale.ENGLISH, this, true);
                spellCheckerSession = session;
            } catch (Exception h) {
                h.printStackTrace();
            }
        }

        try {
            // This probe runs only for spell check levels 0 to 2. If the session above was never
            // created (the system can return null when its spell checker is off), the call throws,
            // and the catch below switches auto spell off.
            if (AppSettings.isAutoSpellEnable && (AppSettings.spellCheckLevel == 0 || AppSettings.spellCheckLevel == 1 || AppSettings.spellCheckLevel == 2)) {
                spellCheckerSession.getSuggestions(new TextInfo("hellp"), 5);
                // Any results from the probe arrive later through the session listener. Clearing
                // here only empties whatever was queued before.
                pendingSuggestions.clear();
            }
        } catch (Exception e) {
            // The switch-off is written with commit(), which saves at once, so the next
            // onCreateInputView reads it as false and skips the session and the probe.
            AppSettings.isAutoSpellEnable = false;
            prefsEditor = preferences.edit();
            prefsEditor.putBoolean("isAutoSpellEnable", AppSettings.isAutoSpellEnable);
            prefsEditor.commit();
            Toast.makeText(getApplicationContext(), "Please! Enable Android Spell Checker From Android Setting", Toast.LENGTH_LONG).show();
        }

        // These five drawables are taken for the current theme and are only placed on keys by the
        // loop after the switch.
        shiftIcon = getResources().getDrawable(customKeyIconsA[keyboardTheme]);
        doneIcon = getResources().getDrawable(customKeyIconsB[keyboardTheme]);
        spaceIcon = getResources().getDrawable(customKeyIconsC[keyboardTheme]);
        backgroundDrawable = getResources().getDrawable(altKeyIconIds[keyboardTheme]);
        deleteIcon = getResources().getDrawable(keyIconIds[keyboardTheme]);

        // The cache starts empty with each new view, so nothing kept in it can point at keys of
        // the previous layout.
        keyCache = new HashMap();


        isSuggestionPending = false;
        AppSettings.attachService(this);
        autoCapitalize = false;

        // Themes 5 to 8 fall through into the setup of the following themes.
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



            // Theme numbers without a case use mykeyboard0 with emoji tabs set 0.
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

        // A saved image replaces the inflated background of contentsLayout, with a separate file
        // for each orientation. decodeFile gives null for a missing or unreadable file, and then
        // the inflated background stays.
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

        // Only the first code of each key is checked. -1, -5 and -4 are the platform shift, delete
        // and done codes. 32 is the space key.
        for(final Keyboard.Key key : currentKeyboard.getKeys()) {

            try {
                int primaryCode = Integer.parseInt(String.valueOf(key.codes[0]));

                switch (primaryCode) {
                    // This code gets the same icon as shift.
                    case -978903:
                        key.icon = shiftIcon;
                        break;
                    // This code gets the same icon as delete.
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
                        // The done key gets the drawable from altKeyIconIds, not doneIcon.
                        key.icon = backgroundDrawable;

                }
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty BitmapDrawable draws nothing, so the key view gets no background of its own.
        keyboardView.setBackgroundDrawable(new BitmapDrawable());
        // The key icons must be assigned before setKeyboard, so the view draws the themed keys.
        keyboardView.setKeyboard(currentKeyboard);
        keyboardView.setOnKeyboardActionListener(this);

        keyboardView.invalidate();
        // The view is also published in AppSettings, where other code can reach it.
        AppSettings.currentInputView = inputView;
        return inputView;
    }
    public int keyBaseSize;

}
