/*
 * Maps a layout resource ID and an inflated root view to the matching generated binding object.
 * The static layoutIds table turns each of 32 known layout IDs into an index from 1 to 32, and
 * getDataBinder switches on that index. It checks that the root view's tag names the expected
 * layout and then returns the binding for that layout. Unknown IDs give null, while a known ID
 * with a missing or wrong tag throws. Most bindings are built by their own constructors, but four
 * cases collect the views, attach the binding to the root and schedule a first rebind here.
 */
package com.zaltano.admobmediationad;

import binding.LayoutBinderMapper;
import binding.LayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.TextUtil;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import bindings.AdNativeBannerAds6BindingImpl;
import bindings.AdNativeBannerAds7BindingImpl;
import bindings.AdNativeBannerAds8BindingImpl;
import bindings.AdNativeBannerAds9BindingImpl;
import bindings.AdUnitQurekaAdsBindingImpl;
import bindings.AdUnitQurekaNativebannerAdsBindingImpl;
import bindings.AdUnitQurekabannerAdsBindingImpl;
import bindings.AdmanageTemplateBindingImpl;
import bindings.AdNativeAds10BindingImpl;
import bindings.AdNativeAds11BindingImpl;
import bindings.AdNativeAds12BindingImpl;
import bindings.AdNativeAds13BindingImpl;
import bindings.AdNativeAds14BindingImpl;
import bindings.AdNativeAds15BindingImpl;
import bindings.AdNativeAds16BindingImpl;
import bindings.AdNativeAds1BindingImpl;
import bindings.AdNativeAds2BindingImpl;
import bindings.AdNativeAds3BindingImpl;
import bindings.AdNativeAds4BindingImpl;
import bindings.AdNativeAds5BindingImpl;
import bindings.AdNativeAds6BindingImpl;
import bindings.AdNativeAds7BindingImpl;
import bindings.AdNativeAds8BindingImpl;
import bindings.AdNativeAds9BindingImpl;
import bindings.AdNativeBannerAds10BindingImpl;
import bindings.AdNativeBannerAds11BindingImpl;
import bindings.AdNativeBannerAds12BindingImpl;
import bindings.AdNativeBannerAds1BindingImpl;
import bindings.AdNativeBannerAds2BindingImpl;
import bindings.AdNativeBannerAds3BindingImpl;
import bindings.AdNativeBannerAds4BindingImpl;
import bindings.AdNativeBannerAds5BindingImpl;

