/*
 * Binds a native ad layout with icon, medlayout, rating and call-to-action views, extending
 * NativeAdBinding: the constructor maps the root and eight tagged children, stores itself on the
 * root and marks itself dirty; since no variables exist, executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad simple icon binding.
 */
public final class NativeAdSimpleIconBinding extends NativeAdBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdSimpleIconBinding(DataBindingComponent component, View rootView) {
        // Nine slots hold the eight mapped ids and the root at slot 0, which is cast to
        // NativeAdView for the superclass.
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0]);
        adView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and calls requestRebind, so a rebind is requested as soon as the
        // binding exists.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adstxt, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.primary, 3);
        sViewsWithIds.put(R.id.medlayout, 4);
        sViewsWithIds.put(R.id.secondary, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.body, 7);
        sViewsWithIds.put(R.id.cta, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
