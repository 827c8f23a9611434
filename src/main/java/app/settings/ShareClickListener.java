/*
 * Passes the chosen styled text and the fragment's activity to FontStyles.shareText. It holds no
 * dialog, so the share dialog that created it is left open.
 */
package app.settings;

import android.view.View;

import app.data.FontStyles;

public final class ShareClickListener implements View.OnClickListener {

    public final FontItemClickListener listener;
    public final String text;

    public ShareClickListener(FontItemClickListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        FontStyles.shareText(this.listener.fragment.getActivity(), this.text);
    }
}
