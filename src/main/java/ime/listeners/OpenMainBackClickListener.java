/*
 * Click handler that opens MainActivityWithFragment from the keyboard with a "backflg" extra set
 * to true, then clears the custom menu layout's child views.
 */
package ime.listeners;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;

public final class OpenMainBackClickListener implements View.OnClickListener {
    public final SimpleIME ime;
    public OpenMainBackClickListener(SimpleIME ime) { this.ime = ime; }

    @Override public final void onClick(View v) {
        Intent main = new Intent(ime.getApplicationContext(), MainActivityWithFragment.class);
        // Starting an activity from outside an existing activity task requires this flag.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        main.putExtra("backflg", true);
        ime.startActivity(main);
        ime.customMenuLayout.removeAllViews();
    }
}
