/*
 * ImageHideOnClick posts this after a click; it hides that listener's image and keyboard preview
 * by setting both to GONE.
 */
package app.theme;

import android.view.View;

public class HidePreviewRunnable implements Runnable {
   public final ImageHideOnClick owner;
   public HidePreviewRunnable(ImageHideOnClick listener)
   {
      owner = listener;
   }

   @Override
   public void run()
   {
         owner.imageView.setVisibility(View.GONE);
         owner.previewView.setVisibility(View.GONE);
   }

}
