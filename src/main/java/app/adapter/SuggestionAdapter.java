/*
 * Shows word suggestions for an input method and narrows them as the user types. allItems holds
 * the full word list and shownItems the current matches. The filter builds a new list of words
 * that start with the typed prefix, stores that prefix in AppSettings.typedWord, and
 * publishResults swaps the list in. Tapping a row deletes typedWord's length of text before the
 * cursor, commits the chosen word plus a space, and hides the suggestion strip, all through static
 * state on SimpleIME.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;

import java.util.ArrayList;
import java.util.Locale;

import app.data.AppSettings;

public final class SuggestionAdapter extends BaseAdapter implements Filterable{
    public final LayoutInflater inflater;
    /**
     * Begins as the same list object as allItems, set in the constructor, and is replaced rather
     * than changed by each filter result.
     */
    public ArrayList<String> shownItems = new ArrayList<>();
    public final SuggestionFilter filter = new SuggestionFilter();
    public ArrayList<String> allItems = new ArrayList<>();

        public final class ItemHolder {
            public CustomTextView textView;
            public LinearLayout container;

        }
    /**
     * performFiltering runs on the Filter's worker thread and publishResults on the UI thread, so
     * AppSettings.typedWord is written from the worker side.
     */
    public final class SuggestionFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case using US rules and drops a single leading space, so " Hel"
            // filters by "hel"; a second leading space would stay.
            String lowerCase = constraint.toString().toLowerCase(Locale.US);
            if (lowerCase.startsWith(" ")) {
                lowerCase = lowerCase.substring(1, lowerCase.length());
            }

            String str = lowerCase;

            // The stored prefix length later sets how many characters a tap deletes: " Hel" stores
            // "hel", so a tap deletes 3.
            AppSettings.typedWord = str;
            FilterResults filterResults = new FilterResults();
            ArrayList arrayList = allItems;
            // Matches go into a new list, so allItems itself is never changed by filtering.
            ArrayList arrayList2 = new ArrayList(arrayList.size());

            int size = arrayList.size();
            int i = 0;
            // Keeps the original order; with prefix "ca", "Cat" and "car" match but "scar" does
            // not.
            while (i < size) {
                String str2 = (String) arrayList.get(i);
                if (str2.toLowerCase(Locale.US).startsWith(str)) {
                    arrayList2.add(str2);
                }
                i++;
            }
            filterResults.values = arrayList2;
            filterResults.count = arrayList2.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            shownItems = (ArrayList) results.values;
            // When nothing matches while the candidate strip is visible and the results panel
            // is gone, the results panel replaces the suggestion list.
            if (shownItems.size() == 0 && SimpleIME.instance.suggestionController != null && SimpleIME.suggestionContainer.getVisibility() == View.VISIBLE && SimpleIME.instance.resultsPanel.getVisibility() == View.GONE) {
                SimpleIME.instance.resultsPanel.setVisibility(View.VISIBLE);
                SimpleIME.instance.suggestionList.setVisibility(View.GONE);
            }
            // Redraws with the new list whether or not the panels were switched above.
            notifyDataSetChanged();
        }
    }

    public SuggestionAdapter(Context context, ArrayList<String> items) {
        this.allItems = items;
        shownItems = allItems;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A reused view brings its holder in the tag, so inflating and view lookup happen only for
        // new views.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.template_item, null);
            holder.textView = (CustomTextView) convertView.findViewById(R.id.textView1);
            holder.container = (LinearLayout) convertView.findViewById(R.id.llItem);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.textView.setText(shownItems.get(position));

        // Captured so the click handler reads shownItems at tap time; if the list was filtered
        // again in between, this index points into the new list.
        final int mPosition = position;

        // Even rows get the custom_key4 background and odd rows white; the background is set on
        // every call because a reused view still has the previous row's background.
        if (position % 2 == 0) {
            holder.container.setBackgroundResource(R.drawable.custom_key4);
        } else {
            holder.container.setBackgroundColor(Color.WHITE);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String word = shownItems.get(mPosition);
                SimpleIME.isKeyboardReady = true;
                // replace the partially typed word with the chosen suggestion
                SimpleIME.instance.getCurrentInputConnection().deleteSurroundingText(AppSettings.typedWord.length(), 0);

                // The word is committed with a trailing space, and cursor position 1 leaves the
                // cursor after it.
                SimpleIME.instance.getCurrentInputConnection().commitText(String.valueOf(word) + " ", 1);

                // Prefix and current word are cleared so the next keystrokes start a new word.
                AppSettings.typedWord = "";
                SimpleIME.currentWord = "";
                // The suggestion strip is hidden and the keyboard shown again in its place.
                SimpleIME.suggestionContainer.setVisibility(View.GONE);
                SimpleIME.isCapitalized = false;
                SimpleIME.isPendingReset = false;

                SimpleIME.keyboardView.setVisibility(View.VISIBLE);

            }
        });
        return convertView;
    }

    /**
     * Always returns the one filter created with the adapter, so filter calls share the same
     * instance.
     */
    public Filter getFilter() {
        return filter;
    }
}
