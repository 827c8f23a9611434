package ime.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;

/** Keyboard menu "rate us": opens the app's store page, then closes the menu. */
public final class KeyboardHelper implements View.OnClickListener {
    public final SimpleIME ime;

    public KeyboardHelper(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ime.getPackageName()));
        // NEW_TASK is required because the start comes from a service context, which has no
        // activity task to join.
        rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ime.startActivity(rate);
        ime.customMenuLayout.removeAllViews();
    }
}
