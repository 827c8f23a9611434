/*
 * Fills a grid of buttons whose backgrounds preview the keyboard layouts. The list passed in only
 * sets how many cells there are. Each button gets a LayoutOptionClickListener holding its
 * position, so a tap applies that layout to the keyboard.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;

public final class BackgroundGridAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * Only its size is read; the strings are never shown.
     */
    public final ArrayList<String> items;


    public static final class GridItemHolder {
        public Button button;

    }

    public BackgroundGridAdapter(Context context, ArrayList<String> arrayList) {
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridItemHolder holder;
        // A recycled view already carries its holder in the tag, so the button lookup runs once
        // per inflated cell.
        if (view == null) {
            view = inflater.inflate(R.layout.cutom_grid_item, null);
            holder = new GridItemHolder();
            holder.button = (Button) view.findViewById(R.id.btnItemForCustomGrid);
            view.setTag(holder);
        } else {
            holder = (GridItemHolder) view.getTag();
        }
        // Positions 0 to 4 map to lay1 to lay5; a cell past 4 keeps whatever background its layout
        // or recycled view already had.
        if (i == 0) {
            holder.button.setBackgroundResource(R.drawable.lay1);
        } else if (i == 1) {
            holder.button.setBackgroundResource(R.drawable.lay2);
        } else if (i == 2) {
            holder.button.setBackgroundResource(R.drawable.lay3);
        } else if (i == 3) {
            holder.button.setBackgroundResource(R.drawable.lay4);
        } else if (i == 4) {
            holder.button.setBackgroundResource(R.drawable.lay5);
        }
        // A new listener is set on every bind, so a recycled cell reports the position it shows
        // now.
        holder.button.setOnClickListener(new LayoutOptionClickListener(i));
        return view;
    }
}
