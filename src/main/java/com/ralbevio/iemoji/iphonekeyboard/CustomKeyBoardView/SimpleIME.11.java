package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.data.ImeActionCallback;
import app.data.AppSettings;
import app.data.ShakeSensor;
import app.data.WordDictionary;
import app.adapter.HintAdapter;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener
        , RecognitionListener, ImeActionCallback
        , SpellCheckerSession.SpellCheckerSessionListener {

    public RelativeLayout contentsLayout, mainMenuLayout;
    public SpellCheckerSession mScs;

    public LinearLayout hintWordLayout;


    public static String CurrWord = "";
    public CustomTextView messageView;
    public ToggleButton speechToggle;
    public String composingText3;
    public ProgressBar progressBar;
    public long inputSessionStart;


    public SharedPreferences.Editor editor1;
    public View rootView;
    public Drawable wallpaperDrawable;
    public HorizontalListView horizontalList;

    public final ArrayList<String> suggestedWordsList = new ArrayList<>();
    public ArrayList<String> candidateWords;

    public final class DetectTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... params) {
            try {


                if (!composingText3.equals("")) {
                    if (AppSettings.useLowerCase()) {
                        if (AppSettings.spellCheckEnabled) {
                            // Only language indexes 0, 1 and 2 use the spell checker.
                            if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {
                                if (AppSettings.spellCheckEnabled) {
                                    // Spell-check results do not come back from this call; they
                                    // arrive later through onGetSuggestions, which refills
                                    // suggestedWordsList that onPostExecute reads.
                                    mScs.getSuggestions(new TextInfo(composingText3.trim().toLowerCase()), 5);
                                }
                            }
                        }
                    } else {
                        if (AppSettings.spellCheckEnabled) {
                            if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {
                                if (AppSettings.spellCheckEnabled) {
                                    mScs.getSuggestions(new TextInfo(composingText3.trim()), 5);
                                }
                            }
                        }
                    }



                    // With spell check off the word is cleared, so the dictionary lookup below is
                    // skipped and onPostExecute shows the blank hint row.
                    if (!AppSettings.spellCheckEnabled) {
                        composingText3 = "";
                    }

                    // Only words of two or more characters are looked up in the dictionary.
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
            // While the lookup runs, the row is reset to a single empty entry so old hints do not
            // stay on screen.
            ArrayList<String> results = new ArrayList<>();
            results.add("");
            horizontalList.setAdapter(new HintAdapter(getApplicationContext(), results, horizontalList.getWidth()));
            Log.w("msgt", "hlist" + " " + horizontalList);


            super.onPreExecute();


        }

        @Override
        public final void onPostExecute(Void result) {

            try {
                if (composingText3.equals("")) {
                    ArrayList<String> results = new ArrayList<>();
                    results.add("");
                    horizontalList.setAdapter(new HintAdapter(getApplicationContext(), results, horizontalList.getWidth()));

                    suggestedWordsList.clear();

                } else {

                    if ((candidateWords.size() >= 1) && (candidateWords != null)) {


                        try {
                            if (candidateWords.contains(composingText3.toLowerCase())) {

                                // The HashSet drops duplicates but loses order, so the sort after
                                // it is what gives a stable order.
                                Set<String> noDupes = new HashSet<>();
                                noDupes.addAll(candidateWords);
                                candidateWords.clear();
                                candidateWords.addAll(noDupes);

                                Log.w("msgt", "result" + " " + candidateWords);

                                Collections.sort(candidateWords, new LengthComparator());

                                if (AppSettings.isWordPairsEnabled()) {
                                    // Word and LendianWord are read with the same index i, so they
                                    // must stay the same length and aligned.
                                    for (int i = 0; i < WordDictionary.Word.size(); i++) {
                                        if (candidateWords.contains(WordDictionary.Word.get(i))) {
                                            int idx = candidateWords.indexOf(WordDictionary.Word.get(i));
                                            if (!(candidateWords.contains(WordDictionary.LendianWord.get(i)))) {
                                                // The paired word goes right after its match and is
                                                // skipped if already listed, so repeated passes add
                                                // nothing twice.
                                                candidateWords.add(idx + 1, WordDictionary.LendianWord.get(i));
                                            }
                                        }
                                    }
                                }


                                if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1 || AppSettings.languageIndex == 2) {


                                    if (AppSettings.spellCheckEnabled) {
                                        // Spell-check suggestions are merged only when there are
                                        // at least two of them.
                                        if (suggestedWordsList.size() >= 2) {

                                            candidateWords.remove(composingText3);

                                            // Inserting from index 1 keeps the first candidate in
                                            // front. For example, [a, ab] with suggestions [x, "",
                                            // y] becomes [a, x, y, ab].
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


                                // The typed word is put first, in double quotes, when the
                                // dictionary does not hold it.
                                candidateWords.add(0, "\"" + composingText3.toLowerCase() + "\"");


                                horizontalList.setAdapter(new HintAdapter(getApplicationContext(), candidateWords, horizontalList.getWidth()));

                            }
                        } catch (Exception e) {
                            candidateWords = null;
                        }
                        if (candidateWords == null) {
                            return;
                        }
                        horizontalList.setAdapter(new HintAdapter(getApplicationContext(), candidateWords, horizontalList.getWidth()));
                    } else if (candidateWords.size() > 0) {
                        return;
                    } else {

                        candidateWords = null;

                        candidateWords = new ArrayList<>();


                        if (AppSettings.languageIndex == 0 || AppSettings.languageIndex == 1
                                || AppSettings.languageIndex == 2 && AppSettings.spellCheckEnabled) {

                            // With fewer than two spell-check suggestions, the row shows the typed
                            // word plus a "Touch to add" entry.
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
                // Any failure while building the row clears the word and switches back from the
                // hint row to the main menu.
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

    @Override
    public final void onResults(Bundle results) {
        // Only the first recognition result is committed. An empty list commits an empty string.
        ArrayList<String> strlist = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String yourFinalResult = "";
        Iterator<String> itr = strlist.iterator();
        if (itr.hasNext()) {
            yourFinalResult = itr.next();
        }

        // The mic label and button are reset before the text is committed.
        messageView.setText("Tap Mic & Speak");
        speechToggle.setBackgroundResource(R.drawable.speakpressxml);
        InputConnection ic = getCurrentInputConnection();


        ic.commitText(yourFinalResult, 1);

    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // The level is truncated to an int. For example, 6.7 dB shows as 6.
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

    @Override
    public final void onGetSuggestions(SuggestionsInfo[] results) {
        // The list is rebuilt on every callback. Suggestions from all results are joined,
        // lower-cased, and empty ones are left out.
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

    @Override
    public final boolean onEvaluateInputViewShown() {
        if (rootView != null) {
            // The background image is read from app storage on every check: keyboard_image.png in
            // portrait, keyboard_image_land.png otherwise.
            if (this
                    .getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Bitmap bitmap = BitmapFactory.decodeFile(this
                        .getFilesDir().getAbsolutePath() + "/keyboard_image.png");

                // A missing or unreadable image leaves the current background as it is.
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

    @Override
    public final void onStartInputView(final EditorInfo attribute, final boolean restarting) {
        super.onStartInputView(attribute, restarting);

        // The session start time is reset only for a new input, not when the same field restarts.
        if (!restarting) {
            inputSessionStart = 0L;
        }
        try {

            // Shake detection starts only on devices that have the sensor. Errors are logged so
            // the keyboard still opens.
            if (ShakeSensor.isSensorAvailable(this)) {
                ShakeSensor.startShakeDetection(this);
            }

        } catch (Exception e) {
            Log.e("TAGerror", "onStartInputView: " + e);
        }

        Log.d("main", "start inpitview");
        Log.d("tag2", "PopupView");
        // A new input view is built on every start, so view fields point to the fresh layout.
        setInputView(onCreateInputView());
    }

    @Override
    public final void onRelease(final int primaryCode) {

        // The no-argument Handler posts to the looper of the calling thread, here 22 ms after the
        // key is released.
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

    @Override
    public final void onText(CharSequence text) {

    }

    // Takes the word before the cursor and starts the suggestion lookup for it.
    public final void updateWordFromCursor(int primaryCode, InputConnection inputConnection) {
        composingText3 = "";
        // Integer.MAX_VALUE asks for all text before the cursor, so the last word can be found
        // however long the text is.
        CharSequence textBeforeCursor = inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
        if (textBeforeCursor == null) {
            return;
        }
        String str = textBeforeCursor.toString();
        // Codes 10, 46 and 44 are newline, '.' and ','. When suggestions are on, they fall through
        // to hide the hint row.
        if (primaryCode == 10 || primaryCode == 46 || primaryCode == 44) {
            AppSettings.wordStarted = true;
            if (!AppSettings.suggestionsEnabled) {
                return;
            }
        } else {
            // Space (32) stores the word just finished and returns before any lookup or layout
            // change.
            if (primaryCode == 32) {
                if (!AppSettings.suggestionsEnabled) {
                    return;
                }
                str = str.trim().toLowerCase();
                composingText3 = (str.contains(" ")) ? str.substring(str.lastIndexOf(" ") + 1, str.length()) : str;
                // In lower-case mode the stored word is cleared after space.
                if (AppSettings.useLowerCase()) {
                    str = composingText3;
                    str.toCharArray();
                    composingText3 = "";
                }
                composingText3 = composingText3.trim();
                return;
            }
            AppSettings.wordStarted = true;
            if (str.contains(" ")) {
                // Only the part after the last space counts. For example, "hello wor" gives "wor".
                composingText3 = str.substring(str.lastIndexOf(" ") + 1, str.length());
            } else {
                composingText3 = str;
            }
            composingText3 = composingText3.trim();
            if (AppSettings.suggestionsEnabled) {
                hintWordLayout.setVisibility(View.VISIBLE);
                mainMenuLayout.setVisibility(View.GONE);
            }

            // An empty word leaves the hint row visible but starts no lookup.
            if (composingText3.length() < 1) {
                return;
            }
            // Words longer than 20 characters get no suggestions and bring back the main menu.
            if (composingText3.length() > 20) {
                hintWordLayout.setVisibility(View.GONE);
                mainMenuLayout.setVisibility(View.VISIBLE);
                return;
            }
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
         * Shorter strings sort first, and equal lengths sort alphabetically. For example, ["abc",
         * "b", "ab"] becomes ["b", "ab", "abc"]. Non-String items throw ClassCastException.
         */
        @Override
        public final int compare(Object f, Object s) {
            int first = ((String) f).length();
            int second = ((String) s).length();
            if (first > second) {
                return 1;
            }
            // Reached only when both lengths are equal.
            if (first >= second) {
                return ((String) f).compareTo((String) s);
            }
            return -1;
        }
    }
}
