/*
 * On each click, shows the image and keyboard preview, then posts a fresh
 * HideToggledPreviewRunnable 200 ms later. Earlier posts are not removed, so the hide from a
 * previous click can cut a new display short.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.comn.KeyboardPreviewTextView;

import app.ui.ViewUtils;

public class ImageToggleOnClick implements View.OnClickListener {
   public final ImageView imageView;
   public final KeyboardPreviewTextView previewView;

   public ImageToggleOnClick(ThemeFragment fragment, ImageView image, KeyboardPreviewTextView preview)
   {
       imageView = image;previewView = preview;
   }

   @Override
   public void onClick(View v)
   {
      imageView.setVisibility(View.VISIBLE);
      ViewUtils.withVisibility(previewView, View.VISIBLE).postDelayed(new HideToggledPreviewRunnable(this), 200);
   }

}
