/*
 * Supplies rows for a list view, each a label showing one string from the items list, with the
 * list held as passed rather than copied. A row view is inflated only when none is handed in. At
 * that moment its label gets a text colour picked from the integer preference "theme_no" and a
 * text size of 16. Every call, whether the view is new or reused, then resets the label's layout
 * params, padding and text, and clears the row background.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ralbevio.iemoji.iphonekeyboard.Adapter.EmojiTextViewGreen;
import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;

public final class HintAdapter extends BaseAdapter {
    /**
     * Backing list for getCount, getItem and getView; positions index straight into it, so every
     * position must be below its size.
     */
    public final ArrayList<String> items;
    public final LayoutInflater vi;
    /**
     * Default shared preferences, read only when a new row is inflated, so a theme change colours
     * rows inflated after it while rows already built keep their old colour.
     */
    public final SharedPreferences prefs;

    public HintAdapter(Context context, ArrayList<String> items, int width) {

        this.items = items;

        width = width / 3;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        this.vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the string.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HintHolder holder = null;

        // Only fresh views are styled here; a reused view already has its holder in the tag and
        // keeps the colour it got when first inflated.
        if (convertView == null) {

            convertView = vi.inflate(R.layout.hint_sugg_item, null);
            holder = new HintHolder();

            holder.label = (EmojiTextViewGreen) convertView
                    .findViewById(R.id.hint_item);

            convertView.setTag(holder);
            // Maps the saved theme number to a label colour; a missing key reads as 0 and gives
            // #727272, and a number with no case, such as 21, leaves the layout's own colour.
            switch (prefs.getInt("theme_no", 0)) {
                case 11:
                case 17:
                    holder.label.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 18:
                case 20:
                    holder.label.setTextColor(Color.parseColor("#000000"));
                    break;
                case 3:
                    holder.label.setTextColor(Color.parseColor("#606C6F"));
                    break;
                case 2:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 1:
                    holder.label.setTextColor(Color.parseColor("#424A53"));
                    break;
                case 0:
                    holder.label.setTextColor(Color.parseColor("#727272"));
                    break;
                case 7:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 15:
                    holder.label.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 16:
                    holder.label.setTextColor(Color.parseColor("#FFC887"));
                    break;
                case 4:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 8:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 9:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 10:
                    holder.label.setTextColor(Color.parseColor("#FF6600"));
                    break;
                case 13:
                    holder.label.setTextColor(Color.parseColor("#FFA300"));
                    break;
                case 12:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 19:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 14:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 5:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                case 6:
                    holder.label.setTextColor(Color.WHITE);
                    break;
                default:
                    break;
            }

            // setTextSize with a plain float uses scaled pixels, so this is 16sp.
            holder.label.setTextSize(16);
        }

        // The holder is read back from the tag for new and reused views alike, so the steps below
        // run on every call.
        holder = (HintHolder) convertView.getTag();
        // Width wraps the text and height fills the row.
        holder.label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Padding is 18 raw pixels on the left and right, not scaled for screen density.
        holder.label.setPadding(18, 0, 18, 0);
        holder.label.setText(items.get(position));
        convertView.setBackgroundColor(Color.TRANSPARENT);
        return convertView;
    }

    /**
     * Stored in each row view's tag so getView reaches the label without searching the view tree
     * again.
     */
    public static final class HintHolder {
        public EmojiTextViewGreen label;

    }
}
