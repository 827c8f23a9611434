/*
 * Click listener that starts WallpaperActivity from HomeActivity. The home screen is not finished
 * here, so it stays below the wallpaper screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.WallpaperActivity;

public final class OpenWallpaperClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OpenWallpaperClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivity(new Intent(homeActivity, WallpaperActivity.class));
    }
}
