/*
 * Click listener that starts FontsActivity from HomeActivity. The home screen is not finished
 * here, so it stays below the fonts screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.FontsActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class OpenFontsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenFontsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivity(new Intent(homeActivity, FontsActivity.class));
    }
}
