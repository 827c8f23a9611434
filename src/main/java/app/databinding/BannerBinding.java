/*
 * Abstract binding base for the banner layout that keeps one child view, handed in by subclass
 * constructors, as rootView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    public final View rootView;

    public BannerBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        this.rootView = view2;
    }
}
