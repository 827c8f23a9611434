package app.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

/**
 * Applies the grid choice to the running keyboard service. Positions 0 and 1 hand off to service
 * methods. Positions 2 to 4 switch the keyboard here and save the choice. Any other position
 * returns at once and leaves the menu views in place.
 */
public final class LayoutOptionClickListener implements View.OnClickListener {
    public final int position;

    public LayoutOptionClickListener(int i) {
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            SimpleIME.activeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.activeInstance.showDefaultLayout();
        } else if (position == 1) {
            SimpleIME.activeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.activeInstance.showAlternateLayout();
        } else if (position == 2) {
            SimpleIME.activeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.activeInstance.isVoiceInputActive = false;
            // isVoiceInputActive is cleared before this key event is sent, and it is read again
            // after the service has handled the event.
            SimpleIME.activeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.activeInstance.emojiPanel.setBackgroundColor(-1);
            SimpleIME.activeInstance.emojiPanel.setVisibility(8);
            SimpleIME.keyboardView.setVisibility(0);
            SimpleIME.activeInstance.contentLayout.removeView(SimpleIME.activeInstance.candidateGrid);
            SimpleIME.activeInstance.headerLayout.setVisibility(8);
            // A fresh editor is taken each time. commit() writes synchronously, so the stored
            // "layout" matches AppSettings.layout before the keyboard is shown.
            SimpleIME.activeInstance.prefsEditor = SimpleIME.activeInstance.preferences.edit();
            AppSettings.layout = 2;
            SimpleIME.activeInstance.prefsEditor.putInt("layout", 2);
            SimpleIME.activeInstance.prefsEditor.commit();
            // Checked again rather than assumed false, because the key handling above runs in
            // between.
            if (!SimpleIME.activeInstance.isVoiceInputActive && AppSettings.autoShift) {
                SimpleIME.activeInstance.autoCapitalize2 = false;
                SimpleIME.activeInstance.autoCapitalize = false;
                SimpleIME.activeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            // The keyboard fades in as the menu fades out.
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadein));
        } else if (position == 3) {

            // Same steps as position 2, saving layout 3.
            SimpleIME.activeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.activeInstance.isVoiceInputActive = false;
            SimpleIME.activeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.activeInstance.emojiPanel.setVisibility(8);
            SimpleIME.activeInstance.emojiPanel.setBackgroundColor(-1);
            SimpleIME.keyboardView.setVisibility(0);
            SimpleIME.activeInstance.contentLayout.removeView(SimpleIME.activeInstance.candidateGrid);
            SimpleIME.activeInstance.headerLayout.setVisibility(8);
            SimpleIME.activeInstance.prefsEditor = SimpleIME.activeInstance.preferences.edit();
            AppSettings.layout = 3;
            SimpleIME.activeInstance.prefsEditor.putInt("layout", 3);
            SimpleIME.activeInstance.prefsEditor.commit();
            if (!SimpleIME.activeInstance.isVoiceInputActive && AppSettings.autoShift) {
                SimpleIME.activeInstance.autoCapitalize2 = false;
                SimpleIME.activeInstance.autoCapitalize = false;
                SimpleIME.activeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadein));
        } else if (position == 4) {
            // Same steps as position 2, saving layout 4.
            SimpleIME.activeInstance.customMenuLayout.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadeout));
            SimpleIME.activeInstance.isVoiceInputActive = false;
            SimpleIME.activeInstance.onKey(-2830, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            SimpleIME.activeInstance.emojiPanel.setVisibility(8);
            SimpleIME.activeInstance.emojiPanel.setBackgroundColor(-1);
            SimpleIME.keyboardView.setVisibility(0);
            SimpleIME.activeInstance.contentLayout.removeView(SimpleIME.activeInstance.candidateGrid);
            SimpleIME.activeInstance.headerLayout.setVisibility(8);
            SimpleIME.activeInstance.prefsEditor = SimpleIME.activeInstance.preferences.edit();
            AppSettings.layout = 4;
            SimpleIME.activeInstance.prefsEditor.putInt("layout", 4);
            SimpleIME.activeInstance.prefsEditor.commit();
            if (!SimpleIME.activeInstance.isVoiceInputActive && AppSettings.autoShift) {
                SimpleIME.activeInstance.autoCapitalize2 = false;
                SimpleIME.activeInstance.autoCapitalize = false;
                SimpleIME.activeInstance.onKey(-1, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(SimpleIME.activeInstance.getApplicationContext(), R.anim.fadein));
        } else {
            return;
        }
        // Reached only for positions 0 to 4, after the menu's fade-out has been set.
        SimpleIME.activeInstance.customMenuLayout.removeAllViews();
    }
}
