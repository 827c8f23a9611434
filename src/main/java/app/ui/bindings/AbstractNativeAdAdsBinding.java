/*
 * Base data binding for a native ad layout with a MediaView, exposing the root NativeAdView as a
 * final field. Subclasses pass the layout's views in this constructor's parameter order, and the
 * int is ViewDataBinding's local field count.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdAdsBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public AbstractNativeAdAdsBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, AppCompatButton appCompatButton, ImageView imageView, MediaView mediaView, NativeAdView nativeAdView2, TextView textView3, RatingBar ratingBar, TextView textView4) {
        super(obj, view, i);
        this.nativeAdView = nativeAdView2;
    }
}
