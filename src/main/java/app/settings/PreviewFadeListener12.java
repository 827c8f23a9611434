/*
 * Click listener that flashes a preview: each click makes the overlay visible (0 is View.VISIBLE)
 * and hands the preview text to ViewUtils.withVisibility with 0.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;
import app.ui.ViewUtils;

public final class PreviewFadeListener12 implements View.OnClickListener {
    public final ImageView overlay;
    public final KeyboardPreviewTextView previewText;

    public PreviewFadeListener12(ImageView overlay, KeyboardPreviewTextView previewText) {
        this.overlay = overlay;
        this.previewText = previewText;
    }

    public final void onClick(View view) {
        this.overlay.setVisibility(0);
        // Posts a hide 200 ms later that sets both views to View.GONE (8); each click queues its
        // own hide runnable.
        ViewUtils.withVisibility(this.previewText, 0).postDelayed(new Runnable() {
            public final void run() {
                overlay.setVisibility(8);
                previewText.setVisibility(8);
            }
        }, 200);
    }
}
