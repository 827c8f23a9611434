/*
 * Shows one image cell per emoji name in an adapter view and commits the matching emoji text to
 * the current input field when a cell is released. getView inflates or reuses a cell, loads its
 * drawable by resource name and attaches a touch listener that writes through the shared SimpleIME
 * instance. The category chosen at construction picks which EmojiData array supplies the text, so
 * that array must line up index by index with emojiNames.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import app.util2.EmojiData;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
    public Context context;
    public ImageView imageView;
    public ArrayList<String> emojiNames;
    /**
     * Values 0 to 4 select the first through fifth EmojiData array on touch; any other value makes
     * touches commit nothing.
     */
    public int category;

    public LayoutInflater inflater;

    public EmojiAdapter(Context context, ArrayList<String> emojiNames, int i) {
        this.context = context;
        this.emojiNames = emojiNames;
        this.category = i;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.emojiNames.size();
    }

    @Override
    public Object getItem(int i) {
        return this.emojiNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable if the list changes.
        return (long) i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing can be recycled, so a new cell is inflated without a parent
        // and tagged for later reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.emoji_item, null);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This field is overwritten on every call, so it only refers to the most recently bound
        // cell.
        imageView = (ImageView) view.findViewById(R.id.ivItemForEmoji);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rlBgForEmoji);
        viewHolder.getClass();
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        // getIdentifier returns 0 when no drawable has this name, which leaves the cell with no
        // image.
        imageView.setBackgroundResource(context.getResources().getIdentifier(emojiNames.get(i), "drawable", context.getPackageName()));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Commit the emoji of the current category when the touch is released
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    motionEvent.getAction();
                } else if (category == 0) {
                    ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.firstCategory[i], 1);
                } else if (category == 1) {
                    ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.secondCategory[i], 1);
                } else if (category == 2) {
                    ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.thirdCategory[i], 1);
                } else if (category == 3) {
                    ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.fourthCategory[i], 1);
                } else if (category == 4) {
                    ((SimpleIME) SimpleIME.instance).getCurrentInputConnection().commitText(EmojiData.fifthCategory[i], 1);
                }
                // Returning true consumes every touch event, so the cell keeps receiving the
                // gesture until ACTION_UP arrives.
                return true;
            }
        });
        return view;
    }

    public class ViewHolder {
    }
}
