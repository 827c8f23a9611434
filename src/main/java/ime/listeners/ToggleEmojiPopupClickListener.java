/*
 * Click handler that toggles voice input in place of the keys, sharing candidatePanelOpen with
 * ToggleEmojiGridClickListener. When the flag is set it runs the same collapse as that listener.
 * Otherwise it sets the flags, hides the key view and the other panels, and hands off to
 * showVoiceInput.
 */
package ime.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.data.AppSettings;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

public final class ToggleEmojiPopupClickListener implements View.OnClickListener {
    public final SimpleIME ime;
    public ToggleEmojiPopupClickListener(SimpleIME ime) { this.ime = ime; }

    @Override public final void onClick(View arg0) {
        if (ime.candidatePanelOpen) {
            ime.candidatePanelOpen = false;
            ime.candidateMode = false;
            if (ime.emojiPanel.getVisibility() == View.VISIBLE)
                ime.emojiPanel.setVisibility(View.GONE);
            ime.contentLayout.removeView(ime.candidateGrid);
            ime.contentLayout.removeView(null);
            ime.contentLayout.removeView(null);
            ime.headerLayout.setVisibility(View.GONE);
            ime.customMenuLayout.setVisibility(View.GONE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            ime.optionPad.setVisibility(View.GONE);
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));
            // Only when isPredicting is set is the layout reloaded and reattached to the key view.
            if (!ime.isPredicting) return;
            ime.loadKeyboardLayout();
            SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
            return;
        }

        // AppSettings.menuOpen is static, so setting it below affects every reader, and the
        // collapse path never clears it.
        ime.candidatePanelOpen = true;
        ime.candidateMode = true;
        AppSettings.menuOpen = true;
        SimpleIME.keyboardView.setVisibility(View.GONE);
        if (ime.emojiPanel.getVisibility() == View.VISIBLE)
            ime.emojiPanel.setVisibility(View.GONE);
        ime.contentLayout.removeView(ime.candidateGrid);
        ime.contentLayout.removeView(null);
        ime.contentLayout.removeView(null);
        ime.headerLayout.setVisibility(View.GONE);
        ime.customMenuLayout.setVisibility(View.GONE);
        ime.optionPad.setVisibility(View.GONE);
        // Unlike the grid listener, customMenuLayout's children are left in place and nothing is
        // added to it here before showVoiceInput runs.
        ime.optionPad.removeAllViews();
        ime.showVoiceInput();
    }
}
