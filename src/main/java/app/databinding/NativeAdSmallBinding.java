/*
 * Binds a small native ad layout rooted at a NativeAdView, extending NativeAdLayoutBinding like
 * the compact binding does. mapBindings is asked for 9 slots: the root at 0 and the eight ids of
 * viewIdMap at 1 to 8, with media_view first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdSmallBinding extends NativeAdLayoutBinding {

  public static final SparseIntArray viewIdMap;

  /**
   * Holds all bits set until the constructor's invalidateAll narrows it to 1, and executeBindings
   * sets it to 0.
   */
  public long dirtyFlags = -1;

  public NativeAdSmallBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (com.google.android.gms.ads.nativead.NativeAdView) mapBindings(bindingComponent, root, 9, null, viewIdMap)[0]);
    this.adView.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    // Read under the same lock that invalidateAll and executeBindings write it under, so a check
    // from another thread sees the latest value.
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
        viewIdMap.put(R.id.media_view, 1);
        viewIdMap.put(R.id.icon, 2);
        viewIdMap.put(R.id.primary, 3);
        viewIdMap.put(R.id.adstxt, 4);
        viewIdMap.put(R.id.secondary, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.body, 7);
        viewIdMap.put(R.id.cta, 8);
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
