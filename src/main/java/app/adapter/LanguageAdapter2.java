/*
 * Lists selectable languages, each row with a flag image, a name and a tick box, and keeps the
 * shared selection in AppSettings in step with taps. A selected language is stored as its name, a
 * dot and its list position, for example "Name.3". getView ticks a row when that key is in
 * AppSettings.selectedLanguages, and toggleLanguage adds or removes the key. After each toggle the
 * last entry of the selection becomes the current language. The selection, current index, selected
 * slot and layout value are then written to default shared preferences.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import java.util.ArrayList;

import org.json.JSONArray;

import app.data.AppSettings;

public final class LanguageAdapter2 extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> languages;
    public final SharedPreferences.Editor editor;
    public final LayoutInflater inflater;
    /**
     * Flag drawables indexed by list position; getView reads flagImages[i] directly, so the
     * languages list must not have more than these 46 entries.
     */
    public final Integer[] flagImages = {
            R.drawable.language_img_1, R.drawable.language_img_2, R.drawable.language_img_3,
            R.drawable.language_img_4, R.drawable.language_img_5, R.drawable.language_img_6,
            R.drawable.language_img_7, R.drawable.language_img_8, R.drawable.language_img_9,
            R.drawable.language_img_10, R.drawable.language_img_11, R.drawable.language_img_12,
            R.drawable.language_img_13, R.drawable.language_img_14, R.drawable.language_img_15,
            R.drawable.language_img_16, R.drawable.language_img_17, R.drawable.language_img_18,
            R.drawable.language_img_19, R.drawable.language_img_20, R.drawable.language_img_21,
            R.drawable.language_img_22, R.drawable.language_img_23, R.drawable.language_img_24,
            R.drawable.language_img_25, R.drawable.language_img_26, R.drawable.language_img_27,
            R.drawable.language_img_28, R.drawable.language_img_29, R.drawable.language_img_30,
            R.drawable.language_img_31, R.drawable.language_img_32, R.drawable.language_img_33,
            R.drawable.language_img_34, R.drawable.language_img_35, R.drawable.language_img_36,
            R.drawable.language_img_37, R.drawable.language_img_38, R.drawable.language_img_39,
            R.drawable.language_img_40, R.drawable.language_img_41, R.drawable.language_img_42,
            R.drawable.language_img_43, R.drawable.language_img_44, R.drawable.language_img_45,
            R.drawable.language_img_46
    };

    public LanguageAdapter2(final Context context, final ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        // One editor is kept for the adapter's life; the values it collects are saved only by the
        // commit at the end of toggleLanguage.
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The tick state is read by comparing the box drawable's constant state with that of the tick
     * drawable, so the image on the box is the only record of checked or unchecked.
     */
    public void toggleLanguage(ImageView checkBox, int position) {
        if (checkBox.getDrawable().getConstantState() == ((Context) context).getResources().getDrawable(R.drawable.tick).getConstantState()) { //Checked
            checkBox.setImageDrawable(((Context) context).getResources().getDrawable(R.drawable.untick));
        } else {
            checkBox.setImageDrawable(((Context) context).getResources().getDrawable(R.drawable.tick));
        }
        AppSettings.layoutType = 0;
        // Reads the image again after the flip: ticked now means the row was just selected, so its
        // key is appended to the end of the selection.
        if (checkBox.getDrawable().getConstantState() == ((Context) context).getResources().getDrawable(R.drawable.tick).getConstantState()) {
            AppSettings.selectedLanguages.add(this.languages.get(position) + "." + position);
        } else {
            if (AppSettings.selectedLanguages.size() > 1) {
                // Removal matches by equal string, so the key must be built in the same
                // name.position form used when adding.
                AppSettings.selectedLanguages.remove(this.languages.get(position) + "." + position);
            } else {
                // the last selected language cannot be deselected
                checkBox.setImageDrawable(((Context) context).getResources().getDrawable(R.drawable.tick));
            }
        }
        AppSettings.refreshLanguages(this.context);
        if (AppSettings.selectedLanguages.size() == 1) {
            AppSettings.layoutType = 0;
        }
        // The current index is the text after the last dot of the last selection entry; for
        // "Name.3" that is "3". Splitting at the last dot keeps a name containing dots from
        // breaking the parse.
        String currentlang = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size()-1).substring(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size()-1).lastIndexOf(".")+1,AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size()-1).length());
        AppSettings.languageIndex = Integer.parseInt(currentlang);
        // The slot of that last entry; with three languages selected it is 2.
        AppSettings.selectedLanguage = AppSettings.selectedLanguages.size() - 1;
        String str = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1);
        // The display name is cut before the first "(" if the key has one, otherwise before the
        // first dot: "Name.3" gives "Name", while "Name (Variant).7" gives "Name " with a trailing
        // space.
        final String str2 = (String) str.subSequence(0, str.indexOf(str.contains("(") ? "(" : "."));
        AppSettings.languageName = str2;
        AppSettings.layoutType = 0;
        // All four values go through the shared editor and are written together by the single
        // commit at the end, which saves synchronously.
        editor.putInt("layout", 0);
        // The selection is saved as a JSON array string of its name.position keys.
        editor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
        editor.putInt("CurrLang", Integer.parseInt(currentlang));
        editor.putInt("SelectLang", AppSettings.selectedLanguage).commit();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed view is never reused, so each row
        // gets fresh listeners bound to its own position.
        final View inflate = inflater.inflate(R.layout.lang_inflater, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgflag);
        final CustomTextView tvNameForLangItem = (CustomTextView) inflate.findViewById(R.id.tvNameForLangItem);
        final ImageView cbSelLangForLanInflater = (ImageView) inflate.findViewById(R.id.cbSelLangForLanInflater);
        imageView.setImageResource(flagImages[i]);
        tvNameForLangItem.setText(this.languages.get(i));
        // The tick depends on the name and its position together, so the same name at another
        // index shows unticked.
        if (AppSettings.selectedLanguages.contains(languages.get(i) + "." + i)) {
            cbSelLangForLanInflater.setImageDrawable(context.getResources().getDrawable(R.drawable.tick));
        } else {
            cbSelLangForLanInflater.setImageDrawable(context.getResources().getDrawable(R.drawable.untick));
        }
        // Tapping the box or the name toggles the same row; both pass the box, because its
        // drawable is what toggleLanguage reads and changes.
        cbSelLangForLanInflater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleLanguage(cbSelLangForLanInflater, i);
            }
        });
        tvNameForLangItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                toggleLanguage(cbSelLangForLanInflater, i);
            }
        });
        return inflate;
    }

}
