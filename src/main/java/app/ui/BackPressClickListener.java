/*
 * Click listener that makes the home screen act as if the system back button were pressed, so the
 * activity's own back handling decides what happens.
 */
package app.ui;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public BackPressClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.onBackPressed();
    }
}
