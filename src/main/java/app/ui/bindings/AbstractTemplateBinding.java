/*
 * Base data binding for a layout of ad containers: large and small TemplateView cards, an older
 * large and small pair, and two NativeAdLayout containers with their CardViews. Each view is
 * stored once in a final field, and the int goes to ViewDataBinding as the local field count. The
 * parameters do not follow the field order, so callers must pass views strictly by position.
 */
package app.ui.bindings;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import optimize.sdk.analytics.TemplateView;

public abstract class AbstractTemplateBinding extends ViewDataBinding {
    public final CardView cardLargeTemplate;
    public final CardView cardSmallTemplate;
    public final NativeAdLayout fbNativeAdContainer;
    public final NativeAdLayout fbNativeBannerAdContainer;
    public final CardView fbcardNative;
    public final CardView fbcardNativebanner;
    public final TemplateView myTemplateLarge;
    public final TemplateView myTemplateSmall;
    public final TemplateView oldMyTemplateLarge;
    public final TemplateView oldMyTemplateSmall;
    public final CardView oldcardLargeTemplate;
    public final CardView oldcardSmallTemplate;

    public AbstractTemplateBinding(Object obj, View view, int i, CardView cardView, CardView cardView2, CardView cardView3, NativeAdLayout nativeAdLayout, NativeAdLayout nativeAdLayout2, CardView cardView4, CardView cardView5, TemplateView templateView, TemplateView templateView2, TemplateView templateView3, TemplateView templateView4, TemplateView templateView5, CardView cardView6, CardView cardView7) {
        super(obj, view, i);
        this.cardLargeTemplate = cardView;
        // The third CardView, not the second, is the small card; TemplateBinding passes
        // R.id.cardSmallTemplate in that position. Likewise, the third TemplateView becomes
        // myTemplateSmall.
        this.cardSmallTemplate = cardView3;
        this.fbNativeAdContainer = nativeAdLayout;
        this.fbNativeBannerAdContainer = nativeAdLayout2;
        this.fbcardNative = cardView4;
        this.fbcardNativebanner = cardView5;
        this.myTemplateLarge = templateView;
        this.myTemplateSmall = templateView3;
        this.oldMyTemplateLarge = templateView4;
        this.oldMyTemplateSmall = templateView5;
        this.oldcardLargeTemplate = cardView6;
        this.oldcardSmallTemplate = cardView7;
    }
}
