package app.ads;

import android.app.Activity;

import app.ui.BaseClickListener;

/**
 * Click handler that opens the stored promo link from the given activity.
 */
final class OpenLinkAction extends BaseClickListener {
    private final Activity activity;

    OpenLinkAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        QurekaAds.openQurekaLink(activity);
    }
}
