/*
 * Binds a list of language names to rows that each show a flag image, a name label and a checkbox,
 * and turns every check or uncheck into an update of the shared selection in AppSettings. Selected
 * languages are kept in AppSettings.selectedLanguages as "<name>.<row position>" strings. getView
 * reads that list to set each checkbox, and it installs listeners that add or remove the row's
 * entry. After each change the last entry in the list becomes the current language, and its index
 * and name are copied into AppSettings. The selection, current index and selected slot are then
 * committed to the default shared preferences, with layout set to 0.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import app.data.AppSettings;

import java.util.ArrayList;

import org.json.JSONArray;

public class LanguageFlagAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> items;
    /**
     * Editor for the default shared preferences, created once and reused by every click; each
     * click ends with commit, so its writes are saved synchronously.
     */
    public SharedPreferences.Editor prefsEditor;
    public LayoutInflater inflater;
    /**
     * Flag drawable for each row, looked up by row position, so row i of items shows the flag at
     * index i and the two must stay in the same order.
     */
    public Integer[] flags = { R.drawable.language_img_1 , R.drawable.language_img_2 , R.drawable.language_img_3, R.drawable.language_img_4 ,
            R.drawable.language_img_5, R.drawable.language_img_6 , R.drawable.language_img_7 , R.drawable.language_img_8 , R.drawable.language_img_9 ,
            R.drawable.language_img_10 , R.drawable.language_img_11 , R.drawable.language_img_12  ,R.drawable.language_img_13 ,
            R.drawable.language_img_14 , R.drawable.language_img_15 , R.drawable.language_img_16 , R.drawable.language_img_17 , R.drawable.language_img_18 ,
            R.drawable.language_img_19 , R.drawable.language_img_20 , R.drawable.language_img_21 , R.drawable.language_img_22 , R.drawable.language_img_23 ,
            R.drawable.language_img_24, R.drawable.language_img_25 , R.drawable.language_img_26 , R.drawable.language_img_27 , R.drawable.language_img_28 ,
            R.drawable.language_img_29 , R.drawable.language_img_30 , R.drawable.language_img_31 , R.drawable.language_img_32 , R.drawable.language_img_33 ,
            R.drawable.language_img_34 ,R.drawable.language_img_35 , R.drawable.language_img_36 , R.drawable.language_img_37 , R.drawable.language_img_38 ,
            R.drawable.language_img_39 , R.drawable.language_img_40 , R.drawable.language_img_41 , R.drawable.language_img_42 ,R.drawable.language_img_43,
            R.drawable.language_img_44 , R.drawable.language_img_45  ,R.drawable.language_img_46};

    public LanguageFlagAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Derives the display name from a stored "<name>.<index>" entry by cutting at the first "(" if
     * there is one, else at the first "."; for example "French.5" gives "French" and "English
     * (UK).3" gives "English " with its trailing space kept. The string must contain one of those
     * two characters, which every entry built in this class does.
     */
    public void setLanguageName(String catName) {
        if (catName.contains("(")) {
            AppSettings.languageName = catName.substring(0, catName.indexOf("(", 0));
        } else {
            AppSettings.languageName = catName.substring(0, catName.indexOf(".", 0));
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
        // Row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Only a newly inflated row gets a FlagHolder; a recycled view already carries its holder
        // as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lang_inflater, null);

            final FlagHolder holder = new FlagHolder();
            holder.flagImage = (ImageView) convertView.findViewById(R.id.imgflag);
            holder.nameView = (CustomTextView) convertView.findViewById(R.id.tvNameForLangItem);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbSelLangForLanInflater);
            convertView.setTag(holder);
        }

        final FlagHolder holder = (FlagHolder) convertView.getTag();
        // Stored on the holder because a recycled view may now show a different row than before.
        holder.position = position;

        holder.flagImage.setImageResource(flags[holder.position]);
        holder.nameView.setText(items.get(holder.position));
        // A row is checked when its "<name>.<position>" key is in the shared selection, so the key
        // of every stored entry depends on the current order of items.
        if (AppSettings.selectedLanguages.contains(items.get(position) + "." + holder.position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Touches on the checkbox are routed to the name view
        holder.checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.nameView.onTouchEvent(motionEvent);
                return true;
            }
        });

        // Listeners are set again on each bind so that they capture this row's position; this
        // handler toggles the checkbox itself and then runs the same update as the checkbox's own
        // click handler below.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }

                AppSettings.layoutType = 0;
                // Checking appends the row's key to the end of the list. Unchecking removes the
                // key only while another language remains; otherwise the box is checked again and
                // the list is left unchanged.
                if (holder.checkBox.isChecked()) {
                    AppSettings.selectedLanguages.add(items.get(position) + "." + position);
                } else if (!holder.checkBox.isChecked()) {
                    // At least one language stays selected
                    if (AppSettings.selectedLanguages.size() > 1) {
                        AppSettings.selectedLanguages.remove(items.get(position) + "." + position);
                    } else {
                        holder.checkBox.setChecked(true);
                    }
                }
                AppSettings.refreshLanguages(context);
                if (AppSettings.selectedLanguages.size() == 1) {
                    AppSettings.layoutType = 0;
                }

                // The last entry becomes current: the digits after its final "." give the language
                // index, so "French.5" sets languageIndex to 5, and selectedLanguage becomes that
                // entry's slot in the list.
                String temp = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1);
                String temp1 = temp.substring(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).length());
                AppSettings.languageIndex = Integer.parseInt(temp1);
                AppSettings.selectedLanguage = AppSettings.selectedLanguages.size() - 1;
                setLanguageName(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1));
                AppSettings.layoutType = 0;
                prefsEditor.putInt("layout", 0);
                // The whole selection is stored as a JSON array string, next to the current index
                // and slot, and layout is reset to 0, the same key that LayoutGridAdapter sets to
                // 2, 3 or 4.
                prefsEditor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
                prefsEditor.putInt("CurrLang", Integer.parseInt(temp1));
                prefsEditor.putInt("SelectLang", AppSettings.selectedLanguage);
                prefsEditor.commit();
            }
        });

        // Runs after the checkbox has already toggled itself, so it reads the new state directly;
        // the remaining steps mirror the name view handler.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.layoutType = 0;
                if (holder.checkBox.isChecked()) {
                    AppSettings.selectedLanguages.add(items.get(position) + "." + position);
                } else if (!holder.checkBox.isChecked()) {
                    if (AppSettings.selectedLanguages.size() > 1) {
                        AppSettings.selectedLanguages.remove(items.get(position) + "." + position);
                    } else {
                        holder.checkBox.setChecked(true);
                    }
                }
                AppSettings.refreshLanguages(context);
                if (AppSettings.selectedLanguages.size() == 1) {
                    AppSettings.layoutType = 0;
                }
                String temp = AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1);
                String temp1 = temp.substring(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).lastIndexOf(".") + 1, AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1).length());
                AppSettings.languageIndex = Integer.parseInt(temp1);
                AppSettings.selectedLanguage = AppSettings.selectedLanguages.size() - 1;
                setLanguageName(AppSettings.selectedLanguages.get(AppSettings.selectedLanguages.size() - 1));
                AppSettings.layoutType = 0;

                prefsEditor.putInt("layout", 0);
                prefsEditor.putString("SelectedLanguages", new JSONArray(AppSettings.selectedLanguages).toString());
                prefsEditor.putInt("CurrLang", Integer.parseInt(temp1));
                prefsEditor.putInt("SelectLang", AppSettings.selectedLanguage);
                prefsEditor.commit();

            }
        });
        return convertView;
    }

    /**
     * Caches a row's views and the position the row currently shows, so rebinding and the
     * listeners avoid repeated findViewById calls.
     */
    public static class FlagHolder {
        public CustomTextView nameView;
        public CheckBox checkBox;
        public ImageView flagImage;
        public int position;
    }
}
