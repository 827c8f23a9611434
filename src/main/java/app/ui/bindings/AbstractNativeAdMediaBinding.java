/*
 * Base data binding for a native ad layout with a MediaView but no LinearLayout. The NativeAdView
 * is exposed as a final field, and NativeAdMediaBinding passes 0 as the local field count.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdMediaBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public AbstractNativeAdMediaBinding(Object obj, View view, int i, TextView textView, AppCompatButton appCompatButton, ImageView imageView, MediaView mediaView, NativeAdView nativeAdView2, TextView textView2, RatingBar ratingBar, TextView textView3) {
        super(obj, view, i);
        this.nativeAdView = nativeAdView2;
    }
}
