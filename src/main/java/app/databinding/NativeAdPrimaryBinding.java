/*
 * Binds a native ad layout that lists the primary text first and has no media view: the
 * constructor collects the root and eight tagged views by id, records the binding on the root and
 * invalidates it; binding afterwards only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad primary binding.
 */
public final class NativeAdPrimaryBinding extends NativeAdLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdPrimaryBinding(DataBindingComponent component, View rootView) {
        // Nine slots: the eight ids below plus the root at slot 0, cast to NativeAdView.
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0]);
        adView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary, 1);
        sViewsWithIds.put(R.id.adstxt, 2);
        sViewsWithIds.put(R.id.medlayout, 3);
        sViewsWithIds.put(R.id.secondary, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        // The icon sits at slot 6 here, after the text and rating views, because slots follow the
        // order of these calls.
        sViewsWithIds.put(R.id.icon, 6);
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
        // Called after the synchronized block, so the rebind request is made without holding this
        // lock.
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
