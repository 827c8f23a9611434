/*
 * On each click, shows the image and keyboard preview, then posts a new PreviewHideTask25 200 ms
 * later on the view that ViewUtils.withVisibility returns. The ThemeFragment argument is not
 * stored.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public class ImageRevealOnClick implements View.OnClickListener {
   public final ImageView imageView;
   public final KeyboardPreviewTextView previewView;

   public ImageRevealOnClick(ThemeFragment fragment, ImageView image, KeyboardPreviewTextView preview)
   {
      imageView = image;previewView = preview;
   }

   @Override
   public void onClick(View v)
   {
      // Passing 0 to setVisibility is the same as View.VISIBLE.
      imageView.setVisibility(0);
      ViewUtils.withVisibility(previewView, View.VISIBLE).postDelayed(new PreviewHideTask25(this), 200);
   }

}
