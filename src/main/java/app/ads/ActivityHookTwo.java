package app.ads;

import android.app.Activity;
import android.view.View;

import ads.init.DebouncedClickListener;

/** A tap on a Qureka card opens the Qureka link (at most once per 4 s). */
public final class ActivityHookTwo extends DebouncedClickListener {
    public final Activity activity;

    public ActivityHookTwo(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        QurekaAds.openQurekaLink(activity);
    }
}
