/*
 * Base data binding for a compact native ad layout. It exposes the NativeAdView as a final field
 * and forwards the int to ViewDataBinding as the local field count, which NativeAdCompactBinding
 * passes as 0.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdCompactBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;

    public AbstractNativeAdCompactBinding(Object obj, View view, int i, TextView textView, AppCompatButton appCompatButton, ImageView imageView, NativeAdView nativeAdView2, TextView textView2, RatingBar ratingBar, TextView textView3) {
        super(obj, view, i);
        this.nativeAdView = nativeAdView2;
    }
}
