/*
 * Shows the keyboard languages a user can choose from, as a fixed list of names handed to
 * LanguageAdapter2. Before the list is built, the shared AppSettings.selectedLanguages is seeded
 * with three English layouts if it is empty, then saved through AppSettings.saveLanguages. Back
 * presses, from the system or the toolbar arrow, go to InterstitialAds2.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import app.adapter.LanguageAdapter2;
import app.ads.InterstitialAds2;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.data.AppSettings;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public class LanguageActivity extends AppCompatActivity {
    public ListView languageList;
    /**
     * Filled once in onCreate with 46 names in total; the adapter gets them in exactly this order.
     */
    public final ArrayList<String> languages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        InterstitialAds2.showOnCreate(this);
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(this, (ViewGroup) findViewById(R.id.adsContainer)));

        languageList = findViewById(R.id.lvLangForActivityLang);
        ((TextView) findViewById(R.id.toolbar_title)).setText("iPhone Language");

        findViewById(R.id.backpress).setOnClickListener((view) -> onBackPressed());

        // Seeding happens only when nothing is selected, so existing choices are never
        // overwritten. Each entry joins a name and its position in the list below with a dot:
        // English at 0, English(AZERTY) at 1 and English(QWERTZ) at 2.
        if (AppSettings.selectedLanguages.size() <= 0) {
            AppSettings.selectedLanguages.add("English.0");
            AppSettings.selectedLanguages.add("English(AZERTY).1");
            AppSettings.selectedLanguages.add("English(QWERTZ).2");
            AppSettings.saveLanguages(this);
        }
        //adding languages to list
        Collections.addAll(languages, "English", "English(AZERTY)", "English(QWERTZ)", "Arabic");
        Collections.addAll(languages, "Bulgarian", "Catalan", "Croatian", "Czech");
        Collections.addAll(languages, "Danish", "Dutch", "Dutch(België)", "French");
        Collections.addAll(languages, "Finnish", "Georgian", "German", "Greek");
        Collections.addAll(languages, "Hebrew", "Hindi", "Hungarian", "Indonesian");
        Collections.addAll(languages, "Italian", "Japanese", "Korean", "Korean(한국어)");
        Collections.addAll(languages, "Lithuanian", "Malay", "Norwegian", "Persian");
        Collections.addAll(languages, "Polish", "Portuguese", "Romanian", "Russian");
        Collections.addAll(languages, "Serbian", "Spanish", "Slovak", "Swedish");
        Collections.addAll(languages, "Tagalog", "Thai", "Turkish", "Turkish(F key)");
        Collections.addAll(languages, "Ukrainian", "Urdu", "Vietnamese", "倉頡");
        languages.add("注音");
        languages.add("速頡");
        // The list is complete before the adapter is attached, so the adapter has all 46 entries
        // from the start.
        languageList.setAdapter(new LanguageAdapter2(this, languages));
    }

    @Override
    public final void onBackPressed() {
        // Super is not called; closing the screen is left to InterstitialAds2.
        InterstitialAds2.handleBackPress(this);
    }
}
