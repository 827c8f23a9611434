/*
 * Binds the card-style native ad layout. mapBindings walks the inflated root and fills an 11-slot
 * array, with the root at slot 0 and the ten ids from viewIdMap at slots 1 to 10. Only slot 0 is
 * kept: it is cast to NativeAdView and stored as adView, while the other views are located but not
 * held. With no variables to bind, dirtyFlags starts at -1 from its field initializer, becomes 1
 * in invalidateAll during construction, and becomes 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdCardBindingImpl extends NativeAdBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public NativeAdCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (NativeAdView) mapBindings(bindingComponent, root, 11, null, viewIdMap)[0]);
        // Clears the plain tag on the root ad view, leaving only the keyed tag set on the next
        // line.
        this.adView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.adstxt, 2);
        viewIdMap.put(R.id.cardview, 3);
        viewIdMap.put(R.id.media_view, 4);
        viewIdMap.put(R.id.icon, 5);
        viewIdMap.put(R.id.primary, 6);
        viewIdMap.put(R.id.secondary, 7);
        viewIdMap.put(R.id.rating_bar, 8);
        viewIdMap.put(R.id.body, 9);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
