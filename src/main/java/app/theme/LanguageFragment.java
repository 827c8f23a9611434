/*
 * Fragment screen listing every selectable keyboard language. Q inflates fragment_language and
 * loads a banner into adsContainer. If KeyboardSettings.enabledLanguages is empty, it adds three
 * English defaults and saves them. It then rebuilds the languages list and binds it to the
 * ListView through LanguageFlagAdapter. The listView field is assigned only inside Q, so it stays
 * null until Q has run.
 */
package app.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;

import app.adapter.LanguageFlagAdapter;
import app.ads.AdLoader;
import app.util2.KeyboardSettings;

import y0.m_2;

public final class LanguageFragment extends m_2 {
   public ListView listView;
   public ArrayList<String> languages = new ArrayList<>();

   @Override
   public View Q(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
      y8.a_2.d(layoutInflater, "layoutInflater");
      // With a null root, the layout_ attributes on the XML root have no parent to apply to when
      // inflated.
      View view = layoutInflater.inflate(R.layout.fragment_language, null);
      this.listView = (ListView)view.findViewById(R.id.lvLangForActivityLang);
      AdLoader.showAlterNativeBanner(this.g(), (ViewGroup)view.findViewById(R.id.adsContainer));
      // Since a size can't be negative, this runs only when the list is empty. Each default entry
      // is the name, a dot, then that name's index in the list built below, e.g. English(AZERTY)
      // at index 1 becomes "English(AZERTY).1". The defaults are saved at once so they persist.
      if (KeyboardSettings.enabledLanguages.size() <= 0) {
         KeyboardSettings.enabledLanguages.add("English.0");
         KeyboardSettings.enabledLanguages.add("English(AZERTY).1");
         KeyboardSettings.enabledLanguages.add("English(QWERTZ).2");
         KeyboardSettings.saveLanguages(this.k());
      }

      // Cleared first so a repeated call on the same instance does not add a second copy of every
      // name.
      this.languages.clear();
      this.languages.add("English");
      this.languages.add("English(AZERTY)");
      this.languages.add("English(QWERTZ)");
      this.languages.add("Arabic");
      this.languages.add("Bulgarian");
      this.languages.add("Catalan");
      this.languages.add("Croatian");
      this.languages.add("Czech");
      this.languages.add("Danish");
      this.languages.add("Dutch");
      this.languages.add("Dutch(België)");
      this.languages.add("French");
      this.languages.add("Finnish");
      this.languages.add("Georgian");
      this.languages.add("German");
      this.languages.add("Greek");
      this.languages.add("Hebrew");
      this.languages.add("Hindi");
      this.languages.add("Hungarian");
      this.languages.add("Indonesian");
      this.languages.add("Italian");
      this.languages.add("Japanese");
      this.languages.add("Korean");
      this.languages.add("Korean(한국어)");
      this.languages.add("Lithuanian");
      this.languages.add("Malay");
      this.languages.add("Norwegian");
      this.languages.add("Persian");
      this.languages.add("Polish");
      this.languages.add("Portuguese");
      this.languages.add("Romanian");
      this.languages.add("Russian");
      this.languages.add("Serbian");
      this.languages.add("Spanish");
      this.languages.add("Slovak");
      this.languages.add("Swedish");
      this.languages.add("Tagalog");
      this.languages.add("Thai");
      this.languages.add("Turkish");
      this.languages.add("Turkish(F key)");
      this.languages.add("Ukrainian");
      this.languages.add("Urdu");
      this.languages.add("Vietnamese");
      this.languages.add("倉頡");
      this.languages.add("注音");
      this.languages.add("速頡");
      // The adapter gets this same list instance rather than a copy, so the order of the add calls
      // above is the order it receives.
      ListView listView = this.listView;
      y8.a_2.b(listView);
      listView.setAdapter(new LanguageFlagAdapter(this.k(), this.languages));
      return view;
   }
}
