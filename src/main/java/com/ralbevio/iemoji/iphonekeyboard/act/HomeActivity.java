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

import g.h_2;

import h6.e_2;
import h6.l_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import l4.jd2;

import q6.m_2;

/**
 * Home screen. It loads dictionaries, checks for in-app updates and keeps asking until this
 * keyboard is enabled.
 */
public class HomeActivity extends h_2 {
    public Dialog keyboardDialog;
    public ConstraintLayout themeStoreButton, ringtoneButton, wallpaperButton, fontsButton, languageButton;

    public static final int INITIAL_VALUE = 0;

    public h6.b_2 updateManager;
    /**
     * onActivityResult matches this request code for the immediate update flow.
     */
    private static final int IMMEDIATE_UPDATE_REQ_CODE = 530;
    public InstallStateListener installStateListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Created once so onResume can fill and show it and onActivityResult can dismiss it.
        keyboardDialog = new Dialog(HomeActivity.this);

        // The native ad loads only when this keyboard appears among the enabled input methods.
        if (isKeyboardEnabled()) {
            ViewGroup nativeAdLayout = findViewById(R.id.adcontainer);
            l_2.j(new NativeAdConfig(this, nativeAdLayout));
        }

        // After 500 ms the input method picker opens, only if this keyboard is enabled but is not
        // the default.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isKeyboardEnabled() && !w8.c_2.a(new ComponentName(HomeActivity.this, SimpleIME.class), ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), "default_input_method")))) {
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

