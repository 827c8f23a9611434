/*
 * Abstract base for the text-style native ad binding. It holds five views handed in by a subclass:
 * headline and body text, icon, call-to-action button and root ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdTextBinding extends ViewDataBinding {
    public final AppCompatButton ctaButton;
    public final TextView bodyView;
    public final TextView headlineView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are assigned by position: the first TextView becomes headlineView and the second
     * becomes bodyView.
     */
    public NativeAdTextBinding(Object obj, View view, TextView textView, ImageView imageView, AppCompatButton appCompatButton, TextView textView2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.headlineView = textView;
        this.iconView = imageView;
        this.ctaButton = appCompatButton;
        this.bodyView = textView2;
        this.rootLayout = constraintLayout;
    }
}
