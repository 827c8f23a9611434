package app.ui;

import android.app.Dialog;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

/**
 * "No" on the start screen's permission dialog: closes the dialog without asking again.
 */
public final class NoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final StartActivity activity;

    public NoClickListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
