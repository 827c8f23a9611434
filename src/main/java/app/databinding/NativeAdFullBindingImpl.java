/*
 * Binds the full-size native ad layout. mapBindings fills a 10-slot array, with the root
 * NativeAdView at slot 0 and the nine ids from viewIdMap at slots 1 to 9, and only slot 0 is kept,
 * as adView. The binding has no variables or observed fields, so its only state is dirtyFlags.
 * invalidateAll sets it to 1 during construction, and executeBindings resets it to 0 without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdFullBindingImpl extends NativeAdBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public NativeAdFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (NativeAdView) mapBindings(bindingComponent, root, 10, null, viewIdMap)[0]);
        // Clears the plain tag on the root ad view once mapping is done.
        this.adView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.ads, 1);
        viewIdMap.put(R.id.media_view, 2);
        viewIdMap.put(R.id.bottomlayout, 3);
        viewIdMap.put(R.id.icon, 4);
        viewIdMap.put(R.id.primary, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.secondary, 7);
        viewIdMap.put(R.id.body, 8);
        viewIdMap.put(R.id.cta, 9);
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as accepted while storing none of them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
