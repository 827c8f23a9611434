/*
 * Binds the native templates layout to the view fields of NativeTemplateBaseBinding. The public
 * constructor maps 31 slots once using viewIdMap and forwards the array to a private constructor,
 * which casts each slot and passes them in the superclass's parameter order. The layout has no
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.ralbevio.iemoji.iphonekeyboard.R;

import optimize.sdk.analytics.TemplateView;

import androidx.databinding.DataBindingComponent;

public final class NativeTemplatesBinding extends NativeTemplateBaseBinding {

  /**
   * Slots 1 to 10 hold the banner card and banner templates, 11 to 24 the native card and
   * templates, 25 to 28 the card and container pairs, and 29 to 30 two more views. Slot 0 holds
   * the root LinearLayout.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  public NativeTemplatesBinding(DataBindingComponent bindingComponent, View root) {
    // 31 is one more than the top slot, 30, so an id mapped beyond that needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, viewIdMap));
  }

  // The views are mapped once and then handed to the fields.
  private NativeTemplatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are positional. Slot 12 becomes nativeTemplate1, while slot 21, from
    // templateView_Native10, becomes the second template argument, nativeTemplate10. Slots 2 to 10
    // become nativeBannerTemplate1 to 9.
    super(bindingComponent, root, (LinearLayout) bindings[11], (LinearLayout) bindings[1], (NativeAdLayout) bindings[26], (NativeAdLayout) bindings[28], (CardView) bindings[25], (CardView) bindings[27], (TemplateView) bindings[12], (TemplateView) bindings[21], (TemplateView) bindings[22], (TemplateView) bindings[23], (TemplateView) bindings[24], (TemplateView) bindings[13], (TemplateView) bindings[14], (TemplateView) bindings[15], (TemplateView) bindings[16], (TemplateView) bindings[17], (TemplateView) bindings[18], (TemplateView) bindings[19], (TemplateView) bindings[20], (TemplateView) bindings[2], (TemplateView) bindings[3], (TemplateView) bindings[4], (TemplateView) bindings[5], (TemplateView) bindings[6], (TemplateView) bindings[7], (TemplateView) bindings[8], (TemplateView) bindings[9], (TemplateView) bindings[10]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so the library can return it for that view.
    root.setTag(R.id.dataBinding, this);
    // Starts with a rebind pending, which the first executeBindings clears.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }
  static {
    viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_nativebanner_Template, 1);
        viewIdMap.put(R.id.templateView_NativeBanner1, 2);
        viewIdMap.put(R.id.templateView_NativeBanner2, 3);
        viewIdMap.put(R.id.templateView_NativeBanner3, 4);
        viewIdMap.put(R.id.templateView_NativeBanner4, 5);
        viewIdMap.put(R.id.templateView_NativeBanner5, 6);
        viewIdMap.put(R.id.templateView_NativeBanner6, 7);
        viewIdMap.put(R.id.templateView_NativeBanner7, 8);
        viewIdMap.put(R.id.templateView_NativeBanner8, 9);
        viewIdMap.put(R.id.templateView_NativeBanner9, 10);
        viewIdMap.put(R.id.card_native_template, 11);
        viewIdMap.put(R.id.templateView_Native1, 12);
        viewIdMap.put(R.id.templateView_Native2, 13);
        viewIdMap.put(R.id.templateView_Native3, 14);
        viewIdMap.put(R.id.templateView_Native4, 15);
        viewIdMap.put(R.id.templateView_Native5, 16);
        viewIdMap.put(R.id.templateView_Native6, 17);
        viewIdMap.put(R.id.templateView_Native7, 18);
        viewIdMap.put(R.id.templateView_Native8, 19);
        viewIdMap.put(R.id.templateView_Native9, 20);
        viewIdMap.put(R.id.templateView_Native10, 21);
        viewIdMap.put(R.id.templateView_Native11, 22);
        viewIdMap.put(R.id.templateView_Native12, 23);
        viewIdMap.put(R.id.templateView_Native13, 24);
        viewIdMap.put(R.id.fbcard_native, 25);
        viewIdMap.put(R.id.fb_native_ad_container, 26);
        viewIdMap.put(R.id.fbcard_nativebanner, 27);
        viewIdMap.put(R.id.fb_native_banner_ad_container, 28);
        viewIdMap.put(R.id.cardNativeTemplateCustome, 29);
        viewIdMap.put(R.id.my_template_large_Custome, 30);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
