/*
 * Binds a native ad layout with a MediaView but no LinearLayout. mapBindings returns eight views,
 * the root NativeAdView at slot 0 and seven id-mapped views, which are passed by position to
 * AbstractNativeAdMediaBinding. executeBindings writes no view values, so the class only tracks
 * whether a rebind is pending.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class NativeAdMediaBinding extends AbstractNativeAdMediaBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.media_view, 1);
        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.primary, 3);
        VIEW_IDS.put(R.id.rating_bar, 4);
        VIEW_IDS.put(R.id.secondary, 5);
        VIEW_IDS.put(R.id.body, 6);
        VIEW_IDS.put(R.id.cta, 7);
    }

    public NativeAdMediaBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private NativeAdMediaBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: slot 6 (body) is the first TextView, 7 (cta) the button, 2 the icon, 1 the media
        // view, and 0 the root. Slots 3, 4 and 5 then supply primary, the rating bar and
        // secondary.
        super(dataBindingComponent, view, 0, (TextView) bindings[6], (AppCompatButton) bindings[7], (ImageView) bindings[2], (MediaView) bindings[1], (NativeAdView) bindings[0], (TextView) bindings[3], (RatingBar) bindings[4], (TextView) bindings[5]);
        this.nativeAdView.setTag(null);
        // The binding is stored on the root under R.id.dataBinding, where
        // DataBindingUtil.getBinding finds it for this view.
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
        // Set before requestRebind so the scheduled pass finds the binding dirty.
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
        // No field is observed, and returning false means no change requests a rebind.
        return false;
    }
}
