/*
 * Lists the keyboard's languages as "<name>.<id>" strings and lets a tap make a row the active
 * language. getView shows the name part and highlights the row whose position equals
 * KeyboardSettings.selectedLanguage. It installs the same click handler on the label and on the
 * row's layout. That handler updates KeyboardSettings and resets the running input method to its
 * default layout. It then commits the CurrLang and SelectLang keys, which LanguageFlagAdapter also
 * writes, and refreshes the list so the highlight moves.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import app.util2.KeyboardSettings;

import java.util.ArrayList;

public class LanguageListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items;
    /**
     * Static, so all instances share one inflater and each constructor replaces it.
     */
    public static LayoutInflater inflater;
    public SharedPreferences.Editor prefsEditor;


    public LanguageListAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.items = list;
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Same cut as in LanguageFlagAdapter: the text up to the first "(" if there is one, else up to
     * the first ".", so "German.2" sets languageName to "German".
     */
    public void setLanguageName(String catName) {
        if (catName.contains("(")) {
            KeyboardSettings.languageName = catName.substring(0, catName.indexOf("(", 0));
        } else {
            KeyboardSettings.languageName = catName.substring(0, catName.indexOf(".", 0));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.keypad_lang_item, null);

            final LanguageHolder holder = new LanguageHolder();

            holder.label = (CustomTextView) convertView.findViewById(R.id.tvLangForKeypadLangItem);
            holder.selectedLayout = (RelativeLayout) convertView.findViewById(R.id.langselected);
            convertView.setTag(holder);
        }

        LanguageHolder holder = (LanguageHolder) convertView.getTag();

        // Shows everything before the last ".", so "German.2" displays as "German" and a dot
        // inside the name itself is kept.
        holder.label.setText(items.get(position).substring(0, items.get(position).
                lastIndexOf(".")));

        // The background is chosen again on every bind because a recycled view keeps the
        // background of the row it last showed.
        if (KeyboardSettings.selectedLanguage == position) {
            convertView.setBackgroundResource(R.drawable.patti_bg_selected);
        } else {
            convertView.setBackgroundResource(R.drawable.patti_bg_unselected);
        }

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two separate values are set: selectedLanguage is the row's place in this list,
                // and currentLanguage is the number parsed after the last ".".
                KeyboardSettings.selectedLanguage = position;
                // Entries are "<name>.<language id>"
                KeyboardSettings.currentLanguage = Integer.parseInt(items.get(position).
                        substring(items.get(position).lastIndexOf(".") + 1,
                                items.get(position).length()));
                setLanguageName(items.get(position).toString());
                ((SimpleIME) SimpleIME.instance).resetToDefaultLayout();
                prefsEditor.putInt("CurrLang", KeyboardSettings.currentLanguage);
                prefsEditor.putInt("SelectLang", KeyboardSettings.selectedLanguage);
                prefsEditor.commit();
                // Redraws all rows so the old highlight is cleared and the tapped row gets the
                // selected background.
                notifyDataSetChanged();
            }
        });

        // A tap anywhere on the row layout has the same effect as a tap on the label.
        holder.selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardSettings.selectedLanguage = position;
                KeyboardSettings.currentLanguage = Integer.parseInt(
                        items.get(position).substring(
                                items.get(position).lastIndexOf(".") + 1,
                                items.get(position).length()));
                setLanguageName(items.get(position).toString());
                ((SimpleIME) SimpleIME.instance).resetToDefaultLayout();
                prefsEditor.putInt("CurrLang", KeyboardSettings.currentLanguage);
                prefsEditor.putInt("SelectLang", KeyboardSettings.selectedLanguage);
                prefsEditor.commit();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public static class LanguageHolder {
        public CustomTextView label;
        public RelativeLayout selectedLayout;
    }
}
