/*
 * Main hub of the keyboard app: it links to the theme, wallpaper, ringtone, font, language and
 * settings screens, makes sure the bundled English word list is on disk and in memory, and prompts
 * the user to enable and select the keyboard. While the input method is not enabled, onResume
 * shows a non-cancelable bottom dialog. Once it is enabled but is not the default, the system
 * picker opens after a short delay, or when request 99 returns without RESULT_OK. Play in-app
 * updates are checked in onCreate and again on every resume, and installStateListener is
 * unregistered on a failed update, on destroy and after the update snackbar appears.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import app.ui.BackPressClickListener;
import app.ui.HomeInstallListener;
import app.ui.HomeUpdateListener;
import app.ui.InputMethodSettingsClickListener;
import app.ui.InstallStateListener;
import app.ui.LoadFileTask;
import app.ui.OpenFontsClickListener;
import app.ui.OpenLanguageClickListener;
import app.ui.OpenMainFragmentClickListener;
import app.ui.OpenRingtoneClickListener;
import app.ui.OpenSettingsClickListener;
import app.ui.OpenWallpaperClickListener;

import app.ads.InterstitialAds2;
import app.ads.NativeAdConfig;
import app.ads.NativeAdManager;
import app.data.AppSettings;
import tasks.LoadDictionaryTask;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    /**
     * One dialog is reused across resumes, so the enable-keyboard prompt is rebuilt on the same
     * dialog rather than on new ones.
     */
    public Dialog keyboardDialog;
    public ConstraintLayout themeStoreButton, ringtoneButton, wallpaperButton, fontsButton, languageButton;

    /**
     * Zero, used as the start index for substring searches; plus one, it is the size threshold
     * that means the word list is empty.
     */
    public static final int INITIAL_VALUE = 0;

    public AppUpdateManager updateManager;
    /**
     * Compared in onActivityResult to recognise the result of an immediate update flow.
     */
    public static final int IMMEDIATE_UPDATE_REQ_CODE = 530;
    /**
     * Created in onCreate; unregistered in onDestroy, after a failed update result and after the
     * restart snackbar is shown.
     */
    public InstallStateListener installStateListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Created before any check, so onResume and onActivityResult can call isShowing on it.
        keyboardDialog = new Dialog(HomeActivity.this);

        // The native ad appears here only when the keyboard is already enabled; request 99 can
        // show it later.
        if (isKeyboardEnabled()) {
            ViewGroup nativeAdLayout = findViewById(R.id.adcontainer);
            NativeAdManager.showNativeAd(new NativeAdConfig(this, nativeAdLayout));
        }

        // After 500 ms, opens the input method picker when this keyboard is enabled but the
        // default input method setting names a different component.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isKeyboardEnabled() && !Objects.equals(new ComponentName(HomeActivity.this, SimpleIME.class), ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
                }

            }
        }, 500);

        themeStoreButton = findViewById(R.id.btnn_themestore);
        wallpaperButton = findViewById(R.id.btnn_wallpaper);
        ringtoneButton = findViewById(R.id.btnn_ringtone);
        fontsButton = findViewById(R.id.btnn_fonts);
        languageButton = findViewById(R.id.btnn_language);

        findViewById(R.id.backpress).setOnClickListener(new BackPressClickListener(HomeActivity.this));
        findViewById(R.id.btnn_setting).setOnClickListener(new OpenSettingsClickListener(HomeActivity.this));

        // A size below 0 + 1 means no words are in memory yet, so the chosen language's file is
        // loaded from the dictionaries folder.
        if (AppSettings.dictionaryList.size() < INITIAL_VALUE + 1) {
            try {
                String languageName = AppSettings.languageName;
                // The dictionary name is the language name cut at the first '(', otherwise at the
                // first '.', otherwise taken whole: 'French(FR)' gives 'French', 'English.txt'
                // gives 'English', and 'German' stays 'German'.
                String dictionaryName = languageName.contains("(")
                        ? languageName.substring(INITIAL_VALUE, languageName.indexOf("(", INITIAL_VALUE))
                        : languageName.indexOf(".", INITIAL_VALUE) >= INITIAL_VALUE
                        ? languageName.substring(INITIAL_VALUE, languageName.indexOf(".", INITIAL_VALUE))
                        : languageName;
                File file = new File(AppSettings.dataDir + "/dictionaries/" + dictionaryName + ".txt");
                // Loading is skipped silently when that file does not exist.
                if (file.exists()) {
                    new LoadDictionaryTask(getApplicationContext()).execute(file);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Points the data directory at the app's private files folder, which the folder and file
        // checks and the loader below build their paths on.
        AppSettings.dataDir = getFilesDir().getAbsolutePath();

        File blackDirect = new File(AppSettings.dataDir, "/dictionaries");

        if (!blackDirect.exists()) {
            blackDirect.mkdirs();
        }

        // A missing English.txt starts LoadFileTask with that target file; EnglishDictionaryLoader
        // also writes the file if it is still absent when it runs.
        File blackFile = new File(blackDirect.getAbsolutePath(), "/English.txt");
        if (!(blackFile).exists()) {
            new LoadFileTask(this, blackFile).execute();
        }

        // Reads the English words only while the flag is unset, so a later onCreate does not read
        // the list again.
        if (!AppSettings.dictionaryLoaded) {
            EnglishDictionaryLoader loader = new EnglishDictionaryLoader();
            loader.execute("load");
        }


        themeStoreButton.setOnClickListener(new OpenMainFragmentClickListener(HomeActivity.this));
        wallpaperButton.setOnClickListener(new OpenWallpaperClickListener(HomeActivity.this));
        ringtoneButton.setOnClickListener(new OpenRingtoneClickListener(HomeActivity.this));
        fontsButton.setOnClickListener(new OpenFontsClickListener(HomeActivity.this));
        languageButton.setOnClickListener(new OpenLanguageClickListener(HomeActivity.this));

        // In-App-Update
        Context applicationContext = getApplicationContext();
        // Update info is fetched asynchronously, and HomeUpdateListener receives it on success; no
        // failure listener is attached here.
        updateManager = AppUpdateManagerFactory.create(applicationContext);
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

        // Created here so that the later unregister calls have an instance to remove.
        installStateListener = new InstallStateListener(this);

        HomeUpdateListener updateListener = new HomeUpdateListener(this);
        appUpdateInfoTask.addOnSuccessListener(updateListener);
    }

    @Override
    public void onDestroy() {
        if (updateManager != null && installStateListener != null) {
            updateManager.unregisterListener(installStateListener);
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK, such as a cancel, is logged and ends install-state
        // tracking.
        if (requestCode == IMMEDIATE_UPDATE_REQ_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("@@Update", "Update flow failed! Result code: : " + resultCode);

                if (updateManager != null && installStateListener != null) {
                    updateManager.unregisterListener(installStateListener);
                }
            }
        }
        // For request 99, a result other than RESULT_OK refreshes the native ad, closes the enable
        // dialog if it is open and, when the keyboard is enabled but not default, opens the
        // picker; an OK result does nothing here.
        if (requestCode == 99) {
            if (resultCode != RESULT_OK) {
                ViewGroup nativeAdLayout = findViewById(R.id.adcontainer);

                NativeAdManager.showNativeAd(new NativeAdConfig(this, nativeAdLayout));

                if (keyboardDialog.isShowing())
                    keyboardDialog.dismiss();

                if (isKeyboardEnabled() && !Objects.equals(new ComponentName(HomeActivity.this, SimpleIME.class), ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))))
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update info is requested again on every resume and passed to HomeInstallListener on
        // success.
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

        HomeInstallListener installListener = new HomeInstallListener(this);
        appUpdateInfoTask.addOnSuccessListener(installListener);

        // While the keyboard is not enabled, the prompt is rebuilt on each resume; setContentView
        // replaces the earlier layout, so views do not pile up.
        if (!isKeyboardEnabled()) {
            keyboardDialog.setContentView(R.layout.dialog_enable_keyboard);
            keyboardDialog.setCancelable(true);

            keyboardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            keyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            // This later setCancelable(false) overrides the earlier true, so back presses and
            // outside taps cannot dismiss the dialog.
            keyboardDialog.setCancelable(false);

            keyboardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            keyboardDialog.findViewById(R.id.enable).setOnClickListener(new InputMethodSettingsClickListener(HomeActivity.this));

            // The isShowing check keeps repeated resumes from showing the dialog twice.
            if (!keyboardDialog.isShowing())
                keyboardDialog.show();

        }

    }

    /**
     * Shows a snackbar that stays until acted on, announcing the downloaded update; its restart
     * action calls completeUpdate. Install-state tracking stops as soon as the snackbar is shown.
     */
    public void showUpdateSnackbar() {
        LinearLayout layout = findViewById(R.id.startActivityMainLayout);
        Snackbar snackbar =
                Snackbar.make(
                        layout, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(snackbar.getContext().getText(R.string.restart), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateManager.completeUpdate();
            }
        });

        int foregroundColor = getResources().getColor(R.color.purple_200);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(foregroundColor);
        snackbar.show();
        if (updateManager != null && installStateListener != null) {
            updateManager.unregisterListener(installStateListener);
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialAds2.handleBackPress(HomeActivity.this);
    }

    /**
     * Checks the string form of the enabled input method list for this package name, so any
     * enabled input method from this package counts.
     */
    public boolean isKeyboardEnabled() {
        return ((InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(
                getPackageName());
    }


    /**
     * Copies the bundled english.txt asset into the given file in 1 KB chunks. An error during
     * copying shows a toast; an error opening either stream is only printed.
     */
    public void copyDictionaryFromAssets(File blackFile) {
        try (InputStream in = getAssets().open("english.txt");
             FileOutputStream out = new FileOutputStream(blackFile)) {
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException unused) {
                Toast.makeText(getApplicationContext(), "Failed To Copy English Dictionary", Toast.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task that writes English.txt to disk if it is missing and fills
     * AppSettings.dictionaryList with one entry per line of the asset. Its input is ignored and it
     * returns "load" in every case.
     */
    public final class EnglishDictionaryLoader extends AsyncTask<String, String, String> {
        public final HomeActivity activity = HomeActivity.this;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strArr) {
            Context context = activity;
            try (InputStream in = context.getAssets().open("english.txt")) {
                File file = new File(AppSettings.dataDir, "/dictionaries/English.txt");
                // Creates the dictionaries folder first, because FileOutputStream does not create
                // missing parent folders.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Copy the bundled English dictionary once
                if (!file.exists()) {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.flush();
                    }
                }
                // The asset is opened a second time because the copy may already have read the
                // first stream to its end.
                try (InputStream wordsStream = context.getAssets().open("english.txt");
                     BufferedReader reader = new BufferedReader(new InputStreamReader(wordsStream))) {
                    // The list is cleared before reading, so a rerun replaces the words rather
                    // than appending to them.
                    AppSettings.dictionaryLoaded = true;
                    AppSettings.dictionaryList.clear();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        AppSettings.dictionaryList.add(line);
                    }
                }
                return "load";
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Also reached after an IOException, which is only printed, so the result does not
            // tell success from failure.
            return "load";
        }

        @Override
        protected void onPostExecute(String result) {
            // Sets the flag on the main thread even when loading failed, so a later onCreate does
            // not start another load.
            AppSettings.dictionaryLoaded = true;
        }

        @Override
        protected void onProgressUpdate(String... strArr) {
        }
    }
}
