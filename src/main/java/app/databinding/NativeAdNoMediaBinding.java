/*
 * Binds a compact native ad layout without a media view, extending NativeAdBinding: the
 * constructor maps the root and seven tagged children, registers the binding on the root and marks
 * it dirty, after which executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;
import androidx.databinding.DataBindingComponent;

/**
 * The type Native ad no media binding.
 */
public final class NativeAdNoMediaBinding extends NativeAdBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public NativeAdNoMediaBinding(DataBindingComponent component, View rootView) {
        // Eight slots cover the seven ids below plus slot 0, the root, which becomes the
        // NativeAdView passed to the superclass.
        super(component, rootView, (NativeAdView) mapBindings(component, rootView, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds)[0]);
        // Clears the view's existing tag; the binding is stored under its own key on the next
        // line.
        adView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.primary, 2);
        sViewsWithIds.put(R.id.secondary, 3);
        sViewsWithIds.put(R.id.adstxt, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.cta, 7);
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
        // Returns false for any field, so observed field changes never mark this binding dirty.
        return false;
    }
}
