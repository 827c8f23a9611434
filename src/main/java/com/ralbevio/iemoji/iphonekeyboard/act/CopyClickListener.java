/*
 * Copies one styled text from the share dialog to the system clipboard, confirms with a short
 * toast, then closes the dialog. The owner supplies the fonts activity used as context, and the
 * text and dialog are fixed when the dialog is built.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {

    public final ShareItemClickListener owner;
    public final String text;
    public final Dialog dialog;


    public CopyClickListener(ShareItemClickListener owner, String text, Dialog dialog) {
        this.owner = owner;
        this.text = text;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {

        ClipboardManager clipboard = (ClipboardManager) owner.fontsActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied content is the text passed in.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(owner.fontsActivity, "Clipboard Coppied", Toast.LENGTH_SHORT).show();

        dialog.dismiss();
    }
}
