/*
 * Fills a grid with five layout buttons and, on a tap, switches the running input method to the
 * chosen layout. getView gives positions 0 to 4 their own background images and installs one click
 * handler that branches on the position. Positions 0 and 1 call the input method's text and symbol
 * switches. Positions 2 to 4 each restore the plain keyboard view, record the choice in
 * KeyboardSettings.layout and in shared preferences, and reapply the shift state. Each branch
 * fades out and empties the input method's custom menu layout.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import helper.ViewUtils;
import app.util2.KeyboardSettings;

import java.util.ArrayList;

public class LayoutGridAdapter extends BaseAdapter {
    /**
     * Only its size matters here, since it sets the number of cells; cell images come from the
     * position, not from these strings.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;

    public LayoutGridAdapter(Context context, ArrayList<String> list) {
        items = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A cell is inflated and given its GridItemHolder only when no recycled view is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cutom_grid_item, null);

            final GridItemHolder holder = new GridItemHolder();
            holder.button = (Button) convertView.findViewById(R.id.btnItemForCustomGrid);
            convertView.setTag(holder);
        }

        GridItemHolder holder = (GridItemHolder) convertView.getTag();

        // The background depends only on the position, lay1 to lay5 for cells 0 to 4.
        if (position == 0) {
            holder.button.setBackgroundResource(R.drawable.lay1);
        } else if (position == 1) {
            holder.button.setBackgroundResource(R.drawable.lay2);
        } else if (position == 2) {
            holder.button.setBackgroundResource(R.drawable.lay3);
        } else if (position == 3) {
            holder.button.setBackgroundResource(R.drawable.lay4);
        } else if (position == 4) {
            holder.button.setBackgroundResource(R.drawable.lay5);
        }


        holder.button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads the static SimpleIME.instance at click time instead of keeping a reference
                // in the adapter.
                SimpleIME imeInstance = (SimpleIME) SimpleIME.instance;

                // Each branch sets a fade-out animation on the menu layout before removing its
                // views.
                if (position == 0) {
                    imeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(imeInstance.getApplicationContext(), R.anim.fadeout));
                    imeInstance.switchToTextLayout();
                    imeInstance.customMenuLayout.removeAllViews();
                } else if (position == 1) {
                    imeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(imeInstance.getApplicationContext(), R.anim.fadeout));

                    imeInstance.switchToSymbolLayout();
                    imeInstance.customMenuLayout.removeAllViews();
                } else if (position == 2) {
                    // Positions 2 to 4 select a keyboard layout and store it under "layout"
                    imeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(imeInstance.getApplicationContext(), R.anim.fadeout));

                    // Caps lock is cleared before the key event is sent. The keyboard view is then
                    // shown, the candidate strip and toolbar are hidden, and the emoji grid is
                    // detached from its container.
                    imeInstance.capsLockOn = false;
                    imeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    imeInstance.candidateLayout.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    imeInstance.emojiContainer.removeView(imeInstance.emojiGrid);
                    imeInstance.toolbarLayout.setVisibility(View.GONE);

                    // A new editor is taken from prefs and also stored on the input method as
                    // prefsEditor, so a commit through either reference saves the same edits.
                    SharedPreferences.Editor prefsEditor = imeInstance.prefsEditor = imeInstance.prefs.edit();
                    // The value 2 goes both to KeyboardSettings.layout for the running session and
                    // to the "layout" preference, which LanguageFlagAdapter resets to 0 when
                    // languages change.
                    KeyboardSettings.layout = 2;
                    prefsEditor.putInt("layout", 2);
                    imeInstance.prefsEditor.commit();
                    // capsLockOn was set to false above, so unless onKey changes it, only
                    // autoCapsEnabled decides whether the shift flags are cleared and the -1 key
                    // event is sent.
                    if (!imeInstance.capsLockOn && KeyboardSettings.autoCapsEnabled) {
                        imeInstance.isLockedShift = false;
                        imeInstance.autoCapitalize = false;
                        imeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }

                    // The keyboard fades back in after the layout is stored, and then the menu's
                    // views are cleared.
                    ViewUtils.applyAnimation(imeInstance, R.anim.fadein, SimpleIME.keyboardView);
                    imeInstance.customMenuLayout.removeAllViews();
                } else if (position == 3) {
                    imeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(imeInstance.getApplicationContext(), R.anim.fadeout));

                    imeInstance.capsLockOn = false;
                    imeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    imeInstance.candidateLayout.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    imeInstance.emojiContainer.removeView(imeInstance.emojiGrid);
                    imeInstance.toolbarLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor prefsEditor = imeInstance.prefsEditor = imeInstance.prefs.edit();
                    KeyboardSettings.layout = 3;
                    prefsEditor.putInt("layout", 3);
                    imeInstance.prefsEditor.commit();
                    if (!imeInstance.capsLockOn && KeyboardSettings.autoCapsEnabled) {
                        imeInstance.isLockedShift = false;
                        imeInstance.autoCapitalize = false;
                        imeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }
                    ViewUtils.applyAnimation(imeInstance, R.anim.fadein, SimpleIME.keyboardView);
                    imeInstance.customMenuLayout.removeAllViews();
                } else if (position == 4) {
                    imeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(imeInstance.getApplicationContext(), R.anim.fadeout));

                    imeInstance.capsLockOn = false;
                    imeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    imeInstance.candidateLayout.setVisibility(View.GONE);
                    SimpleIME.keyboardView.setVisibility(View.VISIBLE);
                    imeInstance.emojiContainer.removeView(imeInstance.emojiGrid);
                    imeInstance.toolbarLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor prefsEditor = imeInstance.prefsEditor = imeInstance.prefs.edit();
                    KeyboardSettings.layout = 4;
                    prefsEditor.putInt("layout", 4);
                    imeInstance.prefsEditor.commit();
                    if (!imeInstance.capsLockOn && KeyboardSettings.autoCapsEnabled) {
                        imeInstance.isLockedShift = false;
                        imeInstance.autoCapitalize = false;
                        imeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                    }

                    ViewUtils.applyAnimation(imeInstance, R.anim.fadein, SimpleIME.keyboardView);
                    imeInstance.customMenuLayout.removeAllViews();
                }
            }

        });
        return convertView;
    }

    /**
     * Holds a grid cell's single button, kept as the view's tag so recycled cells can reuse it.
     */
    public static class GridItemHolder {
        public Button button;
    }
}
