/*
 * Click listener that keeps the activity it was built with; each onDebouncedClick passes that
 * activity to the static link-opening ad helper.
 */
package app.ads;

import android.app.Activity;

import android.view.View;

import ads.init.DebouncedClickListener;

public final class ActivityAdTask extends DebouncedClickListener
{
    public final Activity activity;

    public ActivityAdTask(Activity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View v)
    {
        Activity activity = this.activity;
        QurekaAds.openQurekaLink(activity);
    }
}
