/*
 * A ViewGroup that hosts one ad view as its first child, centring it in onLayout and sizing itself
 * in onMeasure. Size comes from that child when it is present and not GONE, otherwise from the
 * AdSize getter converted to pixels for the current context. onLayout relies on the measured width
 * and height that onMeasure produced, so measure must run before layout. Only child index 0 is
 * ever measured or placed.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class BannerView2 extends ViewGroup {
   public AdListener getAdListener() {
      throw null;
   }

   public AdSize getAdSize() {
      throw null;
   }

   public String getAdUnitId() {
      throw null;
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      View child = this.getChildAt(0);
      if (child != null && child.getVisibility() != View.GONE) {
         int width = child.getMeasuredWidth();
         int height = child.getMeasuredHeight();
         // Offsets are relative to this view. With left 0, right 320 and a 300px-wide child, left
         // becomes (320 - 0 - 300) / 2 = 10; a child wider than the view gives a negative offset.
         left = (right - left - width) / 2;
         top = (bottom - top - height) / 2;
         child.layout(left, top, width + left, height + top);
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      View child = this.getChildAt(0);
      int width = 0;
      int height = 0;
      if (child != null && child.getVisibility() != View.GONE) {
         this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         width = child.getMeasuredWidth();
         height = child.getMeasuredHeight();
      } else {
         AdSize adSize;
         // Labelled blocks: break noSize leaves width and height at 0, while break hasSize falls
         // through to the pixel conversion below.
         noSize: {
            hasSize: {
               try {
                  adSize = this.getAdSize();
               } catch (NullPointerException e) {
                  // A NullPointerException from the getter is logged under the "Ads" tag and
                  // handled as if no size were set.
                  Log.e("Ads", "Unable to retrieve ad size.", e);
                  adSize = null;
                  break noSize;
               }

               if (adSize != null) {
                  break hasSize;
               }
               break noSize;
            }

            Context context = this.getContext();
            width = adSize.getWidthInPixels(context);
            height = adSize.getHeightInPixels(context);
         }
      }

      // Never report less than the suggested minimum; resolveSize then caps the value at an
      // AT_MOST limit or replaces it with an EXACTLY size from the spec.
      width = Math.max(width, this.getSuggestedMinimumWidth());
      height = Math.max(height, this.getSuggestedMinimumHeight());
      this.setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
   }

   public void setAdListener(AdListener listener) {
      throw null;
   }

   public void setAdSize(AdSize adSize) {
      throw null;
   }

   public void setAdUnitId(String adUnitId) {
      throw null;
   }

   protected BannerView2() {
      super(null);
   }
}
