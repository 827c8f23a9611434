/*
 * Handles a tap on a styled-text row. It reads the text shown in the row and opens a dialog
 * without a title that offers copy, WhatsApp and share actions for that text. Each button gets its
 * own listener holding this object and the text. The copy and WhatsApp listeners also get the
 * dialog, so they can close it.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.fragment.app.FragmentActivity;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final FancyTextFragment fragment;
    public final FragmentActivity activity;

    public FontItemClickListener(FancyTextFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The text comes from the row's own view, so the actions get the styled text as displayed.
        TextView tv = (TextView) view.findViewById(R.id.textView);

        String text = tv.getText().toString();

        // An empty row gets a toast, and no dialog is opened.
        if (text.isEmpty()) {
            Toast.makeText(this.activity, "Please Select Text", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(this.fragment.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_dialog);
        // Cancelable, so the back key also closes the dialog.
        dialog.setCancelable(true);

        LinearLayout copyBtn = (LinearLayout) dialog.findViewById(R.id.btn_copy_dialog);
        copyBtn.setOnClickListener(new CopyClickListener(this, text, dialog));

        LinearLayout waBtn = (LinearLayout) dialog.findViewById(R.id.btn_whatsapp);
        waBtn.setOnClickListener(new WhatsAppClickListener(this, text, dialog));

        LinearLayout shareBtn = (LinearLayout) dialog.findViewById(R.id.btn_share_dialog);
        // The share listener gets no dialog, so the dialog stays open after sharing.
        shareBtn.setOnClickListener(new ShareClickListener(this, text));

        dialog.show();
    }
}
