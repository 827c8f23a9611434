/*
 * Shows a hint image and a keyboard preview on click and hides both 200 ms after the latest tap.
 * Only one hide is kept pending at a time: each tap cancels the previous one before posting a new
 * one.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public final class TapHintListener5 implements View.OnClickListener {

    public final ImageView hintImage;
    public final KeyboardPreviewTextView previewText;
    /**
     * Last hide this listener posted. It is null until the first tap.
     */
    private Runnable pendingHide;

    public TapHintListener5(ImageView img, KeyboardPreviewTextView tv) {
        this.hintImage = img;
        this.previewText = tv;
    }

    @Override
    public final void onClick(View v) {
        this.hintImage.setVisibility(View.VISIBLE);

        View root = ViewUtils.withVisibility(this.previewText, View.VISIBLE);
        // The hide is posted per tap; a still-pending hide from an earlier tap is cancelled first.
        root.removeCallbacks(pendingHide);
        // A new Runnable is kept for each tap so that the next tap can cancel exactly this one.
        pendingHide = new Runnable() {
            @Override
            public final void run() {
                hintImage.setVisibility(View.GONE);
                previewText.setVisibility(View.GONE);
            }
        };
        // The cancel works only because removeCallbacks and postDelayed are called on the view
        // withVisibility returns. An earlier hide is removed only if it was posted on that same
        // view.
        root.postDelayed(pendingHide, 200L);
    }
}
