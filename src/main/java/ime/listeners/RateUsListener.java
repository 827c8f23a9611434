package ime.listeners;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;

/** Keyboard menu "share": offers a link to the app in the share chooser, then closes the menu. */
public final class RateUsListener implements View.OnClickListener {
    public final SimpleIME ime;

    public RateUsListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ime.getPackageName());
        Intent chooser = Intent.createChooser(share, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ime.startActivity(chooser);
        ime.customMenuLayout.removeAllViews();
    }
}
