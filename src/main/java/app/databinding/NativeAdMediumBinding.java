/*
 * Binds a medium native ad layout. Its id table is the same as NativeAdCustomBinding's, with ten
 * views in slots 1 to 10 and the NativeAdView root in slot 0. Only the root reaches the
 * superclass, along with a trailing 0, and with no expressions each rebind just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdMediumBinding extends NativeAdBinding {

  /**
   * Example: R.id.body maps to slot 9 and R.id.cta to slot 10. The count of 11 passed to
   * mapBindings must stay one above the top slot.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  public NativeAdMediumBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (com.google.android.gms.ads.nativead.NativeAdView) mapBindings(bindingComponent, root, 11, null, viewIdMap)[0], 0);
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
        // Clearing the flag is the whole rebind, and hasPendingBindings then returns false.
        dirtyFlags = 0L;
    }
  }
  static {
    viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.primary, 2);
        viewIdMap.put(R.id.secondary, 3);
        viewIdMap.put(R.id.adstxt, 4);
        viewIdMap.put(R.id.rating_bar, 5);
        viewIdMap.put(R.id.icon, 6);
        viewIdMap.put(R.id.media_view, 7);
        viewIdMap.put(R.id.discriptionlayout, 8);
        viewIdMap.put(R.id.body, 9);
        viewIdMap.put(R.id.cta, 10);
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
