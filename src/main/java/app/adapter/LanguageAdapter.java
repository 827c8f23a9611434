/*
 * Lists the keyboard languages and lets a tap choose one. Each entry ends in a '.' followed by a
 * number; the text before that dot is shown, and the row at AppSettings.selectedLanguage is
 * highlighted. A tap on the label or on the row's background writes the choice into AppSettings.
 * It then resets SimpleIME's keyboard, saves the choice to the default SharedPreferences and
 * redraws the list so the highlight moves.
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
import android.widget.TextView;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import app.data.AppSettings;

import java.util.ArrayList;

public final class LanguageAdapter extends BaseAdapter {

    /**
     * Static, so all instances share it and the last constructor to run sets it.
     */
    public static LayoutInflater inflater = null;
    public final ArrayList<String> items;
    /**
     * One editor kept for the adapter's life; each tap puts two ints into it and commits them.
     */
    public final SharedPreferences.Editor prefsEditor;

    public static final class LanguageHolder {
        public CustomTextView label;
        public RelativeLayout selectedBackground;
    }

    public LanguageAdapter(Context context, ArrayList<String> arrayList) {
        this.items = arrayList;
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageHolder languageHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.keypad_lang_item, null);
            languageHolder = new LanguageHolder();
            languageHolder.label = (CustomTextView) convertView.findViewById(R.id.tvLangForKeypadLangItem);
            languageHolder.selectedBackground = (RelativeLayout) convertView.findViewById(R.id.langselected);
            convertView.setTag(languageHolder);
        } else {
            languageHolder = (LanguageHolder) convertView.getTag();
        }
        TextView textView = languageHolder.label;
        // Every entry must contain a '.', or substring(0, -1) throws. Example: "Hindi (India).7"
        // shows as "Hindi (India)".
        textView.setText(items.get(position).substring(0, items.get(position).lastIndexOf(".")));
        // Set on every bind because a recycled row may still carry the other background.
        convertView.setBackgroundResource(AppSettings.selectedLanguage == position ? R.drawable.patti_bg_selected : R.drawable.patti_bg_unselected);

        // Listeners are rebuilt on every bind, so the position they capture matches the row shown.
        languageHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.selectedLanguage = position;
                // The digits after the last '.' become languageIndex, so "Hindi (India).7" gives
                // 7; a suffix that is not a number makes parseInt throw NumberFormatException.
                AppSettings.languageIndex = Integer.parseInt(items.get(position).substring(items.get(position).lastIndexOf(".") + 1, items.get(position).length()));
                String name = items.get(position).toString();
                // The name ends at the first '(' if there is one, else at the first '.': "Hindi
                // (India).7" gives "Hindi " with its trailing space, and "English.3" gives
                // "English".
                AppSettings.languageName = name.substring(0, name.indexOf(name.contains("(") ? "(" : ".", 0));
                SimpleIME.instance.resetToDefaultKeyboard();
                prefsEditor.putInt("CurrLang", AppSettings.languageIndex);
                prefsEditor.putInt("SelectLang", AppSettings.selectedLanguage);
                // commit writes synchronously, so both keys are stored before the list redraws.
                prefsEditor.commit();
                notifyDataSetChanged();

            }
        });

        // The highlight background runs the same selection as the label, so a tap anywhere on the
        // row chooses the language.
        languageHolder.selectedBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSettings.selectedLanguage = position;
                AppSettings.languageIndex = Integer.parseInt(items.get(position).substring(items.get(position).lastIndexOf(".") + 1, items.get(position).length()));
                String name = items.get(position).toString();
                AppSettings.languageName = name.substring(0, name.indexOf(name.contains("(") ? "(" : ".", 0));
                SimpleIME.instance.resetToDefaultKeyboard();
                prefsEditor.putInt("CurrLang", AppSettings.languageIndex);
                prefsEditor.putInt("SelectLang", AppSettings.selectedLanguage);
                prefsEditor.commit();
                notifyDataSetChanged();

            }
        });

        return convertView;
    }
}
