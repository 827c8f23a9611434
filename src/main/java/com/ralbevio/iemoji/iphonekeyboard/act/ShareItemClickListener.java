/*
 * Handles taps on font list rows: it reads the text the tapped row displays and, if there is any,
 * opens a dialog with copy, WhatsApp and share buttons. Each button gets its own listener holding
 * this object, the text and the dialog, and reaches the activity through fontsActivity.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.iemoji.iphonekeyboard.R;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    public final FontsActivity fontsActivity;


    public ShareItemClickListener(FontsActivity activity) {
        this.fontsActivity = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String text = ((TextView) view.findViewById(R.id.textView)).getText().toString();

        // Empty row text shows a custom toast instead of the dialog, placed at the bottom and
        // offset 150 pixels upward.
        if (text.isEmpty()) {

            View layout = view.findViewById(R.id.custom_toast_layout);
            LayoutInflater inflater = fontsActivity.getLayoutInflater();
            View toastView = inflater.inflate(R.layout.custom_toast, (ViewGroup) layout);

            toastView.findViewById(R.id.txt_toast);

            Toast toast = new Toast(fontsActivity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.setView(toastView);
            toast.show();
            return;
        }

        // A new dialog is built for each tap, so each dialog carries only the text of its own row.
        final Dialog dialog = new Dialog(fontsActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_dialog);
        dialog.setCancelable(true);


        dialog.findViewById(R.id.btn_copy_dialog).setOnClickListener(new CopyClickListener(this, text, dialog));
        dialog.findViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsAppClickListener(this, text, dialog));
        dialog.findViewById(R.id.btn_share_dialog).setOnClickListener(new ShareClickListener(this, text, dialog));

        dialog.show();

    }

}
