/* Stand-in for the Meta Audience Network SDK (com.facebook.ads, not served here): only the members this app calls.
 * render() gives a plain view in the attributes' background colour (the stand-in's ads carry no assets). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(attributes.getBackgroundColor());
        return view;
    }
}
