package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import ads.init.AdsApplication;

/**
 * Same parsing as NativeAdConfig, but for the "AdsNativeBannerDesign" key. "3,1" gives 3, and a
 * missing key gives 4. Empty or non-numeric text throws NumberFormatException.
 * AdsApplication.instance must already be set.
 */
public final class NativeBannerConfig
{
    public final Activity activity;
    public final int design;
    public final ViewGroup container;

    public NativeBannerConfig(Activity activity, ViewGroup container)
    {
        super();
        Context appContext;
        synchronized (AdsApplication.class)
        {
            appContext = AdsApplication.instance;
        }
        SharedPreferences preferences = appContext.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String nativeBannerDesign = preferences.getString("AdsNativeBannerDesign", "4");
        String key = nativeBannerDesign.split(",")[0];
        int designValue = Integer.parseInt(key);
        this.design = designValue;
        this.activity = activity;
        this.container = container;
    }
}
