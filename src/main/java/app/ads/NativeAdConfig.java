package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import ads.init.AdsApplication;

/**
 * Reads the native design number through the application context held by
 * AdsApplication.instance, which must already be set. Only the text before the first comma is
 * parsed: "2,5" gives 2, and a missing key gives 4. An empty or non-numeric value throws
 * NumberFormatException.
 */
public final class NativeAdConfig
{
    public final Activity activity;
    public final int design;
    public final ViewGroup container;

    public NativeAdConfig(Activity activity, ViewGroup container)
    {
        super();
        Context appContext;
        synchronized (AdsApplication.class)
        {
            appContext = AdsApplication.instance;
        }
        SharedPreferences preferences = appContext.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String nativeDesign = preferences.getString("AdsNativeDesign", "4");
        String key = nativeDesign.split(",")[0];
        int designValue = Integer.parseInt(key);
        this.design = designValue;
        this.activity = activity;
        this.container = container;
    }
}