/**
 * Holds no instance state; all lookups go through the static layoutIds table, which is filled when
 * the class loads.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {
    /**
     * Builds a fresh list on each call, sized for and holding only the androidx base-adapters
     * mapper.
     */
    @Override
    public final List createBinderMappers() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null when the layout ID is not in the table, without reading the view's tag. For a
     * known ID the tag must equal layout/<name>_0 for that layout; because equals is called on the
     * constant, a non-string tag fails the check instead of causing a cast error.
     */
    @Override
    public final LayoutBinding getDataBinder(View view, int layoutResId) {
        // SparseIntArray.get returns 0 for a missing key, and no layout maps to 0, so 0 means
        // unknown. Example: 2131492905 gives 1, the ad_native_ads1 case.
        int i = layoutIds.get(layoutResId);
        // The tag is read only for layouts that are in the table.
        if (i > 0) {
            Object tag = view.getTag();
            // A known layout with no tag cannot be checked, so this throws RuntimeException rather
            // than IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases follow the order of the layout names as strings, so ad_native_ads10 to
            // ad_native_ads16 take indices 2 to 8, between ad_native_ads1 at 1 and ad_native_ads2
            // at 9.
            switch (i) {
                case 1: {
                    // The expected tag is layout/ followed by the layout name and _0; any other
                    // value, including a different suffix, falls through to the exception.
                    if ("layout/ad_native_ads1_0".equals(tag)) {
                        return new AdNativeAds1BindingImpl(view);
                    }
                    // The received tag is appended to the message, so the mismatch shows in the
                    // log.
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads1 is invalid. Received: ", tag));
                }
                case 2: {
                    // Index 2 is ad_native_ads10, not ad_native_ads2, because of the string
                    // ordering of names.
                    if ("layout/ad_native_ads10_0".equals(tag)) {
                        return new AdNativeAds10BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads10 is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/ad_native_ads11_0".equals(tag)) {
                        return new AdNativeAds11BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads11 is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/ad_native_ads12_0".equals(tag)) {
                        return new AdNativeAds12BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads12 is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/ad_native_ads13_0".equals(tag)) {
                        return new AdNativeAds13BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads13 is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/ad_native_ads14_0".equals(tag)) {
                        return new AdNativeAds14BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads14 is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/ad_native_ads15_0".equals(tag)) {
                        return new AdNativeAds15BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads15 is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/ad_native_ads16_0".equals(tag)) {
                        return new AdNativeAds16BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads16 is invalid. Received: ", tag));
                }
                case 9: {
                    // Index 9 is where ad_native_ads2 lands, after the seven two-digit native
                    // layouts.
                    if ("layout/ad_native_ads2_0".equals(tag)) {
                        return new AdNativeAds2BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads2 is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/ad_native_ads3_0".equals(tag)) {
                        return new AdNativeAds3BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads3 is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/ad_native_ads4_0".equals(tag)) {
                        return new AdNativeAds4BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads4 is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/ad_native_ads5_0".equals(tag)) {
                        return new AdNativeAds5BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads5 is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/ad_native_ads6_0".equals(tag)) {
                        return new AdNativeAds6BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads6 is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/ad_native_ads7_0".equals(tag)) {
                        return new AdNativeAds7BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads7 is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/ad_native_ads8_0".equals(tag)) {
                        return new AdNativeAds8BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads8 is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/ad_native_ads9_0".equals(tag)) {
                        return new AdNativeAds9BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_ads9 is invalid. Received: ", tag));
                }
                case 17: {
                    // Indices 17 to 28 hold the native banner layouts, again in string order, so
                    // banner_ads10 to banner_ads12 come right after banner_ads1.
                    if ("layout/ad_native_banner_ads1_0".equals(tag)) {
                        return new AdNativeBannerAds1BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads1 is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/ad_native_banner_ads10_0".equals(tag)) {
                        return new AdNativeBannerAds10BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads10 is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/ad_native_banner_ads11_0".equals(tag)) {
                        return new AdNativeBannerAds11BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads11 is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/ad_native_banner_ads12_0".equals(tag)) {
                        return new AdNativeBannerAds12BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads12 is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/ad_native_banner_ads2_0".equals(tag)) {
                        return new AdNativeBannerAds2BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads2 is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/ad_native_banner_ads3_0".equals(tag)) {
                        return new AdNativeBannerAds3BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads3 is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/ad_native_banner_ads4_0".equals(tag)) {
                        return new AdNativeBannerAds4BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads4 is invalid. Received: ", tag));
                }
                case 24: {
                    if ("layout/ad_native_banner_ads5_0".equals(tag)) {
                        return new AdNativeBannerAds5BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads5 is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/ad_native_banner_ads6_0".equals(tag)) {
                        return new AdNativeBannerAds6BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads6 is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/ad_native_banner_ads7_0".equals(tag)) {
                        return new AdNativeBannerAds7BindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads7 is invalid. Received: ", tag));
                }
                // Cases 27 to 30 build the binding in place instead of calling a single-argument
                // constructor.
                case 27: {
                    if ("layout/ad_native_banner_ads8_0".equals(tag)) {
                        Object viewIds = AdNativeBannerAds8BindingImpl.viewIds;
                        // Gathers 9 views from the tree into an array using the binding's viewIds
                        // table; index 0 is the view the binding keeps as adView.
                        Object[] views = LayoutBinding.collectViews(view, 9, AdNativeBannerAds8BindingImpl.viewIds);
                        ConstraintLayout layout = (ConstraintLayout) views[1];
                        TextView textView1 = (TextView) views[2];
                        TextView textView2 = (TextView) views[7];
                        AppCompatButton button = (AppCompatButton) views[8];
                        ShapeableImageView imageView = (ShapeableImageView) views[3];
                        // Index 0 is cast to NativeAdView, so this layout's root must be that type
                        // or the cast throws ClassCastException.
                        NativeAdView adView = (NativeAdView) views[0];
                        TextView textView3 = (TextView) views[4];
                        RatingBar ratingBar = (RatingBar) views[6];
                        TextView textView4 = (TextView) views[5];
                        // Built from the inflated root and the NativeAdView taken from index 0.
                        AdNativeBannerAds8BindingImpl binding = new AdNativeBannerAds8BindingImpl(view, adView, 0);
                        // Every bit is marked dirty while the binding is wired up; the flags are
                        // narrowed to 1 under the lock before the rebind is scheduled.
                        binding.dirtyFlags = -1L;
                        // Clears the tag of the view held as adView, the one at index 0 of the
                        // collected array.
                        binding.adView.setTag(null);
                        // Stores the binding on the root view under a fixed tag key, separate from
                        // the plain tag that held the layout string.
                        view.setTag(2131296491, binding);
                        // The dirty flags are written while holding the binding's own monitor.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        // The first pass that pushes values into the views is scheduled here, not
                        // run here.
                        binding.scheduleRebind();
                        // The binding is returned only after it is stored on the view and its
                        // first rebind is scheduled.
                        return binding;
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads8 is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/ad_native_banner_ads9_0".equals(tag)) {
                        Object viewIds = AdNativeBannerAds9BindingImpl.viewIds;
                        // Same steps as the ad_native_banner_ads8 case, but this layout's viewIds
                        // order differs, so the NativeAdView sits again at index 0 while the other
                        // widgets sit at other indices.
                        Object[] views = LayoutBinding.collectViews(view, 9, AdNativeBannerAds9BindingImpl.viewIds);
                        TextView textView1 = (TextView) views[8];
                        TextView textView2 = (TextView) views[6];
                        AppCompatButton button = (AppCompatButton) views[7];
                        ShapeableImageView imageView = (ShapeableImageView) views[1];
                        LinearLayoutCompat compat = (LinearLayoutCompat) views[3];
                        NativeAdView adView = (NativeAdView) views[0];
                        TextView textView3 = (TextView) views[2];
                        RatingBar ratingBar = (RatingBar) views[5];
                        TextView textView4 = (TextView) views[4];
                        // Unlike case 27, this constructor takes only the root and the
                        // NativeAdView.
                        AdNativeBannerAds9BindingImpl binding = new AdNativeBannerAds9BindingImpl(view, adView);
                        binding.dirtyFlags = -1L;
                        binding.adView.setTag(null);
                        view.setTag(2131296491, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.scheduleRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_native_banner_ads9 is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/ad_unit_qureka_ads_0".equals(tag)) {
                        Object viewIds = AdUnitQurekaAdsBindingImpl.viewIds;
                        // Collects 8 views; here the root at index 0 is a ConstraintLayout, which
                        // the binding holds as rootLayout.
                        Object[] views = LayoutBinding.collectViews(view, 8, AdUnitQurekaAdsBindingImpl.viewIds);
                        TextView textView1 = (TextView) views[1];
                        TextView textView2 = (TextView) views[6];
                        ImageView imageView = (ImageView) views[3];
                        ShapeableImageView shapeableImageView = (ShapeableImageView) views[2];
                        LinearLayout layout = (LinearLayout) views[4];
                        AppCompatButton button = (AppCompatButton) views[7];
                        TextView textView3 = (TextView) views[5];
                        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                        // This binding receives six of the collected views directly, so their
                        // array indices must match the layout's viewIds order.
                        AdUnitQurekaAdsBindingImpl binding = new AdUnitQurekaAdsBindingImpl(view, textView2, imageView, shapeableImageView, button, textView3, rootLayout);
                        binding.dirtyFlags = -1L;
                        // The tag of rootLayout is cleared, as the NativeAdView's is in the native
                        // banner cases.
                        binding.rootLayout.setTag(null);
                        view.setTag(2131296491, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.scheduleRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_unit_qureka_ads is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/ad_unit_qureka_nativebanner_ads_0".equals(tag)) {
                        Object viewIds = AdUnitQurekaNativebannerAdsBindingImpl.viewIds;
                        // Collects 7 views, one fewer than the previous layout, with the
                        // ConstraintLayout root again at index 0.
                        Object[] views = LayoutBinding.collectViews(view, 7, AdUnitQurekaNativebannerAdsBindingImpl.viewIds);
                        TextView textView1 = (TextView) views[3];
                        TextView textView2 = (TextView) views[5];
                        ImageView imageView = (ImageView) views[1];
                        LinearLayout layout = (LinearLayout) views[2];
                        AppCompatButton button = (AppCompatButton) views[6];
                        TextView textView3 = (TextView) views[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                        // Five of the collected views go to the constructor together with the root
                        // view.
                        AdUnitQurekaNativebannerAdsBindingImpl binding = new AdUnitQurekaNativebannerAdsBindingImpl(view, textView2, imageView, button, textView3, rootLayout);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131296491, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.scheduleRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_unit_qureka_nativebanner_ads is invalid. Received: ", tag));
                }
                case 31: {
                    if ("layout/ad_unit_qurekabanner_ads_0".equals(tag)) {
                        // The two remaining layouts go back to single-argument constructors.
                        return new AdUnitQurekabannerAdsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for ad_unit_qurekabanner_ads is invalid. Received: ", tag));
                }
                case 32: {
                    if ("layout/admanage_template_0".equals(tag)) {
                        return new AdmanageTemplateBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextUtil.concat("The tag for admanage_template is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the ID is not in layoutIds, because every case either returns or
        // throws.
        return null;
    }

    /**
     * Sized for the 32 entries added below; a layout missing here is treated as unknown by
     * getDataBinder.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(32);

    static {
        // Layout resource IDs run consecutively from 2131492905 to 2131492936 and map to 1 through
        // 32 in the same order, matching the switch cases.
        layoutIds.put(2131492905, 1);
        layoutIds.put(2131492906, 2);
        layoutIds.put(2131492907, 3);
        layoutIds.put(2131492908, 4);
        layoutIds.put(2131492909, 5);
        layoutIds.put(2131492910, 6);
        layoutIds.put(2131492911, 7);
        layoutIds.put(2131492912, 8);
        layoutIds.put(2131492913, 9);
        layoutIds.put(2131492914, 10);
        layoutIds.put(2131492915, 11);
        layoutIds.put(2131492916, 12);
        layoutIds.put(2131492917, 13);
        layoutIds.put(2131492918, 14);
        layoutIds.put(2131492919, 15);
        layoutIds.put(2131492920, 16);
        // 2131492921 starts the native banner group at index 17.
        layoutIds.put(2131492921, 17);
        layoutIds.put(2131492922, 18);
        layoutIds.put(2131492923, 19);
        layoutIds.put(2131492924, 20);
        layoutIds.put(2131492925, 21);
        layoutIds.put(2131492926, 22);
        layoutIds.put(2131492927, 23);
        layoutIds.put(2131492928, 24);
        layoutIds.put(2131492929, 25);
        layoutIds.put(2131492930, 26);
        layoutIds.put(2131492931, 27);
        layoutIds.put(2131492932, 28);
        // Indices 29 to 32 cover the last four layouts, which the final cases of the switch
        // handle.
        layoutIds.put(2131492933, 29);
        layoutIds.put(2131492934, 30);
        layoutIds.put(2131492935, 31);
        layoutIds.put(2131492936, 32);
    }
}
