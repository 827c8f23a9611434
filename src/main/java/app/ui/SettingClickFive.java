/*
 * Each click inverts the static AppSettings.suggestionsEnabled flag. It then shows the matching
 * tick or untick drawable on the activity's suggestionCheck image and commits the new value
 * through the activity's preference editor.
 */
package app.ui;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;

import app.data.AppSettings;

/**
 * Row 5 of the settings screen: flips the suggestion bar, swaps the tick icon and stores "suggestionEnable".
 */
public final class SettingClickFive implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickFive(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // The static flag decides the branch, not the icon, so the toggle always starts from the
        // current setting.
        if (AppSettings.suggestionsEnabled) {
            AppSettings.suggestionsEnabled = false;
            activity.suggestionCheck.setImageDrawable(activity.getDrawable(R.drawable.untick));
        } else {
            AppSettings.suggestionsEnabled = true;
            activity.suggestionCheck.setImageDrawable(activity.getDrawable(R.drawable.tick));
        }
        // This runs after the branch, so the stored value is the new one: a flag that was true
        // stores false.
        activity.prefEditor.putBoolean("suggestionEnable", AppSettings.suggestionsEnabled);
        activity.prefEditor.commit();
    }
}
