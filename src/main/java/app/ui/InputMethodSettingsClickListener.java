/*
 * Click listener that opens the system input method settings with request code 99, so HomeActivity
 * can match the result when the user returns.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class InputMethodSettingsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public InputMethodSettingsClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        homeActivity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 99);
    }
}
