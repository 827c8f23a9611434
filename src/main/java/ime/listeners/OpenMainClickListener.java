/*
 * Click handler that opens MainActivityWithFragment from the keyboard with a "flgbool" extra set
 * to true, then clears the custom menu layout's child views.
 */
package ime.listeners;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;

public final class OpenMainClickListener implements View.OnClickListener {
    public final SimpleIME ime;
    public OpenMainClickListener(SimpleIME ime) { this.ime = ime; }

    @Override public final void onClick(View v) {
        Intent main = new Intent(ime.getApplicationContext(), MainActivityWithFragment.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // OpenMainBackClickListener launches the same activity but sets "backflg" instead, so this
        // key is what tells the two launches apart.
        main.putExtra("flgbool", true);
        ime.startActivity(main);
        ime.customMenuLayout.removeAllViews();
    }
}
