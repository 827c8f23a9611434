/*
 * Binds a native ad layout without a MediaView. mapBindings returns nine views, the root
 * NativeAdView at slot 0 and eight id-mapped views at slots 1 to 8, and the private constructor
 * forwards them to AbstractNativeAdAltBinding. The only binding state is dirtyFlags, which
 * invalidateAll raises and executeBindings clears without touching any view.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class NativeAdAltBinding extends AbstractNativeAdAltBinding {
    /**
     * Slot 0 is the root NativeAdView. The icon id, like the
     * other ids, comes from the app's R class.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.background, 2);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.primary, 3);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.add, 4);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.rating_bar, 5);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.secondary, 6);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.body, 7);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.cta, 8);
    }

    public NativeAdAltBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 is one more than the highest slot in VIEW_IDS (8, for R.id.cta), so every mapped view
        // has a place in the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private NativeAdAltBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Positions traced: slot 4 (R.id.add) is the first TextView, slot 2 (R.id.background) the
        // LinearLayout, 7 the body, 8 the button, 1 the icon ImageView, and 0 the NativeAdView.
        // Slots 3, 5 and 6 then supply primary, the rating bar and secondary.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[7], (AppCompatButton) bindings[8], (ImageView) bindings[1], (NativeAdView) bindings[0], (TextView) bindings[3], (RatingBar) bindings[5], (TextView) bindings[6]);
        this.nativeAdView.setTag(null);
        view.setTag(com.ralbevio.iemoji.iphonekeyboard.R.id.dataBinding, this);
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
            // The flag is written under the same lock that hasPendingBindings and executeBindings
            // use, so a rebind on another thread sees it.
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