        // Runs only while the word list is empty, with size below 1. It keeps the part of
        // languageName before the cut point picked by the '(' and '.' checks.
        if (AppSettings.dictionaryWords.size() < INITIAL_VALUE + 1) {
            try {
                String languageName = AppSettings.languageName;
                String dictionaryName = c9.d_2.p(languageName, "(")
                        ? languageName.substring(INITIAL_VALUE, c9.d_2.q(languageName, "(", INITIAL_VALUE, false))
                        : c9.d_2.t(languageName, ".", INITIAL_VALUE, false) >= INITIAL_VALUE
                        ? languageName.substring(INITIAL_VALUE, c9.d_2.q(languageName, ".", INITIAL_VALUE, false))
                        : languageName;
                File file = new File(AppSettings.filesPath + "/dictionaries/" + dictionaryName + ".txt");
                // The load task is started only for a file that exists, so a missing dictionary
                // leaves the list empty.
                if (file.exists()) {
                    new LoadDictionaryTask(getApplicationContext()).execute(file);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Every path built below starts from this app-private files directory.
        AppSettings.filesPath = getFilesDir().getAbsolutePath();

        File blackDirect = new File(AppSettings.filesPath, "/dictionaries");

        // Makes sure the dictionaries folder exists before English.txt is checked.
        if (!blackDirect.exists()) {
            blackDirect.mkdirs();
        }

        File blackFile = new File(blackDirect.getAbsolutePath(), "/English.txt");
        // LoadFileTask runs only when English.txt is absent.
        if (!(blackFile).exists()) {
            new LoadFileTask(this, blackFile).execute();
        }

        // dictionaryLoaded stops the English list from reloading each time this activity is
        // created.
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
        e_2 updateComponent;
        // Under the lock the shared update component is built only while the static field is null,
        // so every caller reuses one instance.
        synchronized (h6.d_2.class) {
            if (h6.d_2.o == null) {
                Context appContext = applicationContext.getApplicationContext();
                // Prefers the application context and falls back to the given context when that is
                // null.
                h6.i_2 updateModule = new h6.i_2(0, appContext != null ? appContext : applicationContext);
                h6.d_2.o = new e_2(updateModule);
            }
            updateComponent = h6.d_2.o;
        }
        updateManager = (h6.b_2) updateComponent.a.a_5();
        jd2 appUpdateInfoTask = updateManager.d();

        // Kept in a field so onDestroy, a failed update result and showUpdateSnackbar can
        // unregister it.
        installStateListener = new InstallStateListener(this);

        HomeUpdateListener updateListener = new HomeUpdateListener(this);
        m_2 executor = q6.d_2.a;
        ((q6.i_2) appUpdateInfoTask.q).a(new q6.g_2(executor, updateListener));
        appUpdateInfoTask.e();
    }

    @Override
    public void onDestroy() {
        // Either field may still be null if onCreate stopped before assigning it.
        if (updateManager != null && installStateListener != null) {
            updateManager.e(installStateListener);
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An update flow that ends without RESULT_OK unregisters the install listener.
        if (requestCode == IMMEDIATE_UPDATE_REQ_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("@@Update", "Update flow failed! Result code: : " + resultCode);

                if (updateManager != null && installStateListener != null) {
                    updateManager.e(installStateListener);
                }
            }
        }
        // Request 99 without RESULT_OK reloads the native ad and hides the enable dialog. If the
        // keyboard is enabled but not the default, it also shows the picker.
        if (requestCode == 99) {
            if (resultCode != RESULT_OK) {
                ViewGroup nativeAdLayout = findViewById(R.id.adcontainer);

                l_2.j(new NativeAdConfig(this, nativeAdLayout));

                if (keyboardDialog.isShowing())
                    keyboardDialog.dismiss();

                if (isKeyboardEnabled() && !w8.c_2.a(new ComponentName(HomeActivity.this, SimpleIME.class), ComponentName.unflattenFromString(Settings.Secure.getString(getContentResolver(), "default_input_method"))))
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update info is queried again on every resume, and HomeInstallListener handles the
        // answer.
        jd2 appUpdateInfoTask = updateManager.d();

        HomeInstallListener installListener = new HomeInstallListener(this);
        m_2 executor = q6.d_2.a;
        ((q6.i_2) appUpdateInfoTask.q).a(new q6.g_2(executor, installListener));
        appUpdateInfoTask.e();

        // While the keyboard is disabled, the dialog sits at the bottom at full width. The later
        // setCancelable(false) overrides true, so back and outside taps cannot close it.
        if (!isKeyboardEnabled()) {
            keyboardDialog.setContentView(R.layout.dialog_enable_keyboard);
            keyboardDialog.setCancelable(true);

            keyboardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            keyboardDialog.getWindow().setGravity(Gravity.BOTTOM);
            keyboardDialog.setCancelable(false);

            keyboardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            keyboardDialog.findViewById(R.id.enable).setOnClickListener(new InputMethodSettingsClickListener(HomeActivity.this));

            // The isShowing check avoids a second show on repeated resumes.
            if (!keyboardDialog.isShowing())
                keyboardDialog.show();

        }

    }

    /**
     * Offers a restart action for a downloaded update, then unregisters the install listener.
     */
    public void showUpdateSnackbar() {
        LinearLayout layout = findViewById(R.id.startActivityMainLayout);
        Snackbar snackbar =
                Snackbar.h(
                        layout, getString(R.string.update_downloaded));

        snackbar.i(snackbar.h.getText(R.string.restart), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateManager.c();
            }
        });

        int foregroundColor = getResources().getColor(R.color.purple_200);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(foregroundColor);
        snackbar.j();
        if (updateManager != null && installStateListener != null) {
            updateManager.e(installStateListener);
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialAds2.handleBackPress(HomeActivity.this);
    }

    /**
     * Checks the string form of the enabled input method list against this package name.
     */
    public boolean isKeyboardEnabled() {
        return c9.d_2.p(((InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString(),
                getPackageName());
    }


    /**
     * Copies the bundled english.txt to blackFile in 1024-byte chunks. A failed read or write
     * shows a toast; a failure opening either stream is only printed.
     */
    public void copyDictionaryFromAssets(File blackFile) {
        try {
            InputStream in = getAssets().open("english.txt");
            FileOutputStream out = new FileOutputStream(blackFile);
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
     * Copies the bundled dictionary to dictionaries/English.txt if missing, then fills
     * dictionaryWords with one entry per asset line.
     */
    public final class EnglishDictionaryLoader extends AsyncTask<String, String, String> {
        public final HomeActivity activity = HomeActivity.this;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strArr) {
            Context context = activity;
            try {
                InputStream in = context.getAssets().open("english.txt");
                File file = new File(AppSettings.filesPath, "/dictionaries/English.txt");
                // Creates dictionaries/ if absent so the output stream can open the file.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Copy the bundled English dictionary once
                if (!file.exists()) {
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                    out.close();
                }
                // Words are read from the asset again, not from the copied file.
                InputStream wordsStream = context.getAssets().open("english.txt");
                AppSettings.dictionaryLoaded = true;
                // Clearing first makes a repeat run replace the words instead of appending.
                AppSettings.dictionaryWords.clear();
                BufferedReader reader = new BufferedReader(new InputStreamReader(wordsStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    AppSettings.dictionaryWords.add(line);
                }
                reader.close();
                wordsStream.close();
                return "load";
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After an I/O error the same result is returned, and onPostExecute still sets
            // dictionaryLoaded.
            return "load";
        }

        @Override
        protected void onPostExecute(String result) {
            AppSettings.dictionaryLoaded = true;
        }

        @Override
        protected void onProgressUpdate(String... strArr) {
        }
    }
}
