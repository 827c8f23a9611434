/*
 * Click listener for the text ad's root layout. Each click delivered through onDebouncedClick
 * opens the stored link with QurekaAds.openQurekaLink, using the held activity.
 */
package app.ads;

import android.app.Activity;

import android.view.View;

import ads.init.DebouncedClickListener;

final class OpenLinkAction extends DebouncedClickListener {
    private final Activity activity;

    OpenLinkAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        QurekaAds.openQurekaLink(activity);
    }
}
