/*
 * Binds the ad card layout inside a CardView. mapBindings finds the card at slot 0 and six
 * id-mapped views at slots 1 to 6, and the constructor passes them on by position. dirtyFlags only
 * records whether a rebind is pending, since executeBindings updates no view.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.databinding.DataBindingComponent;

public class CardBinding extends AbstractCardBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final CardView cardView;
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.media_view, 1);
        VIEW_IDS.put(R.id.toplayer, 2);
        VIEW_IDS.put(R.id.icon, 3);
        VIEW_IDS.put(R.id.primary, 4);
        VIEW_IDS.put(R.id.bodytxt, 5);
        VIEW_IDS.put(R.id.playnowbtn, 6);
    }

    public CardBinding(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the array size: slot 0 for the root plus the six slots in VIEW_IDS. A new id needs
        // a new slot and a larger count.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private CardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Traced by slot: 5 (R.id.bodytxt) becomes titleText, 4 (R.id.primary) becomes bodyText, 3
        // (R.id.icon) becomes iconImage, 1 (R.id.media_view) becomes bannerImage, and 6
        // (R.id.playnowbtn) becomes actionButton.
        super(dataBindingComponent, view, 0, (TextView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[1], (AppCompatButton) bindings[6], (TextView) bindings[4], (LinearLayout) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
        // Stores nothing and reports true for every variable id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
