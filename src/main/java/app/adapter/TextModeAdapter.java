/*
 * Builds rows that preview the current text in decorated forms chosen by mode. Mode 1 rewrites
 * each letter using the styled alphabet at the row's position. Mode 2 puts the text into the row's
 * template in place of "abc", and mode 3 shows the text above the row's item; any other mode
 * throws. A new row view is inflated on every call, and setModeAndText swaps mode and text and
 * refreshes the list. The row count is the items array length, so in modes 1 and 2
 * FontStyles.styledAlphabets or FontStyles.textTemplates need at least that many entries.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.FontStyles;

public final class TextModeAdapter extends BaseAdapter {

	public final String[] items;
	/**
	 * Points to the same array object as items; mode 3 reads each row's second line from it.
	 */
	public final String[] altItems;
	/**
	 * Picks how getView renders a row: 1, 2 or 3; any other value makes getView throw.
	 */
	public int mode;
	public String text;
	public LayoutInflater inflater = null;

	public TextModeAdapter(Context context,String[] items,String text,int mode){
		this.items = items;
		this.altItems = items;
		this.mode = mode;
		this.text = text;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Tag object set on rows in modes 1 and 2; it carries no fields.
	 */
	public static final class EmptyHolder {

	}
	public static final class TextHolder {
		public TextView label;
	}
	
	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {

		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    EmptyHolder holder = null;
    TextHolder textHolder1 = null;
    // Every mode inflates a new row and ignores convertView, so each row is built from scratch on
    // every call.
    if(mode==1){
    	holder = new EmptyHolder();
    	convertView = inflater.inflate(R.layout.text_view_raw, null);
    	TextView textView = (TextView) convertView.findViewById(R.id.textView);
    	
    	// map each latin letter to its styled counterpart for this row
    	char[] chars = text.toString().toLowerCase().toCharArray();
        // The row position picks the alphabet; each entry is indexed 0 for 'a' through 25 for 'z',
        // so it needs 26 strings.
        String[] strArr = FontStyles.styledAlphabets[position];
        StringBuffer str = new StringBuffer();
        for (int i2 = 0; i2 < chars.length; i2++) {
            // Input is lowercased first, so "Hi!" maps 'h' to strArr[7] and 'i' to strArr[8], and
            // keeps '!' as it is.
            switch (chars[i2]) {
                case 'a':
                    str.append(strArr[0]);
                    break;
                case 'b':
                    str.append(strArr[1]);
                    break;
                case 'c':
                    str.append(strArr[2]);
                    break;
                case 'd':
                    str.append(strArr[3]);
                    break;
                case 'e':
                    str.append(strArr[4]);
                    break;
                case 'f':
                    str.append(strArr[5]);
                    break;
                case 'g':
                    str.append(strArr[6]);
                    break;
                case 'h':
                    str.append(strArr[7]);
                    break;
                case 'i':
                    str.append(strArr[8]);
                    break;
                case 'j':
                    str.append(strArr[9]);
                    break;
                case 'k':
                    str.append(strArr[10]);
                    break;
                case 'l':
                    str.append(strArr[11]);
                    break;
                case 'm':
                    str.append(strArr[12]);
                    break;
                case 'n':
                    str.append(strArr[13]);
                    break;
                case 'o':
                    str.append(strArr[14]);
                    break;
                case 'p':
                    str.append(strArr[15]);
                    break;
                case 'q':
                    str.append(strArr[16]);
                    break;
                case 'r':
                    str.append(strArr[17]);
                    break;
                case 's':
                    str.append(strArr[18]);
                    break;
                case 't':
                    str.append(strArr[19]);
                    break;
                case 'u':
                    str.append(strArr[20]);
                    break;
                case 'v':
                    str.append(strArr[21]);
                    break;
                case 'w':
                    str.append(strArr[22]);
                    break;
                case 'x':
                    str.append(strArr[23]);
                    break;
                case 'y':
                    str.append(strArr[24]);
                    break;
                case 'z':
                    str.append(strArr[25]);
                    break;
                // Digits, spaces, punctuation and any other non-letters pass through unchanged.
                default:
                    str.append(chars[i2]);
                    break;
            }
        }
        textView.setText(str.toString());
        convertView.setTag(holder);
    } else if (mode == 2) {
        holder = new EmptyHolder();
        convertView = inflater.inflate(R.layout.text_view_raw, null);
        TextView textView2 = (TextView) convertView.findViewById(R.id.textView);
      	// Every "abc" in the template is replaced by the text; a template without "abc" is shown
      	// unchanged.
      	textView2.setText(FontStyles.textTemplates[position].replace("abc", text));
      	convertView.setTag(holder);
    } else {
        if (mode == 3) {
            textHolder1 = new TextHolder();
            convertView = inflater.inflate(R.layout.text_view_raw, null);
            textHolder1.label = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(textHolder1);
        }
    }
    // Only the mode 3 case sets text here, using the holder made above; for a mode other than 1 to
    // 3 no row was inflated and the default case throws.
    switch (mode) {
        case 1:
        	
            break;
        case 2:
            text.toString().toLowerCase().toCharArray();
            break;
        case 3:
            // Two lines: the current text first, then the row's item, so text "hi" with item
            // "Bold" shows "hi" above "Bold".
            textHolder1.label.setText(text + "\n" + altItems[position]);
            break;
        default:
            throw new NullPointerException();
    }
    return convertView;
}
    /**
     * Takes the mode first and the text second; notifyDataSetChanged makes the visible rows
     * rebuild with the new values.
     */
    public void setModeAndText(int i, String str) {
        text = str;
        mode = i;
        notifyDataSetChanged();
    }
}
