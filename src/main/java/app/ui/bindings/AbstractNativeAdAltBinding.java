/*
 * Base data binding for a native ad layout without a MediaView. It exposes the NativeAdView as a
 * final field, and its int argument reaches ViewDataBinding as the local field count, which
 * NativeAdAltBinding sets to 0.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdAltBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public AbstractNativeAdAltBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, TextView textView2, AppCompatButton appCompatButton, ImageView imageView, NativeAdView nativeAdView2, TextView textView3, RatingBar ratingBar, TextView textView4) {
        super(obj, view, i);
        this.nativeAdView = nativeAdView2;
    }
}
