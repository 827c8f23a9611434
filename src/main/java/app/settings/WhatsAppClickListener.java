/*
 * Passes the chosen styled text and the fragment's activity to FontStyles.shareToWhatsApp, then
 * dismisses the share dialog it was built with. Unlike the share button, this action closes the
 * dialog.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import app.data.FontStyles;

public final class WhatsAppClickListener implements View.OnClickListener {

    public final FontItemClickListener listener;
    public final String text;
    public final Dialog dialog;

    public WhatsAppClickListener(FontItemClickListener listener, String text, Dialog dialog) {
        this.listener = listener;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FontStyles.shareToWhatsApp(this.listener.fragment.getActivity(), this.text);
        this.dialog.dismiss();
    }
}
