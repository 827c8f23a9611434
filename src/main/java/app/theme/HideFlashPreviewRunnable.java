/*
 * ImageFlashOnClick posts this after a click; it hides that listener's image and keyboard preview
 * by setting both to GONE.
 */
package app.theme;

import android.view.View;

public class HideFlashPreviewRunnable implements Runnable {
   public final ImageFlashOnClick owner;
   public HideFlashPreviewRunnable(ImageFlashOnClick listener)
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
