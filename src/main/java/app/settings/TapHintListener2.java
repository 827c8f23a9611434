/*
 * On click, makes the hint image and, through ViewUtils.withVisibility, the keyboard preview
 * visible. It then posts a task that sets both to GONE after 200 ms.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public final class TapHintListener2 implements View.OnClickListener {

    public final ImageView hintImage;
    public final KeyboardPreviewTextView previewText;

    public TapHintListener2(ImageView img, KeyboardPreviewTextView tv) {
        this.hintImage = img;
        this.previewText = tv;
    }

    @Override
    public final void onClick(View v) {
        this.hintImage.setVisibility(View.VISIBLE);

        View root = ViewUtils.withVisibility(this.previewText, View.VISIBLE);
        // The delayed hide goes on the view returned by withVisibility, and nothing removes hides
        // posted by earlier taps.
        root.postDelayed(new Runnable() {
            @Override
            public final void run() {
                hintImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
