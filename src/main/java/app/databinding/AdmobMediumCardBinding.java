package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import x0.b_2;

public final class AdmobMediumCardBinding extends BannerBinding {

  public static final ViewDataBinding.c_2 sIncludes;
  static {
    // The ad unit layout is included at binding index 2 inside the container at index 1.
    sIncludes = new ViewDataBinding.c_2();
    sIncludes.a[1] = new String[]{"ad_unit_admob_med_custome"};
            sIncludes.b[1] = new int[]{2};
            sIncludes.c[1] = new int[]{R.layout.ad_unit_admob_med_custome};
  }

  public long dirtyFlags = -1;
  public final NativeAdBinding2 contentBinding;

  public AdmobMediumCardBinding(b_2 bindingComponent, View root) {
    // 3 slots: 0 is the card, 1 the frame container, 2 the included ad unit binding.
    this(bindingComponent, root, x(bindingComponent, root, 3, sIncludes, null));
  }

  // The views are mapped once and then handed to the fields.
  private AdmobMediumCardBinding(b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1]);
    this.rootView.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    // Must be assigned before invalidateAll below, which calls into it.
    this.contentBinding = (NativeAdBinding2) bindings[2];
    if (contentBinding!= null) {contentBinding.Z = this;}
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // The included binding is invalidated together with this one, so both report pending work.
    contentBinding.invalidateAll();
    y();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
    }
    // Pending work in the included ad unit counts as pending work for this card too.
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
    contentBinding.s();
  }
}
