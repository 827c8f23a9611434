/*
 * Abstract ViewDataBinding base that forwards the binding component and root view to the
 * superclass and keeps the native ad view as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public NativeAdBaseBinding(Object bindingComponent, View root,
        NativeAdView nativeAdView) {
        // The zero tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.nativeAdView = nativeAdView;
    }
    public final NativeAdView nativeAdView;
}
