/*
 * Binds the banner layout. mapBindings fills a two-slot array with the root ConstraintLayout at
 * slot 0 and the R.id.bannerImages view at slot 1, and these become bannerLayout and the base
 * class's bannerImage. Nothing is bound afterwards, so executeBindings only clears dirtyFlags.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class BannerBinding extends AbstractBannerBinding {
    /**
     * Id-to-slot table read by mapBindings. Because it is static, it is filled once when the class
     * loads and is shared by every instance.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ConstraintLayout bannerLayout;
    /**
     * Starts at -1 so a binding reads as pending even before invalidateAll sets it to 1; zero
     * means nothing is pending.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.bannerImages, 1);
    }

    public BannerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private BannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1]);
        this.bannerLayout = (ConstraintLayout) bindings[0];
        this.bannerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
