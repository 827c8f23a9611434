/*
 * Binds the text-style native ad layout. mapBindings fills a 7-slot array, with the root
 * ConstraintLayout at slot 0 and the six ids from viewIdMap at slots 1 to 6. The private
 * constructor passes five of those views to the base class. No variables or observables exist, so
 * dirtyFlags only moves between 1, set by invalidateAll, and 0, set by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdTextBindingImpl extends NativeAdTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public NativeAdTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private NativeAdTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through viewIdMap: slot 5 (bodytxt) becomes headlineView, slot 1 (icon) becomes
        // iconView, slot 6 (playnowbtn) becomes ctaButton, slot 4 (primary) becomes bodyView and
        // slot 0 becomes rootLayout. Slots 2 and 3 are not kept.
        super(bindingComponent, root, (TextView) bindings[5], (ImageView) bindings[1], (AppCompatButton) bindings[6], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.medlayout, 2);
        viewIdMap.put(R.id.adstxt, 3);
        viewIdMap.put(R.id.primary, 4);
        viewIdMap.put(R.id.bodytxt, 5);
        viewIdMap.put(R.id.playnowbtn, 6);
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
