/*
 * Settings-screen click handler that flips the auto-capitalize flag, a static field in AppSettings
 * that other code shares. The autoCapitalizeCheck icon shows tick when the flag is on and untick
 * when it is off. The new value is saved under "capsEnable" through the activity's editor.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;

import app.data.AppSettings;

public final class ToggleClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ToggleClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean wasEnabled = AppSettings.autoCapitalizeEnabled;
        SettingActivity activity = this.activity;
        if (wasEnabled) {
            AppSettings.autoCapitalizeEnabled = false;
            ImageView imageView = activity.autoCapitalizeCheck;
            imageView.setImageDrawable(activity.getDrawable(R.drawable.untick));
        } else {
            AppSettings.autoCapitalizeEnabled = true;
            ImageView imageView = activity.autoCapitalizeCheck;
            imageView.setImageDrawable(activity.getDrawable(R.drawable.tick));
        }
        // The static flag changes first, and commit then writes it synchronously; for example,
        // false becomes true, the icon shows tick, and true is stored.
        activity.prefEditor.putBoolean("capsEnable", AppSettings.autoCapitalizeEnabled);
        activity.prefEditor.commit();
    }
}
