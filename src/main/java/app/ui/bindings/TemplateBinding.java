/*
 * Binds a layout of ad template containers rooted in a LinearLayout. mapBindings returns fifteen
 * views: the root at slot 0 and fourteen id-mapped cards, TemplateViews and NativeAdLayouts. The
 * private constructor passes these by position to AbstractTemplateBinding and keeps the root as
 * rootLayout. executeBindings updates no view; dirtyFlags only records a pending rebind.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;
import optimize.sdk.analytics.TemplateView;

public class TemplateBinding extends AbstractTemplateBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.cardSmallTemplate, 1);
        VIEW_IDS.put(R.id.my_template_small, 2);
        VIEW_IDS.put(R.id.oldcardSmallTemplate, 3);
        VIEW_IDS.put(R.id.old_my_template_small, 4);
        VIEW_IDS.put(R.id.cardLargeTemplate, 5);
        VIEW_IDS.put(R.id.my_template_large, 6);
        VIEW_IDS.put(R.id.oldcardLargeTemplate, 7);
        VIEW_IDS.put(R.id.old_my_template_large, 8);
        VIEW_IDS.put(R.id.fbcard_native, 9);
        VIEW_IDS.put(R.id.fb_native_ad_container, 10);
        VIEW_IDS.put(R.id.fbcard_nativebanner, 11);
        VIEW_IDS.put(R.id.fb_native_banner_ad_container, 12);
        VIEW_IDS.put(R.id.cardLargeTemplateCustome, 13);
        VIEW_IDS.put(R.id.my_template_large_Custome, 14);
    }

    public TemplateBinding(DataBindingComponent dataBindingComponent, View view) {
        // 15 is one more than the highest slot, 14, which belongs to
        // R.id.my_template_large_Custome.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private TemplateBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Positions traced: slot 5 is the first CardView (the large card), 13 the second, and 1
        // the third (the small card). Slots 10 and 12 are the NativeAdLayouts and 9 and 11 their
        // cards. Slots 6, 14, 2, 8 and 4 are the five TemplateViews, and 7 and 3 are the old large
        // and small cards.
        super(dataBindingComponent, view, 0, (CardView) bindings[5], (CardView) bindings[13], (CardView) bindings[1], (NativeAdLayout) bindings[10], (NativeAdLayout) bindings[12], (CardView) bindings[9], (CardView) bindings[11], (TemplateView) bindings[6], (TemplateView) bindings[14], (TemplateView) bindings[2], (TemplateView) bindings[8], (TemplateView) bindings[4], (CardView) bindings[7], (CardView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Runs after the flag is set and outside the lock, so the rebind request does not hold
        // this binding's monitor.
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
