/*
 * Binds a large native ad layout, and keeps only its root NativeAdView from the mapped views.
 * Unlike NativeAdMediumBinding, the superclass call here takes no trailing 0. There are no
 * expressions, so a rebind just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdLargeBinding extends NativeAdBinding {

  /**
   * Twelve ids map to slots 1 to 12, so mapBindings is sized 13 with slot 0 left for the root.
   * Only views whose ids appear in this table are mapped to slots.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1;

  public NativeAdLargeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (com.google.android.gms.ads.nativead.NativeAdView) mapBindings(bindingComponent, root, 13, null, viewIdMap)[0]);
    // Clears the root's layout tag once mapping has read it.
    this.adView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves one rebind pending, which the first executeBindings clears.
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
        viewIdMap.put(R.id.adstxt, 2);
        viewIdMap.put(R.id.guidelines, 3);
        viewIdMap.put(R.id.constraintLayout, 4);
        viewIdMap.put(R.id.icon, 5);
        viewIdMap.put(R.id.layout, 6);
        viewIdMap.put(R.id.primary, 7);
        viewIdMap.put(R.id.secondary, 8);
        viewIdMap.put(R.id.rating_bar, 9);
        viewIdMap.put(R.id.media_view, 10);
        viewIdMap.put(R.id.cta, 11);
        viewIdMap.put(R.id.body, 12);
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
