/*
 * Passes one styled text to FontStyles.shareToWhatsApp with the fonts activity as context, then
 * closes the share dialog; the text and dialog are fixed when the dialog is built.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Dialog;
import android.view.View;

import app.data.FontStyles;

public final class WhatsAppClickListener implements View.OnClickListener {

    public final ShareItemClickListener owner;
    public final String text;
    public final Dialog dialog;


    public WhatsAppClickListener(ShareItemClickListener owner, String text, Dialog dialog) {
        this.owner = owner;
        this.text = text;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {

        FontStyles.shareToWhatsApp(owner.fontsActivity, text);
        dialog.dismiss();

    }

}
