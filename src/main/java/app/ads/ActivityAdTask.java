package app.ads;

import android.app.Activity;

import app.core.BaseTask;

/**
 * Holds the activity from construction until execute passes it to the link opener.
 */
public final class ActivityAdTask extends BaseTask
{
    public final Activity activity;

    public ActivityAdTask(Activity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        Activity activity = this.activity;
        QurekaAds.openQurekaLink(activity);
    }
}
