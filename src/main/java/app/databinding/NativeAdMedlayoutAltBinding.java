/*
 * Binds a native ad layout with background, media view, medlayout and ad label to a NativeAdView:
 * the constructor maps the root and ten tagged views, tags the root with this binding and marks it
 * dirty; the binding step only clears that mark because nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad medlayout alt binding.
 */
public final class NativeAdMedlayoutAltBinding extends NativeAdLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdMedlayoutAltBinding(DataBindingComponent component, View rootView) {
        // Requests 11 slots for ten ids plus the root at slot 0, and passes only the root
        // NativeAdView to the superclass beyond component and root.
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
        // Returns true for every variable id while storing nothing, so setting a variable never
        // changes a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
