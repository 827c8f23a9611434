/*
 * Copies the chosen styled text to the system clipboard as plain text, shows a short toast, then
 * closes the share dialog it was built with. The context comes from the item listener's fragment.
 */
package app.settings;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {

    public final FontItemClickListener listener;
    public final String text;
    public final Dialog dialog;

    public CopyClickListener(FontItemClickListener listener, String text, Dialog dialog) {
        this.listener = listener;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager cm = (ClipboardManager) this.listener.fragment.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied Text" is only the clip's label; the clipboard content is the text held by this
        // listener.
        ClipData clip = ClipData.newPlainText("Copied Text", this.text);
        cm.setPrimaryClip(clip);
        Toast.makeText(this.listener.fragment.getContext(), "Clipboard Coppied", Toast.LENGTH_SHORT).show();
        // Dismissing comes last, so the dialog stays open if an earlier call throws.
        this.dialog.dismiss();
    }
}
