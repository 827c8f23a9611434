/*
 * Abstract base for native ad layout bindings that holds the layout's NativeAdView as adView. The
 * three constructors behave the same way: each passes zero observable fields to ViewDataBinding
 * and stores the given view. The trailing int or Object argument is never read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {
    public final NativeAdView adView;

    public NativeAdLayoutBinding(Object obj, View view, NativeAdView nativeAdView) {
        super(obj, view, 0);
        this.adView = nativeAdView;
    }

    public NativeAdLayoutBinding(Object obj, View view, NativeAdView nativeAdView, int i) {
        super(obj, view, 0);
        this.adView = nativeAdView;
    }

    public NativeAdLayoutBinding(Object obj, View view, NativeAdView nativeAdView, Object obj2) {
        super(obj, view, 0);
        this.adView = nativeAdView;
    }
}
