/*
 * Shows the list of keyboard language names through LanguageAdapter2. Before building the list, it
 * checks the static AppSettings.selectedLanguages collection and, if it is empty, seeds three
 * English layouts and saves them. The name list is rebuilt each time the view is created.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;
import java.util.Collections;

import androidx.fragment.app.Fragment;

import app.adapter.LanguageAdapter2;
import app.data.AppSettings;

public final class LanguageFragment extends Fragment {

    /**
     * Kept as a field and cleared before it is filled, so recreating the view does not add the
     * names a second time.
     */
    public final ArrayList<String> languageNames = new ArrayList<String>();
    public ListView languageList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_language, null);

        this.languageList = (ListView) root.findViewById(R.id.lvLangForActivityLang);

        // Seed entries are a name, a dot and a number. The numbers 0, 1 and 2 match the positions
        // of those three names in the list built below. saveLanguages is called at once, so the
        // seed is stored even if nothing else changes.
        if (AppSettings.selectedLanguages.size() <= 0) {
            AppSettings.selectedLanguages.add("English.0");
            AppSettings.selectedLanguages.add("English(AZERTY).1");
            AppSettings.selectedLanguages.add("English(QWERTZ).2");
            AppSettings.saveLanguages(this.getContext());
        }

        ArrayList<String> langs = this.languageNames;
        // Clearing first keeps the list at exactly the names added below, 46 in all.
        langs.clear();

        // Names keep the order they are added in, and the first three match the seeded entries
        // above.
        Collections.addAll(langs, "English", "English(AZERTY)", "English(QWERTZ)", "Arabic");
        Collections.addAll(langs, "Bulgarian", "Catalan", "Croatian", "Czech");
        Collections.addAll(langs, "Danish", "Dutch", "Dutch(België)", "French");
        Collections.addAll(langs, "Finnish", "Georgian", "German", "Greek");
        Collections.addAll(langs, "Hebrew", "Hindi", "Hungarian", "Indonesian");
        Collections.addAll(langs, "Italian", "Japanese", "Korean", "Korean(한국어)");
        Collections.addAll(langs, "Lithuanian", "Malay", "Norwegian", "Persian");
        Collections.addAll(langs, "Polish", "Portuguese", "Romanian", "Russian");
        Collections.addAll(langs, "Serbian", "Spanish", "Slovak", "Swedish");
        Collections.addAll(langs, "Tagalog", "Thai", "Turkish", "Turkish(F key)");
        Collections.addAll(langs, "Ukrainian", "Urdu", "Vietnamese", "倉頡");
        langs.add("注音");
        langs.add("速頡");

        // A new adapter is created on each view creation, over the same list object.
        this.languageList.setAdapter(new LanguageAdapter2(this.getContext(), langs));

        return root;
    }
}
