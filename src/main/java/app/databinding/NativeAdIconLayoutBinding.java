/*
 * Binds an inflated native ad layout whose views are only looked up, never filled: the constructor
 * maps the root and nine id-tagged children into slots, stores itself on the root and marks itself
 * dirty, and executeBindings then just clears that flag, since no variable feeds any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad icon layout binding.
 */
public final class NativeAdIconLayoutBinding extends NativeAdLayoutBinding {

    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root, so
     * these nine ids need the ten slots requested below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero so the binding reads as pending; invalidateAll in the constructor then sets
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdIconLayoutBinding(DataBindingComponent component, View rootView) {
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0], null);
        adView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_app_icon_Lay, 1);
        sViewsWithIds.put(R.id.adstxt, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.primary, 4);
        sViewsWithIds.put(R.id.medlayout, 5);
        sViewsWithIds.put(R.id.secondary, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.cta, 9);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
