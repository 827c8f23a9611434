package com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.textservice.SpellCheckerSession;
import android.widget.Button;
import android.widget.CompoundButton;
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

import app.adapter.SuggestionAdapter;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SearchActivity;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;
import app.data.AppSettings;
import app.data.ImeActionCallback;
import app.data.ShakeSensor;
import app.data.VibratorHelper;
import java.util.ArrayList;
import java.util.HashSet;
import ime.listeners.KeyboardLayout;

public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ImeActionCallback, SpellCheckerSession.SpellCheckerSessionListener {
    public SpeechRecognizer speechRecognizer;
    public static MyKeyboardView keyboardView;
    public Intent pendingIntent;
    public CustomTextView messageView;
    public ProgressBar progressBar;
    public static boolean isCapitalized = false;
    public ToggleButton speechToggle;
    public LinearLayout emojiPanel;
    public HorizontalListView horizontalList;
    public KeyboardLayout currentKeyboard;
    public RelativeLayout customMenuLayout;
    public RelativeLayout optionPad;
    public LinearLayout hintWordLayout;
    public LinearLayout headerLayout;
    public RelativeLayout mainMenuLayout;
    public ArrayList<ImageButton> emojiTabButtons = new ArrayList<>();
    public static String lastInputText = "";
    public AudioManager audioManager;
    public VibratorHelper vibrationHelper;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences preferences;
    public RelativeLayout resultsPanel;
    public SuggestionAdapter suggestionController;
    public ListView suggestionList;
    public static FrameLayout suggestionContainer;
    public boolean isPredicting = false;
    public boolean candidatePanelOpen = false;
    public GridView candidateGrid = null;
    public boolean candidateMode;
    public RelativeLayout contentLayout;
    public ArrayList<String> myList = null;
    public String composingText2;
    public static boolean isSoundEnabled = true;
    public static boolean isPopupVisible = false;
    public final View.OnClickListener languageClickListener = new View.OnClickListener() {
        public final void onClick(View v) {
            SimpleIME.this.togglePanel();
            // togglePanel runs before customMenuLayout is emptied.
            SimpleIME.this.customMenuLayout.removeAllViews();
        }
    };
    public View inputView;
    public int activeMenu;


    public final void showVoiceInput() {
        this.customMenuLayout.removeAllViews();
        LinearLayout ll = new LinearLayout(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        lp.setMargins(0, 0, 0, 0);
        // 17 is Gravity.CENTER and orientation 1 is vertical, so the voice view sits centred in
        // the popup background.
        ll.setGravity(17);
        ll.setWeightSum(2.0f);
        ll.setLayoutParams(lp);
        ll.setOrientation(1);
        ll.setBackgroundResource(R.drawable.popup_bg);
        View voiceView = getLayoutInflater().inflate(R.layout.voice_input_layout, null);
        ToggleButton toggle = (ToggleButton) voiceView.findViewById(R.id.toggleButton1);
        ((RelativeLayout) voiceView.findViewById(R.id.btn_voiceabc)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // candidatePanelOpen records whether the voice panel is showing, so this button
                // switches between the voice panel and the keyboard. The closing branch brings the
                // keys back and reloads the layout only while isPredicting is set.
                if (SimpleIME.this.candidatePanelOpen) {
                    SimpleIME.this.candidatePanelOpen = false;
                    SimpleIME.this.candidateMode = false;
                    // Visibility 0 is VISIBLE and 8 is GONE. A GONE emoji panel takes no space, so
                    // the keyboard or voice panel can fill the area.
                    if (SimpleIME.this.emojiPanel.getVisibility() == 0) {
                        SimpleIME.this.emojiPanel.setVisibility(8);
                    }
                    SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                    SimpleIME.this.contentLayout.removeView(null);
                    SimpleIME.this.contentLayout.removeView(null);
                    SimpleIME.this.headerLayout.setVisibility(8);
                    SimpleIME.suggestionContainer.setVisibility(8);
                    SimpleIME.this.customMenuLayout.setVisibility(8);
                    SimpleIME.keyboardView.setVisibility(0);
                    SimpleIME.this.optionPad.setVisibility(8);
                    SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.this.getApplicationContext(), R.anim.fadein));
                    if (!SimpleIME.this.isPredicting) {
                        return;
                    }
                    SimpleIME.this.loadKeyboardLayout();
                    SimpleIME.keyboardView.setKeyboard(SimpleIME.this.currentKeyboard);
                    return;
                }
                SimpleIME.this.candidatePanelOpen = true;
                SimpleIME.this.candidateMode = true;
                AppSettings.isVoiceActive = true;
                SimpleIME.keyboardView.setVisibility(8);
                if (SimpleIME.this.emojiPanel.getVisibility() == 0) {
                    SimpleIME.this.emojiPanel.setVisibility(8);
                }
                SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.headerLayout.setVisibility(8);
                SimpleIME.suggestionContainer.setVisibility(8);
                SimpleIME.this.customMenuLayout.setVisibility(8);
                SimpleIME.this.optionPad.setVisibility(8);
                SimpleIME.this.optionPad.removeAllViews();
                // This rebuilds the voice panel. showVoiceInput first empties customMenuLayout and
                // later makes it visible again, so repeated taps never stack panels.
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
                if (isChecked) {
                    SimpleIME.this.messageView.setText("Listening ...");
                    SimpleIME.this.progressBar.setVisibility(0);
                    SimpleIME.this.progressBar.setIndeterminate(true);
                    // pendingIntent is built later in showVoiceInput. This listener only fires on
                    // a user toggle after that method has returned, so the intent is set by then.
                    SimpleIME.this.speechRecognizer.startListening(SimpleIME.this.pendingIntent);
                    SimpleIME.this.speechToggle.setBackgroundResource(R.drawable.speak_presed);
                    return;
                }
                // Stopping ends audio capture, but results still arrive through this service's
                // RecognitionListener callbacks. That is why the text reads "Please Wait" and not
                // idle.
                SimpleIME.this.candidateMode = false;
                SimpleIME.this.messageView.setText("Please Wait");
                SimpleIME.this.progressBar.setIndeterminate(false);
                // INVISIBLE (4) keeps the progress bar's space, so the panel layout does not shift
                // between listening and waiting.
                SimpleIME.this.progressBar.setVisibility(4);
                SimpleIME.this.speechRecognizer.stopListening();
                SimpleIME.this.speechToggle.setBackgroundResource(R.drawable.speak_unpresed);
            }
        });
        this.messageView = (CustomTextView) voiceView.findViewById(R.id.speacktext);
        this.progressBar = (ProgressBar) voiceView.findViewById(R.id.progressBar1);
        this.progressBar.setVisibility(4);
        // The recognizer reports to this service, so results and errors arrive in this class's
        // RecognitionListener methods.
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        this.speechRecognizer.setRecognitionListener(this);
        this.pendingIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        // The recognizer may return up to three candidate transcriptions.
        this.pendingIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        // The message list is rebuilt on every call, so opening the panel again never appends the
        // same messages twice.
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
        // The voice panel takes the keyboard's height as it is at this call, so it fills the same
        // space the keys used. If the keyboard has not been laid out yet, the height is 0.
        this.customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, keyboardView.getHeight()));
        this.customMenuLayout.setBackgroundDrawable(null);
        this.customMenuLayout.setVisibility(0);
        this.customMenuLayout.addView(ll);
    }


    public final void setupViews(View inflate) {
        // Every view here except the emoji tabs is looked up in inputView, not in the parameter.
        // So inputView must be assigned before this method runs. The tab buttons below come from
        // the passed view.
        suggestionContainer = (FrameLayout) this.inputView.findViewById(R.id.fl_template);
        this.resultsPanel = (RelativeLayout) this.inputView.findViewById(R.id.templateLayout);
        this.customMenuLayout = (RelativeLayout) this.inputView.findViewById(R.id.customMenulay);
        this.optionPad = (RelativeLayout) this.inputView.findViewById(R.id.customText_option_pad);
        ((ImageView) this.inputView.findViewById(R.id.closeImeButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Closing hides the IME, finishes an open search screen and stops the shake
                // listener.
                SimpleIME.this.requestHideSelf(0);
                SimpleIME.isPopupVisible = false;
                SimpleIME.keyboardView.closing();
                if (SearchActivity.currentInstance != null) {
                    SearchActivity.currentInstance.finish();
                }
                if (ShakeSensor.registered) {
                    // The flag is cleared before unregistering, so a second close skips this
                    // block. Any error from unregistering is dropped so the close still completes.
                    ShakeSensor.registered = false;
                    try {
                        if (ShakeSensor.sensorManager != null) {
                            ShakeSensor.sensorManager.unregisterListener(ShakeSensor.listener);
                        }
                    } catch (Exception ex) {
                    }
                }
                // Composing text is reset so the next session starts empty.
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
        ((ImageView) this.inputView.findViewById(R.id.btnTheme)).setOnClickListener(this.popupMenuListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_theme)).setOnClickListener(this.openAppListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_language)).setOnClickListener(this.languageClickListener);
        ((ImageView) this.inputView.findViewById(R.id.btn_voice)).setOnClickListener(this.toggleListener);
        // A fresh list replaces the old one on every setup, so calling this method again never
        // accumulates buttons. The add order fixes the tab index, from 0 for people to 4 for
        // symbol.
        this.emojiTabButtons = null;
        this.emojiTabButtons = new ArrayList<>();
        this.hintWordLayout = (LinearLayout) this.inputView.findViewById(R.id.hintword);
        this.horizontalList = (HorizontalListView) this.inputView.findViewById(R.id.horizontalListView1);
        this.horizontalList.setVisibility(View.VISIBLE);
        this.getResources().getDrawable(R.drawable.divider);
        int sd = AppSettings.defaultValue;
        horizontalList.setDividerWidth(2);
        this.horizontalList.setOnItemClickListener(this.hintItemClickListener);
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_people));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_flower));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_bell));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_car));
        this.emojiTabButtons.add((ImageButton) inflate.findViewById(R.id.emojis_tab_1_symbol));
        this.vibrationHelper = VibratorHelper.INSTANCE;
        // The vibrator is fetched only once, because VibratorHelper.INSTANCE is shared.
        if (this.vibrationHelper.vibrator == null) {
            this.vibrationHelper.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.mainMenuLayout = (RelativeLayout) this.inputView.findViewById(R.id.mainMenuLay);
        ((ImageView) this.inputView.findViewById(R.id.btn_Search)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SimpleIME.isSoundEnabled = true;
                SimpleIME.suggestionContainer.setVisibility(8);
                SimpleIME.isCapitalized = false;
                // NEW_TASK is required because the activity is started from a service context.
                // CLEAR_TASK discards any earlier search task, so only one search screen exists at
                // a time.
                if (!AppSettings.isSearchDisabled) {
                    Intent intent = new Intent(SimpleIME.this.getApplicationContext(), SearchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("fontflg", true);
                    SimpleIME.this.startActivity(intent);
                }
            }
        });
        ((Button) this.inputView.findViewById(R.id.addTemplate)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Only one leading space is removed, so "  hi" becomes " hi".
                if (lastInputText.startsWith(" ")) {
                    lastInputText = lastInputText.substring(1, lastInputText.length());
                }
                SimpleIME.this.prefsEditor = SimpleIME.this.preferences.edit();
                HashSet<String> sethash = new HashSet<>();
                // The text is appended to the in-memory templates and cleared, so the next
                // template starts empty.
                AppSettings.templates.add(lastInputText);
                lastInputText = "";
                SimpleIME.isPopupVisible = true;
                SimpleIME.isSoundEnabled = true;
                SimpleIME.this.resultsPanel.setVisibility(8);
                SimpleIME.suggestionContainer.setVisibility(8);
                SimpleIME.isCapitalized = false;
                // suggestionList is only assigned in the btn_template handler, so that panel must
                // have been opened before a template is added here.
                SimpleIME.this.suggestionList.setVisibility(0);
                // The templates are copied into a new set for storage, so duplicate strings
                // collapse to one entry in preferences. commit writes synchronously before the
                // list is rebuilt.
                sethash.addAll(AppSettings.templates);
                SimpleIME.this.prefsEditor.putStringSet("templates", sethash);
                SimpleIME.this.prefsEditor.commit();
                SimpleIME.this.suggestionController = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), AppSettings.templates);
                SimpleIME.this.suggestionList.setAdapter(SimpleIME.this.suggestionController);
                SimpleIME.this.suggestionList.setTextFilterEnabled(true);
                // A space is committed to the editor once the template is saved.
                SimpleIME.this.getCurrentInputConnection().commitText(" ", 1);
                View layout = SimpleIME.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) SimpleIME.this.inputView.findViewById(R.id.custom_toast_layout));
                ((CustomTextView) layout.findViewById(R.id.txt_toast)).setText("Template Added Successfully");
                Toast toast = new Toast(SimpleIME.this.getApplicationContext());
                // Duration 1 is Toast.LENGTH_LONG.
                toast.setDuration(1);
                // Bottom gravity with a 150 px vertical offset keeps the toast above the keyboard
                // area.
                toast.setGravity(80, 0, 150);
                toast.setView(layout);
                toast.show();
            }
        });
        ((ImageView) this.inputView.findViewById(R.id.btn_template)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                MyKeyboardView currentView = SimpleIME.keyboardView;
                new ArrayList<String>();
                SimpleIME.isSoundEnabled = true;
                SimpleIME.this.candidateMode = false;
                SimpleIME.isPopupVisible = false;
                SimpleIME.this.contentLayout.removeView(SimpleIME.this.candidateGrid);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.contentLayout.removeView(null);
                SimpleIME.this.headerLayout.setVisibility(8);
                SimpleIME.this.customMenuLayout.setVisibility(8);
                // The template button switches on the container's visibility. When it is GONE the
                // templates replace the keyboard; otherwise the keyboard returns with
                // currentKeyboard.
                if (SimpleIME.suggestionContainer.getVisibility() == 8) {
                    SimpleIME.suggestionContainer.setVisibility(0);
                    // isCapitalized stays true while the template panel is shown. The search and
                    // add-template handlers clear it.
                    SimpleIME.isCapitalized = true;
                    SimpleIME.keyboardView.setVisibility(8);
                    SimpleIME.this.emojiPanel.setVisibility(8);
                    // The adapter is rebuilt from AppSettings.templates each time the panel opens,
                    // so newly added templates appear.
                    SimpleIME.this.suggestionList = (ListView) SimpleIME.this.inputView.findViewById(R.id.list_view);
                    SimpleIME.this.suggestionController = new SuggestionAdapter(SimpleIME.this.getApplicationContext(), AppSettings.templates);
                    SimpleIME.this.suggestionList.setAdapter(SimpleIME.this.suggestionController);
                    SimpleIME.this.suggestionList.setTextFilterEnabled(true);
                } else {
                    SimpleIME.suggestionContainer.setVisibility(8);
                    SimpleIME.keyboardView.setKeyboard(SimpleIME.this.currentKeyboard);
                    SimpleIME.keyboardView.setVisibility(0);
                }
            }
        });
    }

}
