/*
 * Binds a card layout whose root is a CardView holding a FrameLayout, into which a native ad
 * layout is included as a nested binding. The constructor maps three slots, passes the FrameLayout
 * to the superclass and registers the included binding as a child. The invalidate, pending and
 * execute methods then forward to that child, so both refresh together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class AdmobMediumCardBinding extends BannerBinding {

  /**
   * Slot 0 is the CardView root, slot 1 the FrameLayout and slot 2 the included layout's binding,
   * so the count of 3 must stay one above the highest slot.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The ad unit layout is included at binding index 2 inside the container at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, new String[]{"ad_unit_admob_med_custome"}, new int[]{2}, new int[]{R.layout.ad_unit_admob_med_custome});
  }

  /**
   * Starts with all bits set and is narrowed to 1 by the constructor's invalidateAll, so a rebind
   * stays pending until executeBindings clears it.
   */
  public long dirtyFlags = -1;
  public final NativeAdBinding contentBinding;

  public AdmobMediumCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  // The views are mapped once and then handed to the fields.
  private AdmobMediumCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1]);
    this.rootView.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.contentBinding = (NativeAdBinding) bindings[2];
    if (contentBinding!= null) {setContainedBinding(contentBinding);}
    // Tagging the root with this binding lets the data binding library hand back this instance for
    // the same view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The included binding is invalidated as well, so it rebinds together with the card.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
    }
    // A pending rebind in the child also counts as pending for the card.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // The card has no expressions of its own, so this only runs the child's pending bindings.
    executeBindingsOn(contentBinding);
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
