/*
 * Applies the keyboard layout chosen in the layout grid to the running SimpleIME instance, picked
 * by the tapped cell's position. Positions 0 and 1 call showDefaultLayout and showAlternateLayout.
 * Positions 2 to 4 store the layout number in AppSettings and the "layout" preference and send key
 * code -2830 through onKey. They then hide the emoji panel, candidate grid and header, show the
 * keyboard and fade it in. Each of positions 0 to 4 ends by emptying customMenuLayout; any other
 * position returns without changing anything.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

public final class LayoutOptionClickListener implements View.OnClickListener {
    /**
     * The grid cell index; only 0 to 4 are acted on.
     */
    public final int position;

    public LayoutOptionClickListener(int i) {
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            // Each handled branch first gives the menu a fade-out animation before its views are
            // removed at the end.
            SimpleIME.instance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.instance.showDefaultLayout();
        } else if (position == 1) {
            SimpleIME.instance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.instance.showAlternateLayout();
        } else if (position == 2) {
            SimpleIME.instance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.instance.isVoiceInputActive = false;
            // isVoiceInputActive is cleared before this key event is sent, and it is read again
            // after the service has handled the event.
            // The new layout is stored first (commit writes synchronously), so -2830 loads its page.
            SimpleIME.instance.prefsEditor = SimpleIME.instance.preferences.edit();
            // The in-memory layoutType and the stored "layout" int are set to the same number.
            AppSettings.layoutType = 2;
            SimpleIME.instance.prefsEditor.putInt("layout", 2);
            SimpleIME.instance.prefsEditor.commit();
            // The twelve -1 entries fill the keyCodes argument that onKey takes.
            SimpleIME.instance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.instance.emojiPanel.setBackgroundColor(Color.WHITE);
            SimpleIME.instance.emojiPanel.setVisibility(View.GONE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            // removeView does nothing when the candidate grid is not a child of contentLayout, so
            // this step holds whether or not the grid was shown.
            SimpleIME.instance.contentLayout.removeView(SimpleIME.instance.candidateGrid);
            SimpleIME.instance.headerLayout.setVisibility(View.GONE);
            // Both capitalize flags are cleared before key -1 is sent; this runs only while
            // autoCapitalizeEnabled is true and voice input is still off.
            if (!SimpleIME.instance.isVoiceInputActive && AppSettings.autoCapitalizeEnabled) {
                SimpleIME.instance.autoCapitalize2 = false;
                SimpleIME.instance.autoCapitalize = false;
                SimpleIME.instance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadein));
        } else if (position == 3) {

            // Same steps as position 2 with layout 3; only the order of the two emoji panel calls
            // differs.
            SimpleIME.instance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.instance.isVoiceInputActive = false;
            SimpleIME.instance.prefsEditor = SimpleIME.instance.preferences.edit();
            AppSettings.layoutType = 3;
            SimpleIME.instance.prefsEditor.putInt("layout", 3);
            SimpleIME.instance.prefsEditor.commit();
            SimpleIME.instance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.instance.emojiPanel.setVisibility(View.GONE);
            SimpleIME.instance.emojiPanel.setBackgroundColor(Color.WHITE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            SimpleIME.instance.contentLayout.removeView(SimpleIME.instance.candidateGrid);
            SimpleIME.instance.headerLayout.setVisibility(View.GONE);
            if (!SimpleIME.instance.isVoiceInputActive && AppSettings.autoCapitalizeEnabled) {
                SimpleIME.instance.autoCapitalize2 = false;
                SimpleIME.instance.autoCapitalize = false;
                SimpleIME.instance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadein));
        } else if (position == 4) {
            // Same steps again with layout 4.
            SimpleIME.instance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.instance.isVoiceInputActive = false;
            SimpleIME.instance.prefsEditor = SimpleIME.instance.preferences.edit();
            AppSettings.layoutType = 4;
            SimpleIME.instance.prefsEditor.putInt("layout", 4);
            SimpleIME.instance.prefsEditor.commit();
            SimpleIME.instance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.instance.emojiPanel.setVisibility(View.GONE);
            SimpleIME.instance.emojiPanel.setBackgroundColor(Color.WHITE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            SimpleIME.instance.contentLayout.removeView(SimpleIME.instance.candidateGrid);
            SimpleIME.instance.headerLayout.setVisibility(View.GONE);
            if (!SimpleIME.instance.isVoiceInputActive && AppSettings.autoCapitalizeEnabled) {
                SimpleIME.instance.autoCapitalize2 = false;
                SimpleIME.instance.autoCapitalize = false;
                SimpleIME.instance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.instance.getApplicationContext(), R.anim.fadein));
        } else {
            // Positions outside 0 to 4 skip the menu cleanup below.
            return;
        }
        // Reached only by positions 0 to 4; removing every view from customMenuLayout takes the
        // layout grid off the screen.
        SimpleIME.instance.customMenuLayout.removeAllViews();
    }
}
