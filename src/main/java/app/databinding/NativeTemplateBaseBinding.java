/*
 * Holds the views of a layout of native ad templates as final fields: two LinearLayout containers,
 * two NativeAdLayout containers, two CardView cards, thirteen nativeTemplate views and nine
 * nativeBannerTemplate views. The class is abstract. A subclass maps the layout's views and passes
 * them in, and the constructor only stores them after calling ViewDataBinding with zero observed
 * fields. It adds no binding logic of its own, so dirty tracking and rebinds belong to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import optimize.sdk.analytics.TemplateView;

public abstract class NativeTemplateBaseBinding extends ViewDataBinding {

  /**
   * Containers for the card group and the banner group, which NativeTemplatesBinding fills from
   * slots 11 and 1.
   */
  public final LinearLayout nativeCardContainer;
  public final LinearLayout nativeBannerCardContainer;
  /**
   * NativeTemplatesBinding fills these from slots 26 and 28, and the two CardView fields from
   * slots 25 and 27.
   */
  public final NativeAdLayout fbNativeAdContainer;
  public final NativeAdLayout fbNativeBannerAdContainer;
  public final CardView fbNativeCard;
  public final CardView fbNativeBannerCard;
  /**
   * Thirteen template views. They are numbered 1 to 13 but declared in the order 1, 10 to 13, then
   * 2 to 9.
   */
  public final TemplateView nativeTemplate1;
  public final TemplateView nativeTemplate10;
  public final TemplateView nativeTemplate11;
  public final TemplateView nativeTemplate12;
  public final TemplateView nativeTemplate13;
  public final TemplateView nativeTemplate2;
  public final TemplateView nativeTemplate3;
  public final TemplateView nativeTemplate4;
  public final TemplateView nativeTemplate5;
  public final TemplateView nativeTemplate6;
  public final TemplateView nativeTemplate7;
  public final TemplateView nativeTemplate8;
  public final TemplateView nativeTemplate9;
  /**
   * Nine banner template views, declared in plain numeric order from 1 to 9.
   */
  public final TemplateView nativeBannerTemplate1;
  public final TemplateView nativeBannerTemplate2;
  public final TemplateView nativeBannerTemplate3;
  public final TemplateView nativeBannerTemplate4;
  public final TemplateView nativeBannerTemplate5;
  public final TemplateView nativeBannerTemplate6;
  public final TemplateView nativeBannerTemplate7;
  public final TemplateView nativeBannerTemplate8;
  public final TemplateView nativeBannerTemplate9;

  /**
   * Parameters follow the field declaration order, so nativeTemplate10 comes second. Because every
   * template view has the same TemplateView type, passing them in numeric order would still
   * compile but would attach each field to the wrong view.
   */
  public NativeTemplateBaseBinding(Object bindingComponent, View root,
        LinearLayout nativeCardContainer, LinearLayout nativeBannerCardContainer,
        NativeAdLayout fbNativeAdContainer, NativeAdLayout fbNativeBannerAdContainer,
        CardView fbNativeCard, CardView fbNativeBannerCard,
        TemplateView nativeTemplate1, TemplateView nativeTemplate10,
        TemplateView nativeTemplate11, TemplateView nativeTemplate12,
        TemplateView nativeTemplate13, TemplateView nativeTemplate2,
        TemplateView nativeTemplate3, TemplateView nativeTemplate4,
        TemplateView nativeTemplate5, TemplateView nativeTemplate6,
        TemplateView nativeTemplate7, TemplateView nativeTemplate8,
        TemplateView nativeTemplate9, TemplateView nativeBannerTemplate1,
        TemplateView nativeBannerTemplate2, TemplateView nativeBannerTemplate3,
        TemplateView nativeBannerTemplate4, TemplateView nativeBannerTemplate5,
        TemplateView nativeBannerTemplate6, TemplateView nativeBannerTemplate7,
        TemplateView nativeBannerTemplate8, TemplateView nativeBannerTemplate9) {
    // The 0 tells ViewDataBinding there are no observable fields to track. This matches the
    // subclass's onFieldChange, which never reports a change.
    super(bindingComponent, root, 0);
    this.nativeCardContainer = nativeCardContainer;
    this.nativeBannerCardContainer = nativeBannerCardContainer;
    this.fbNativeAdContainer = fbNativeAdContainer;
    this.fbNativeBannerAdContainer = fbNativeBannerAdContainer;
    this.fbNativeCard = fbNativeCard;
    this.fbNativeBannerCard = fbNativeBannerCard;
    this.nativeTemplate1 = nativeTemplate1;
    this.nativeTemplate10 = nativeTemplate10;
    this.nativeTemplate11 = nativeTemplate11;
    this.nativeTemplate12 = nativeTemplate12;
    this.nativeTemplate13 = nativeTemplate13;
    this.nativeTemplate2 = nativeTemplate2;
    this.nativeTemplate3 = nativeTemplate3;
    this.nativeTemplate4 = nativeTemplate4;
    this.nativeTemplate5 = nativeTemplate5;
    this.nativeTemplate6 = nativeTemplate6;
    this.nativeTemplate7 = nativeTemplate7;
    this.nativeTemplate8 = nativeTemplate8;
    this.nativeTemplate9 = nativeTemplate9;
    this.nativeBannerTemplate1 = nativeBannerTemplate1;
    this.nativeBannerTemplate2 = nativeBannerTemplate2;
    this.nativeBannerTemplate3 = nativeBannerTemplate3;
    this.nativeBannerTemplate4 = nativeBannerTemplate4;
    this.nativeBannerTemplate5 = nativeBannerTemplate5;
    this.nativeBannerTemplate6 = nativeBannerTemplate6;
    this.nativeBannerTemplate7 = nativeBannerTemplate7;
    this.nativeBannerTemplate8 = nativeBannerTemplate8;
    this.nativeBannerTemplate9 = nativeBannerTemplate9;
  }
}
