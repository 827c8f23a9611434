/*
 * Each click inverts the static AppSettings.soundEnabled flag. It then shows the matching tick or
 * untick drawable on the activity's soundKeyCheck image and commits the new value through the
 * activity's preference editor.
 */
package app.ui;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;

import app.data.AppSettings;

/**
 * Row 4 of the settings screen: flips the key sound, swaps the tick icon and stores "soundEnable".
 */
public final class SettingClickFour implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickFour(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // The static flag decides the branch, not the icon, so the toggle always starts from the
        // current setting.
        if (AppSettings.soundEnabled) {
            AppSettings.soundEnabled = false;
            activity.soundKeyCheck.setImageDrawable(activity.getDrawable(R.drawable.untick));
        } else {
            AppSettings.soundEnabled = true;
            activity.soundKeyCheck.setImageDrawable(activity.getDrawable(R.drawable.tick));
        }
        // This runs after the branch, so the stored value is the new one: a flag that was true
        // stores false.
        activity.prefEditor.putBoolean("soundEnable", AppSettings.soundEnabled);
        activity.prefEditor.commit();
    }
}
