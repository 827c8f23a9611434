/*
 * Click listener that starts MainActivityWithFragment from HomeActivity. The home screen is not
 * finished here, so it stays below the screen it opens.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;

public final class OpenMainFragmentClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenMainFragmentClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivity(new Intent(homeActivity, MainActivityWithFragment.class));
    }
}
