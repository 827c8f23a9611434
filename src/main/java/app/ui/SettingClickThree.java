/*
 * Each click inverts the static AppSettings.vibrationEnabled flag. It then shows the matching tick
 * or untick drawable on the activity's vibrateKeyCheck image and commits the new value through the
 * activity's preference editor.
 */
package app.ui;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;

import app.data.AppSettings;

/**
 * Row 3 of the settings screen: flips vibration on key press, swaps the tick icon and stores "vibEnable".
 */
public final class SettingClickThree implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickThree(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // The static flag decides the branch, not the icon, so the toggle always starts from the
        // current setting.
        if (AppSettings.vibrationEnabled) {
            AppSettings.vibrationEnabled = false;
            activity.vibrateKeyCheck.setImageDrawable(activity.getDrawable(R.drawable.untick));
        } else {
            AppSettings.vibrationEnabled = true;
            activity.vibrateKeyCheck.setImageDrawable(activity.getDrawable(R.drawable.tick));
        }
        // This runs after the branch, so the stored value is the new one: a flag that was true
        // stores false.
        activity.prefEditor.putBoolean("vibEnable", AppSettings.vibrationEnabled);
        activity.prefEditor.commit();
    }
}
