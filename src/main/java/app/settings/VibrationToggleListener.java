/*
 * Flips the static AppSettings.vibrationEnabled flag on each click, shows the tick or untick icon
 * on the fragment's vibrate check to match, and saves the new value under "vibEnable".
 */
package app.settings;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

public final class VibrationToggleListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public VibrationToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (AppSettings.vibrationEnabled) {
            AppSettings.vibrationEnabled = false;
            this.fragment.vibrateCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.untick));
        } else {
            AppSettings.vibrationEnabled = true;
            this.fragment.vibrateCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.tick));
        }
        // Written after the branch, so the preference holds the flipped value; commit writes
        // synchronously.
        this.fragment.prefEditor.putBoolean("vibEnable", AppSettings.vibrationEnabled);
        this.fragment.prefEditor.commit();
    }
}
