/*
 * Binds the rating-style native ad layout. mapBindings fills an 11-slot array, with the root at
 * slot 0 and the ten ids from viewIdMap at slots 1 to 10. Only slot 0 survives construction, cast
 * to NativeAdView and stored as adView. With no variables or observed fields, dirtyFlags only
 * moves from 1, set by invalidateAll, to 0, set by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdRatingBindingImpl extends NativeAdLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public NativeAdRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (NativeAdView) mapBindings(bindingComponent, root, 11, null, viewIdMap)[0]);
        // Clears the root's plain tag, leaving only the R.id.dataBinding tag.
        this.adView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.primary, 2);
        viewIdMap.put(R.id.adstxt, 3);
        viewIdMap.put(R.id.medlayout, 4);
        viewIdMap.put(R.id.secondary, 5);
        viewIdMap.put(R.id.rating_bar, 6);
        viewIdMap.put(R.id.icon, 7);
        viewIdMap.put(R.id.body, 8);
        viewIdMap.put(R.id.media_view, 9);
        viewIdMap.put(R.id.cta, 10);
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
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always reports no change, since no observable fields were registered with the base class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
