/*
 * ImageToggleOnClick posts this after a click; it hides that listener's image and keyboard preview
 * by setting both to GONE.
 */
package app.theme;

import android.view.View;

public class HideToggledPreviewRunnable implements Runnable {
   public final ImageToggleOnClick owner;
   public HideToggledPreviewRunnable(ImageToggleOnClick listener)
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
