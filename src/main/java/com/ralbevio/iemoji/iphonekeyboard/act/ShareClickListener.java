/*
 * Sends one styled text through FontStyles.shareText with the fonts activity as context, then
 * closes the share dialog this listener was built for.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Dialog;
import android.view.View;

import app.data.FontStyles;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareItemClickListener owner;
    public final String text;
    public final Dialog dialog;


    public ShareClickListener(ShareItemClickListener owner, String text, Dialog dialog) {
        this.owner = owner;
        this.text = text;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        FontStyles.shareText(owner.fontsActivity, text);
        dialog.dismiss();

    }

}
