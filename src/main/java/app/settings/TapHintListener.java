/*
 * Shows a hint image and a keyboard preview when clicked, then hides both 200 ms later. The
 * preview is made visible through ViewUtils.withVisibility, and the hide is posted on the view
 * that call returns.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public final class TapHintListener implements View.OnClickListener {

    public final ImageView hintImage;
    public final KeyboardPreviewTextView previewText;

    public TapHintListener(ImageView img, KeyboardPreviewTextView tv) {
        this.hintImage = img;
        this.previewText = tv;
    }

    @Override
    public final void onClick(View v) {
        this.hintImage.setVisibility(View.VISIBLE);

        View root = ViewUtils.withVisibility(this.previewText, View.VISIBLE);
        // Each tap posts its own hide. Hides from earlier taps stay queued and still run 200 ms
        // after their own tap.
        root.postDelayed(new Runnable() {
            @Override
            public final void run() {
                hintImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
