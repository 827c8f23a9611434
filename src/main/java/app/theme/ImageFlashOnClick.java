/*
 * On each click, shows an image and a keyboard preview on the theme screen, then hides both 200 ms
 * later with HideFlashPreviewRunnable. The listener reuses a single runnable instance, so rapid
 * clicks keep the views visible until 200 ms after the last click. The ThemeFragment argument is
 * not stored.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public class ImageFlashOnClick implements View.OnClickListener {
   public final ImageView imageView;
   public final KeyboardPreviewTextView previewView;
   /**
    * A single instance is kept so removeCallbacks can find the hide posted by an earlier click.
    */
   private final Runnable hidePreview = new HideFlashPreviewRunnable(this);

   public ImageFlashOnClick(ThemeFragment fragment, ImageView image, KeyboardPreviewTextView preview)
   {
     imageView = image;previewView = preview;
   }

   @Override
   public void onClick(View v)
   {
      imageView.setVisibility(View.VISIBLE);
      // A hide still pending from an earlier click is cancelled first.
      View root = ViewUtils.withVisibility(previewView, View.VISIBLE);
      root.removeCallbacks(hidePreview);
      root.postDelayed(hidePreview, 200);
   }

}
