/*
 * On each click, shows the image and keyboard preview, then posts a fresh HidePreviewRunnable 200
 * ms later on the view that ViewUtils.withVisibility returns. Earlier posts are not removed, so a
 * hide from a previous click can land sooner than 200 ms after a new one.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public class ImageHideOnClick implements View.OnClickListener {
   public final ImageView imageView;
   public final KeyboardPreviewTextView previewView;

   public ImageHideOnClick(ThemeFragment fragment, ImageView image, KeyboardPreviewTextView preview)
   {
      imageView = image;previewView = preview;
   }

   @Override
   public void onClick(View v)
   {
         imageView.setVisibility(View.VISIBLE);
      ViewUtils.withVisibility(previewView, View.VISIBLE).postDelayed(new HidePreviewRunnable(this), 200);
   }

}
