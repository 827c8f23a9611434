/*
 * Binds a native ad layout whose root is a NativeAdView. The public constructor walks the view
 * tree into a ten-slot array. The private constructor casts each slot to its widget type,
 * registers the binding on the root and marks it dirty. Nothing is bound, so a rebind only clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public final class NativeAdDetailsBinding extends NativeAdLayoutBinding {

    /**
     * Maps each child view id to its slot in the bindings array, and slot 0 stays for the root.
     * For example, R.id.cta maps to 9, so the button ends up in bindings[9].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.deatilslayout, 2);
        sViewsWithIds.put(R.id.primary, 3);
        sViewsWithIds.put(R.id.adstxt, 4);
        sViewsWithIds.put(R.id.medlayout, 5);
        sViewsWithIds.put(R.id.secondary, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.cta, 9);
    }

    public NativeAdDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NativeAdDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must hold a NativeAdView, or this cast throws ClassCastException.
        super(bindingComponent, root, (NativeAdView) bindings[0]);
        // type checks for the bound views; only the root ad view is kept
        TextView adsText = (TextView) bindings[4];
        TextView body = (TextView) bindings[8];
        AppCompatButton cta = (AppCompatButton) bindings[9];
        ConstraintLayout detailsLayout = (ConstraintLayout) bindings[2];
        ShapeableImageView icon = (ShapeableImageView) bindings[1];
        LinearLayoutCompat mediaLayout = (LinearLayoutCompat) bindings[5];
        TextView primary = (TextView) bindings[3];
        RatingBar ratingBar = (RatingBar) bindings[7];
        TextView secondary = (TextView) bindings[6];
        // Clears the plain tag on the ad view.
        this.adView.setTag(null);
        // Stores this binding under the keyed tag so that lookup from the root view returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super(), so the all-ones start value is already set
                // and is replaced by 1 here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether the dirty flags are still set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts any variable id, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
