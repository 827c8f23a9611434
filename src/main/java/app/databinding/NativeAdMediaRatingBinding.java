/*
 * Binds a native ad layout with media, rating bar and description area: the constructor gathers
 * the root and ten tagged children by id, records the binding on the root view and invalidates it,
 * and later rebinds only reset mDirtyFlags since setVariable and onFieldChange accept or observe
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad media rating binding.
 */
public final class NativeAdMediaRatingBinding extends NativeAdLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdMediaRatingBinding(DataBindingComponent component, View rootView) {
        // Needs 11 slots: ids 1 to 10 plus the root at 0.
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
        // Slot numbers come from these calls, so body takes slot 6 and the description layout slot
        // 7.
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.discriptionlayout, 7);
        sViewsWithIds.put(R.id.secondary, 8);
        sViewsWithIds.put(R.id.rating_bar, 9);
        sViewsWithIds.put(R.id.cta, 10);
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
            // The flag is written under the same lock that executeBindings and hasPendingBindings
            // use, and requestRebind is called after the lock is released.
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
