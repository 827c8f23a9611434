/*
 * Settings-screen click handler that flips the key-preview flag, a static field in AppSettings
 * that other code shares. The popupKeyCheck icon shows tick when the flag is on and untick when it
 * is off. The new value is saved under "prevEnable" through the activity's editor.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;

import app.data.AppSettings;

public final class SecondToggleClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SecondToggleClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean wasEnabled = AppSettings.previewEnabled;
        SettingActivity activity = this.activity;
        if (wasEnabled) {
            AppSettings.previewEnabled = false;
            ImageView imageView = activity.popupKeyCheck;
            imageView.setImageDrawable(activity.getDrawable(R.drawable.untick));
        } else {
            AppSettings.previewEnabled = true;
            ImageView imageView = activity.popupKeyCheck;
            imageView.setImageDrawable(activity.getDrawable(R.drawable.tick));
        }
        // The static flag changes first, and commit then writes it synchronously; for example,
        // true becomes false, the icon shows untick, and false is stored.
        activity.prefEditor.putBoolean("prevEnable", AppSettings.previewEnabled);
        activity.prefEditor.commit();
    }
}
