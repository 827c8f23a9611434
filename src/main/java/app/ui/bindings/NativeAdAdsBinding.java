/*
 * Binds a native ad layout whose root is a NativeAdView. mapBindings returns ten views, the root
 * at slot 0 and the nine ids of VIEW_IDS at slots 1 to 9, and the private constructor passes them
 * to AbstractNativeAdAdsBinding in its parameter order. executeBindings sets no view values;
 * dirtyFlags only tracks whether a rebind is pending.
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

public class NativeAdAdsBinding extends AbstractNativeAdAdsBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.ads, 1);
        VIEW_IDS.put(R.id.media_view, 2);
        VIEW_IDS.put(R.id.bottomlayout, 3);
        VIEW_IDS.put(R.id.icon, 4);
        VIEW_IDS.put(R.id.primary, 5);
        VIEW_IDS.put(R.id.rating_bar, 6);
        VIEW_IDS.put(R.id.secondary, 7);
        VIEW_IDS.put(R.id.body, 8);
        VIEW_IDS.put(R.id.cta, 9);
    }

    public NativeAdAdsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private NativeAdAdsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed out of numeric order to fit the base parameters: 1 (R.id.ads) and 8
        // (R.id.body) come first as TextViews, 3 becomes the LinearLayout, and root slot 0 fills
        // the NativeAdView position. A layout view of another type throws ClassCastException here.
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[3], (AppCompatButton) bindings[9], (ImageView) bindings[4], (MediaView) bindings[2], (NativeAdView) bindings[0], (TextView) bindings[5], (RatingBar) bindings[6], (TextView) bindings[7]);
        this.nativeAdView.setTag(null);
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
        // The base gets a local field count of 0, so no observable fields exist and no change ever
        // triggers a rebind.
        return false;
    }
}
