/*
 * Binds the simple native ad layout. The public constructor runs mapBindings into an 8-slot array,
 * with the root ConstraintLayout at slot 0 and the seven ids from viewIdMap at slots 1 to 7. It
 * hands that array to the private constructor, which passes six of those views to the base class.
 * Nothing is bound, so executeBindings only resets dirtyFlags to 0 after invalidateAll has set it
 * to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class NativeAdSimpleBindingImpl extends NativeAdSimpleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public NativeAdSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private NativeAdSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through viewIdMap, the arguments in order are bodytxt (slot 6), icon (3),
        // media_view (2), playnowbtn (7), primary (5) and the root (0). adstxt and medlayout are
        // found but not passed. Each cast throws ClassCastException if the layout holds a
        // different view type at that id.
        super(bindingComponent, root, (TextView) bindings[6], (ImageView) bindings[3], (ShapeableImageView) bindings[2], (AppCompatButton) bindings[7], (TextView) bindings[5], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.adstxt, 1);
        viewIdMap.put(R.id.media_view, 2);
        viewIdMap.put(R.id.icon, 3);
        viewIdMap.put(R.id.medlayout, 4);
        viewIdMap.put(R.id.primary, 5);
        viewIdMap.put(R.id.bodytxt, 6);
        viewIdMap.put(R.id.playnowbtn, 7);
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
