/*
 * Click handler that forwards every tap to the keyboard's togglePanel method and keeps nothing
 * besides the keyboard reference it was built with.
 */
package ime.listeners;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;

public final class RunImeActionClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public RunImeActionClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ime.togglePanel();
    }
}
