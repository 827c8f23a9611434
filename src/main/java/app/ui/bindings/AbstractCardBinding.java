/*
 * Base data binding for an ad card layout that exposes two TextViews, two ImageViews and an action
 * button. Fields are filled by argument position: the first TextView goes to titleText and the
 * second to bodyText, the first ImageView to iconImage and the second to bannerImage.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ImageView bannerImage;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final TextView titleText;

    public AbstractCardBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, AppCompatButton appCompatButton, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.bannerImage = imageView2;
        this.actionButton = appCompatButton;
        this.bodyText = textView2;
    }
}
