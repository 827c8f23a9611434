/*
 * Briefly reveals a hint image and a keyboard preview on each click. Both are shown at once and
 * hidden together by a task posted 200 ms later.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public final class TapHintListener3 implements View.OnClickListener {

    public final ImageView hintImage;
    public final KeyboardPreviewTextView previewText;

    public TapHintListener3(ImageView img, KeyboardPreviewTextView tv) {
        this.hintImage = img;
        this.previewText = tv;
    }

    @Override
    public final void onClick(View v) {
        this.hintImage.setVisibility(View.VISIBLE);

        View root = ViewUtils.withVisibility(this.previewText, View.VISIBLE);
        // Every click queues a separate hide, and a hide from an earlier click is not cancelled,
        // so it still fires on its own schedule.
        root.postDelayed(new Runnable() {
            @Override
            public final void run() {
                hintImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        }, 200L);
    }
}
