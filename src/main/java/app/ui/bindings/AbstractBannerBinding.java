/*
 * Base data binding for a banner layout that exposes its ImageView; the int is passed to
 * ViewDataBinding as the local field count.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBannerBinding extends ViewDataBinding {
    public final ImageView bannerImage;

    public AbstractBannerBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.bannerImage = imageView;
    }
}
