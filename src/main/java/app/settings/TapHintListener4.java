/*
 * Shows the hint image and the keyboard preview when clicked and hides both after 200 ms. The
 * preview goes through ViewUtils.withVisibility with VISIBLE.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public final class TapHintListener4 implements View.OnClickListener {

    public final ImageView hintImage;
    public final KeyboardPreviewTextView previewText;

    public TapHintListener4(ImageView img, KeyboardPreviewTextView tv) {
        this.hintImage = img;
        this.previewText = tv;
    }

    @Override
    public final void onClick(View v) {
        this.hintImage.setVisibility(View.VISIBLE);

        View root = ViewUtils.withVisibility(this.previewText, View.VISIBLE);
        // Each tap posts its own hide. Queued hides from earlier taps still run 200 ms after the
        // tap that posted them.
        root.postDelayed(new Runnable() {
            @Override
            public final void run() {
                hintImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
