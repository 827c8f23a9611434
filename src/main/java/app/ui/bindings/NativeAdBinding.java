/*
 * Binds a native ad layout with a MediaView and a LinearLayout background. mapBindings returns
 * nine views, with the root NativeAdView first, and the private constructor hands them to
 * AbstractNativeAdBinding by parameter position. executeBindings updates nothing, so the class
 * only tracks pending-rebind state in dirtyFlags.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class NativeAdBinding extends AbstractNativeAdBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.background, 1);
        VIEW_IDS.put(R.id.media_view, 2);
        VIEW_IDS.put(R.id.icon, 3);
        VIEW_IDS.put(R.id.primary, 4);
        VIEW_IDS.put(R.id.rating_bar, 5);
        VIEW_IDS.put(R.id.secondary, 6);
        VIEW_IDS.put(R.id.body, 7);
        VIEW_IDS.put(R.id.cta, 8);
    }

    public NativeAdBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private NativeAdBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order into the base: 1 (R.id.background) as the LinearLayout, 7 body, 8 the cta
        // button, 3 icon, 2 the media view, and 0 the root. Slots 4, 5 and 6 then supply primary,
        // the rating bar and secondary.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[1], (TextView) bindings[7], (AppCompatButton) bindings[8], (ImageView) bindings[3], (MediaView) bindings[2], (NativeAdView) bindings[0], (TextView) bindings[4], (RatingBar) bindings[5], (TextView) bindings[6]);
        this.nativeAdView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last, after the tag is set, so the first rebind request sees a fully built
        // binding with dirtyFlags at 1.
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
            // True from construction until executeBindings clears the flag; both -1 and 1 count as
            // pending.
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
