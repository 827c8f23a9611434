/*
 * Click handler that switches the keyboard to the editor key layout. It restores the main menu
 * strip, hides the emoji, header, custom menu and option panels, and detaches the candidate grid.
 * It then shows the key view with a freshly built editor keyboard.
 */
package ime.listeners;

import android.view.View;

import app.keyboard.ScaledKeyboard;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

public final class ShowEditorClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ShowEditorClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        // Hint words and main menu share the strip, so the menu only replaces the hints when it is
        // hidden.
        if (ime.mainMenuLayout.getVisibility() == View.GONE) {
            ime.hintWordLayout.setVisibility(View.GONE);
            ime.mainMenuLayout.setVisibility(View.VISIBLE);
        }
        if (ime.emojiPanel.getVisibility() == View.VISIBLE) // if emoji is visible
        {
            ime.emojiPanel.setVisibility(View.GONE);
        }
        ime.contentLayout.removeView(ime.candidateGrid);
        ime.contentLayout.removeView(null);
        ime.contentLayout.removeView(null);
        ime.headerLayout.setVisibility(View.GONE);

        ime.customMenuLayout.setVisibility(View.GONE);
        ime.optionPad.setVisibility(View.GONE);
        SimpleIME.keyboardView.setVisibility(View.VISIBLE);
        // Icons are refreshed before setKeyboard so the view draws the new keyboard with them.
        ime.currentKeyboard = new ScaledKeyboard(ime.getApplicationContext(), R.xml.editor, ime.currentLayoutIndex);
        ime.refreshKeyIcons();
        SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
        // With this set, both toggle listeners reload the layout when closing their panel.
        ime.isPredicting = true;
    }
}
