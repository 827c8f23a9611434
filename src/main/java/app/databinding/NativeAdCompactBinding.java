/*
 * Binds a compact native ad layout whose root is the ad library's NativeAdView. mapBindings fills
 * slot 0 with that root and slots 1 to 9 with the views listed in viewIdMap, and only the root is
 * passed on. The layout has no expressions, so each rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdCompactBinding extends NativeAdLayoutBinding {

  /**
   * Maps view ids to binding slots, for example R.id.cta to 9. The slot count passed as 10 must
   * stay one above the highest slot here.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  public NativeAdCompactBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (com.google.android.gms.ads.nativead.NativeAdView) mapBindings(bindingComponent, root, 10, null, viewIdMap)[0], 0);
    this.adView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.primary, 2);
        viewIdMap.put(R.id.secondary, 3);
        viewIdMap.put(R.id.adstxt, 4);
        viewIdMap.put(R.id.rating_bar, 5);
        viewIdMap.put(R.id.icon, 6);
        viewIdMap.put(R.id.media_view, 7);
        viewIdMap.put(R.id.body, 8);
        viewIdMap.put(R.id.cta, 9);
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
