/*
 * Click handler that sends each debounced click to QurekaAdsHelper.openQurekaLink with the
 * activity given at construction.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import ads.init.DebouncedClickListener;

public class BannerClickListener extends DebouncedClickListener {

    public final Activity activity;

    public BannerClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(final View v) {
        QurekaAdsHelper.openQurekaLink(activity);
    }
}
