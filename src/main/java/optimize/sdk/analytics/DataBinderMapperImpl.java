/*
 * Turns an inflated native ad or banner layout into its binding object for the data binding
 * library. A layout resource id is first mapped through a static table to a small code. A code
 * above zero picks one switch case, which checks the root view's tag and constructs the matching
 * binding class. getLayoutId works in the other direction, from a tag string through R.layout
 * reflection to an id, and accepts only ids found in the same table. Unknown layouts give null or
 * 0, and collectDependencies adds the base adapters mapper for the caller to consult as well.
 */
package optimize.sdk.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import text.StringFormats;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AdmobMediumCardBinding;
import app.databinding.BannerBindingImpl;
import app.databinding.NativeAdCardBindingImpl;
import app.databinding.NativeAdCompactBinding;
import app.databinding.NativeAdCustomBinding;
import app.databinding.NativeAdDetailsBinding;
import app.databinding.NativeAdFullBindingImpl;
import app.databinding.NativeAdGuidelineBindingImpl;
import app.databinding.NativeAdIconBinding;
import app.databinding.NativeAdIconCtaBinding;
import app.databinding.NativeAdIconLayoutBinding;
import app.databinding.NativeAdIconTagBinding;
import app.databinding.NativeAdLargeBinding;
import app.databinding.NativeAdMedBinding;
import app.databinding.NativeAdMediaBinding;
import app.databinding.NativeAdMediaBindingImpl;
import app.databinding.NativeAdMediaRatingBinding;
import app.databinding.NativeAdMediumBinding;
import app.databinding.NativeAdMedlayoutAltBinding;
import app.databinding.NativeAdMedlayoutBinding;
import app.databinding.NativeAdNoMediaBinding;
import app.databinding.NativeAdPlainBinding;
import app.databinding.NativeAdPrimaryBinding;
import app.databinding.NativeAdRatingBindingImpl;
import app.databinding.NativeAdSimpleBindingImpl;
import app.databinding.NativeAdSimpleIconBinding;
import app.databinding.NativeAdSmallBinding;
import app.databinding.NativeAdTextBindingImpl;
import app.databinding.NativeTemplatesBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 29 follow the layout names in string order, so ad_native_ads10 gets 2 while
   * ad_native_ads2 gets 6. Zero is never a code because the table answers 0 for an unknown id. A
   * new layout needs its own positive code, a table entry and a switch case.
   */
  private static final int LAYOUT_ADNATIVEADS1 = 1;

  private static final int LAYOUT_ADNATIVEADS10 = 2;

  private static final int LAYOUT_ADNATIVEADS11 = 3;

  private static final int LAYOUT_ADNATIVEADS12 = 4;

  private static final int LAYOUT_ADNATIVEADS13 = 5;

  private static final int LAYOUT_ADNATIVEADS2 = 6;

  private static final int LAYOUT_ADNATIVEADS3 = 7;

  private static final int LAYOUT_ADNATIVEADS4 = 8;

  private static final int LAYOUT_ADNATIVEADS5 = 9;

  private static final int LAYOUT_ADNATIVEADS6 = 10;

  private static final int LAYOUT_ADNATIVEADS7 = 11;

  private static final int LAYOUT_ADNATIVEADS8 = 12;

  private static final int LAYOUT_ADNATIVEADS9 = 13;

  private static final int LAYOUT_ADNATIVEBANNERADS1 = 14;

  private static final int LAYOUT_ADNATIVEBANNERADS10 = 15;

  private static final int LAYOUT_ADNATIVEBANNERADS2 = 16;

  private static final int LAYOUT_ADNATIVEBANNERADS3 = 17;

  private static final int LAYOUT_ADNATIVEBANNERADS4 = 18;

  private static final int LAYOUT_ADNATIVEBANNERADS5 = 19;

  private static final int LAYOUT_ADNATIVEBANNERADS6 = 20;

  private static final int LAYOUT_ADNATIVEBANNERADS7 = 21;

  private static final int LAYOUT_ADNATIVEBANNERADS8 = 22;

  private static final int LAYOUT_ADNATIVEBANNERADS9 = 23;

  private static final int LAYOUT_ADUNITADMOBMEDCUSTOME = 24;

  private static final int LAYOUT_ADUNITQUREKAADS = 25;

  private static final int LAYOUT_ADUNITQUREKANATIVEBANNERADS = 26;

  private static final int LAYOUT_ADUNITQUREKABANNERADS = 27;

  private static final int LAYOUT_ADSCONTAINERCUSTOME = 28;

  private static final int LAYOUT_ADSMANAGETEMPLATE = 29;

  /**
   * Maps R.layout ids to the codes above; the initial capacity of 29 matches the entries put
   * below. SparseIntArray.get returns 0 for a missing key, which is how the methods here tell
   * apart the layouts this mapper doesn't bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once when the class loads, before any getDataBinder or getLayoutId call reads the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads1, LAYOUT_ADNATIVEADS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads10, LAYOUT_ADNATIVEADS10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads11, LAYOUT_ADNATIVEADS11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads12, LAYOUT_ADNATIVEADS12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads13, LAYOUT_ADNATIVEADS13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads2, LAYOUT_ADNATIVEADS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads3, LAYOUT_ADNATIVEADS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads4, LAYOUT_ADNATIVEADS4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads5, LAYOUT_ADNATIVEADS5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads6, LAYOUT_ADNATIVEADS6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads7, LAYOUT_ADNATIVEADS7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads8, LAYOUT_ADNATIVEADS8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_ads9, LAYOUT_ADNATIVEADS9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads1, LAYOUT_ADNATIVEBANNERADS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads10, LAYOUT_ADNATIVEBANNERADS10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads2, LAYOUT_ADNATIVEBANNERADS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads3, LAYOUT_ADNATIVEBANNERADS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads4, LAYOUT_ADNATIVEBANNERADS4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads5, LAYOUT_ADNATIVEBANNERADS5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads6, LAYOUT_ADNATIVEBANNERADS6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads7, LAYOUT_ADNATIVEBANNERADS7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads8, LAYOUT_ADNATIVEBANNERADS8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_native_banner_ads9, LAYOUT_ADNATIVEBANNERADS9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unit_admob_med_custome, LAYOUT_ADUNITADMOBMEDCUSTOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unit_qureka_ads, LAYOUT_ADUNITQUREKAADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unit_qureka_nativebanner_ads, LAYOUT_ADUNITQUREKANATIVEBANNERADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_unit_qurekabanner_ads, LAYOUT_ADUNITQUREKABANNERADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_container_custome, LAYOUT_ADSCONTAINERCUSTOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_manage_template, LAYOUT_ADSMANAGETEMPLATE);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.ad_native_ads3 gives
   * code 7, and the LAYOUT_ADNATIVEADS3 case requires the tag "layout/ad_native_ads3_0" and
   * returns a NativeAdSmallBinding. An id not in the table skips the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a missing root tag throws RuntimeException; for an unmapped layout
      // the tag is never read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0" for its own layout name, and
      // otherwise throws IllegalArgumentException carrying the received tag. The binding class
      // names don't follow the layout names, so each pairing must be read from its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ADNATIVEADS1: {
          // equals is called on the literal, so a tag that isn't a String simply fails the match
          // and reaches the throw.
          if ("layout/ad_native_ads1_0".equals(tag)) {
            return new NativeAdLargeBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads1 is invalid. Received: ", tag));
        }
        // Cases run in code order, so ads10 to ads13 sit right after ads1 and ahead of ads2.
        case  LAYOUT_ADNATIVEADS10: {
          if ("layout/ad_native_ads10_0".equals(tag)) {
            return new NativeAdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads10 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS11: {
          if ("layout/ad_native_ads11_0".equals(tag)) {
            return new NativeAdRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads11 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS12: {
          if ("layout/ad_native_ads12_0".equals(tag)) {
            return new NativeAdGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads12 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS13: {
          if ("layout/ad_native_ads13_0".equals(tag)) {
            return new NativeAdMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads13 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS2: {
          if ("layout/ad_native_ads2_0".equals(tag)) {
            return new NativeAdMediumBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads2 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS3: {
          if ("layout/ad_native_ads3_0".equals(tag)) {
            return new NativeAdSmallBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads3 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS4: {
          if ("layout/ad_native_ads4_0".equals(tag)) {
            return new NativeAdCompactBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads4 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS5: {
          if ("layout/ad_native_ads5_0".equals(tag)) {
            return new NativeAdCustomBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads5 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS6: {
          if ("layout/ad_native_ads6_0".equals(tag)) {
            return new NativeAdMediaBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads6 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS7: {
          if ("layout/ad_native_ads7_0".equals(tag)) {
            return new NativeAdMediaRatingBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads7 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS8: {
          if ("layout/ad_native_ads8_0".equals(tag)) {
            return new NativeAdMedlayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads8 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEADS9: {
          if ("layout/ad_native_ads9_0".equals(tag)) {
            return new NativeAdMedlayoutAltBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_ads9 is invalid. Received: ", tag));
        }
        // The banner family starts at code 14 and is ordered the same way: banner_ads10 (15) comes
        // before banner_ads2 (16).
        case  LAYOUT_ADNATIVEBANNERADS1: {
          if ("layout/ad_native_banner_ads1_0".equals(tag)) {
            return new NativeAdNoMediaBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads1 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS10: {
          if ("layout/ad_native_banner_ads10_0".equals(tag)) {
            return new NativeAdIconLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads10 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS2: {
          if ("layout/ad_native_banner_ads2_0".equals(tag)) {
            return new NativeAdPrimaryBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads2 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS3: {
          if ("layout/ad_native_banner_ads3_0".equals(tag)) {
            return new NativeAdSimpleIconBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads3 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS4: {
          if ("layout/ad_native_banner_ads4_0".equals(tag)) {
            return new NativeAdDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads4 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS5: {
          if ("layout/ad_native_banner_ads5_0".equals(tag)) {
            return new NativeAdIconBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads5 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS6: {
          if ("layout/ad_native_banner_ads6_0".equals(tag)) {
            return new NativeAdPlainBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads6 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS7: {
          if ("layout/ad_native_banner_ads7_0".equals(tag)) {
            return new NativeAdIconTagBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads7 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS8: {
          if ("layout/ad_native_banner_ads8_0".equals(tag)) {
            return new NativeAdIconCtaBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads8 is invalid. Received: ", tag));
        }
        case  LAYOUT_ADNATIVEBANNERADS9: {
          if ("layout/ad_native_banner_ads9_0".equals(tag)) {
            return new NativeAdMedBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_native_banner_ads9 is invalid. Received: ", tag));
        }
        // Codes 24 to 29 cover the layouts outside the two numbered families.
        case  LAYOUT_ADUNITADMOBMEDCUSTOME: {
          if ("layout/ad_unit_admob_med_custome_0".equals(tag)) {
            return new NativeAdFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_unit_admob_med_custome is invalid. Received: ", tag));
        }
        case  LAYOUT_ADUNITQUREKAADS: {
          if ("layout/ad_unit_qureka_ads_0".equals(tag)) {
            return new NativeAdSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_unit_qureka_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_ADUNITQUREKANATIVEBANNERADS: {
          if ("layout/ad_unit_qureka_nativebanner_ads_0".equals(tag)) {
            return new NativeAdTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_unit_qureka_nativebanner_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_ADUNITQUREKABANNERADS: {
          if ("layout/ad_unit_qurekabanner_ads_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ad_unit_qurekabanner_ads is invalid. Received: ", tag));
        }
        case  LAYOUT_ADSCONTAINERCUSTOME: {
          if ("layout/ads_container_custome_0".equals(tag)) {
            return new AdmobMediumCardBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ads_container_custome is invalid. Received: ", tag));
        }
        case  LAYOUT_ADSMANAGETEMPLATE: {
          if ("layout/ads_manage_template_0".equals(tag)) {
            return new NativeTemplatesBinding(component, view);
          }
          throw new IllegalArgumentException(StringFormats.format("The tag for ads_manage_template is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the table has no code for layoutId; null tells the caller that this mapper
    // doesn't bind that layout.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. An empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // For a mapped layout only the first view's tag is checked, and a missing tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built here: known and unknown layouts both return null once the tag check
    // passes.
    return null;
  }

  /** "layout/<name>_0" gives that layout's id when this mapper binds it, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag that lacks either the "layout/" prefix or the "_0" suffix. A tag
    // that passes both checks has at least 9 characters, so the substring below never ends before
    // it starts.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character prefix and the 2-character suffix, then reads the static int field
      // of that name from R.layout. Example: "layout/ad_native_ads3_0" becomes "ad_native_ads3"
      // and yields R.layout.ad_native_ads3.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // An id that exists in R.layout but has no code in the table returns 0, just like an unknown
      // name.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field, including the empty name from "layout/_0", gives 0 instead
      // of an exception.
      return 0;
    }
  }

  /** The layouts hold no variables, so "_all" (0) is the only BR name. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so that the caller can also use it for the layouts and
    // ids this mapper answers with null or 0; the list holds just that one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
