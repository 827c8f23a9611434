/*
 * Click listener that starts RingtoneActivity from HomeActivity. The home screen is not finished
 * here, so it stays below the ringtone screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;

public final class OpenRingtoneClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenRingtoneClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivity(new Intent(homeActivity, RingtoneActivity.class));
    }
}
