/*
 * Base data binding for a native ad layout that includes a ConstraintLayout, a LinearLayout and a
 * MediaView. It exposes the NativeAdView as a final field set once here, and the int argument
 * reaches ViewDataBinding as its local field count.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdFullBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public AbstractNativeAdFullBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout, TextView textView2, AppCompatButton appCompatButton, LinearLayout linearLayout, ImageView imageView, MediaView mediaView, NativeAdView nativeAdView2, TextView textView3, RatingBar ratingBar, TextView textView4) {
        super(obj, view, i);
        this.nativeAdView = nativeAdView2;
    }
}
