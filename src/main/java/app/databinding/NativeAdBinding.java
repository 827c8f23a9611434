/*
 * Abstract base for native ad bindings that holds the layout's NativeAdView as adView. Both
 * constructors store it the same way, and the extra int argument is not read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
    public final NativeAdView adView;

    public NativeAdBinding(Object obj, View view, NativeAdView nativeAdView) {
        super(obj, view, 0);
        this.adView = nativeAdView;
    }

    public NativeAdBinding(Object obj, View view, NativeAdView nativeAdView, int i) {
        super(obj, view, 0);
        this.adView = nativeAdView;
    }
}
