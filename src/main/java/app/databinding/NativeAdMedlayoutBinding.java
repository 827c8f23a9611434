/*
 * Wraps a native ad layout holding media, icon, medlayout, rating and call-to-action views: the
 * constructor looks up the root and ten id-tagged children, stores the binding on the root under
 * R.id.dataBinding and invalidates it, and each later binding pass only zeroes the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad medlayout binding.
 */
public final class NativeAdMedlayoutBinding extends NativeAdLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdMedlayoutBinding(DataBindingComponent component, View rootView) {
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 11, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0]);
        adView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.media_view, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.primary, 4);
        sViewsWithIds.put(R.id.medlayout, 5);
        sViewsWithIds.put(R.id.secondary, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.cta, 9);
        // adstxt is put last, so it fills slot 10, the highest index the 11-slot array holds.
        sViewsWithIds.put(R.id.adstxt, 10);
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
            // Pending while the flag is nonzero: -1 from the field initializer or 1 after
            // invalidateAll; executeBindings returns it to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field as changed, so no observed field starts a rebind.
        return false;
    }
}
