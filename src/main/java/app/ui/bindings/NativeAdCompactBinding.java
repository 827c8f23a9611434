/*
 * Binds a compact native ad layout with no MediaView or LinearLayout. mapBindings returns seven
 * views, the root NativeAdView at slot 0 and six id-mapped views, and the private constructor
 * forwards them to AbstractNativeAdCompactBinding. Nothing is bound into the views; dirtyFlags
 * only says whether a rebind is pending.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class NativeAdCompactBinding extends AbstractNativeAdCompactBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.primary, 2);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.secondary, 3);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.rating_bar, 4);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.body, 5);
        VIEW_IDS.put(com.ralbevio.iemoji.iphonekeyboard.R.id.cta, 6);
    }

    public NativeAdCompactBinding(DataBindingComponent dataBindingComponent, View view) {
        // VIEW_IDS tops out at slot 6 (R.id.cta), so the array needs 7 entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private NativeAdCompactBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 (body) is the first TextView, 6 the button, 1 the icon, and 0 the NativeAdView.
        // Slots 2, 4 and 3 then supply primary, the rating bar and secondary, matching the base's
        // parameter types in order.
        super(dataBindingComponent, view, 0, (TextView) bindings[5], (AppCompatButton) bindings[6], (ImageView) bindings[1], (NativeAdView) bindings[0], (TextView) bindings[2], (RatingBar) bindings[4], (TextView) bindings[3]);
        this.nativeAdView.setTag(null);
        view.setTag(com.ralbevio.iemoji.iphonekeyboard.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked so that a clear here cannot interleave with invalidateAll setting the flag on
        // another thread.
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
        // Any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
