package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the Qureka card layout (ad_unit_qureka_ads). The arguments come in the order the
 * generated NativeAdSimpleBindingImpl passes them; the whole card (rootLayout) is also the second
 * click target.
 */
public abstract class NativeAdSimpleBinding extends ViewDataBinding {
    public final TextView adSubtitle;
    public final ImageView adImage;
    public final ShapeableImageView imageView1;
    public final AppCompatButton adClick1;
    public final TextView textTitle;
    public final ConstraintLayout adClick2;
    public final ConstraintLayout rootLayout;

    public NativeAdSimpleBinding(Object bindingComponent, View root, TextView adSubtitle, ImageView adImage,
            ShapeableImageView imageView1, AppCompatButton adClick1, TextView textTitle, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.adSubtitle = adSubtitle;
        this.adImage = adImage;
        this.imageView1 = imageView1;
        this.adClick1 = adClick1;
        this.textTitle = textTitle;
        this.adClick2 = rootLayout;
        this.rootLayout = rootLayout;
    }
}
