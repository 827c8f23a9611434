/*
 * Binds a native ad layout with a media view, background and description area to a NativeAdView:
 * the constructor collects ten tagged children plus the root, registers this binding on the root
 * and requests a rebind, which only resets the dirty flag because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad media binding.
 */
public final class NativeAdMediaBinding extends NativeAdLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdMediaBinding(DataBindingComponent component, View rootView) {
        // Eleven slots are the ten ids in sViewsWithIds plus slot 0, the root, which is cast to
        // NativeAdView; the superclass also receives 0 as a fourth argument.
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 11, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0], 0);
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
        sViewsWithIds.put(R.id.adstxt, 5);
        sViewsWithIds.put(R.id.discriptionlayout, 6);
        sViewsWithIds.put(R.id.secondary, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.body, 9);
        sViewsWithIds.put(R.id.cta, 10);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step, so hasPendingBindings stays false until
            // invalidateAll runs again.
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
