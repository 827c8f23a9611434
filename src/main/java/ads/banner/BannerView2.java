package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import f4.re0;

import v2.c_2;
import v2.g_2;

/**
 * Single-child container that centres its first child. It falls back to the ad size when that
 * child is missing or has visibility 8.
 */
public final class BannerView2 extends ViewGroup {
   public c_2 getAdListener() {
      throw null;
   }

   public g_2 getAdSize() {
      throw null;
   }

   public String getAdUnitId() {
      throw null;
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      View child = this.getChildAt(0);
      if (child != null && child.getVisibility() != 8) {
         int width = child.getMeasuredWidth();
         int height = child.getMeasuredHeight();
         // Centres within this view's own size. For example, a width of 400 with a 320 child gives
         // a left of 40. An oversized child gets a negative offset.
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
      if (child != null && child.getVisibility() != 8) {
         this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         width = child.getMeasuredWidth();
         height = child.getMeasuredHeight();
      } else {
         // With no usable child, the size comes from getAdSize(). A NullPointerException there or
         // a null result leaves width and height at 0.
         g_2 adSize;
         noSize: {
            hasSize: {
               try {
                  adSize = this.getAdSize();
               } catch (NullPointerException e) {
                  re0.e("Unable to retrieve ad size.", e);
                  adSize = null;
                  break noSize;
               }

               if (adSize != null) {
                  break hasSize;
               }
               break noSize;
            }

            Context context = this.getContext();
            width = adSize.b(context);
            height = adSize.a(context);
         }
      }

      // Never goes below the suggested minimum. resolveSize then fits the result to the parent's
      // measure spec.
      width = Math.max(width, this.getSuggestedMinimumWidth());
      height = Math.max(height, this.getSuggestedMinimumHeight());
      this.setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
   }

   public void setAdListener(c_2 listener) {
      throw null;
   }

   public void setAdSize(g_2 adSize) {
      throw null;
   }

   public void setAdUnitId(String adUnitId) {
      throw null;
   }

   protected BannerView2() {
      super(null);
   }
}
