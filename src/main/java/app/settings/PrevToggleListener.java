/*
 * Flips the static AppSettings.previewEnabled flag on each click, shows the tick or untick icon on
 * the fragment's popup key check to match, and saves the value under "prevEnable".
 */
package app.settings;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

public final class PrevToggleListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public PrevToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (AppSettings.previewEnabled) {
            AppSettings.previewEnabled = false;
            this.fragment.popupKeyCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.untick));
        } else {
            AppSettings.previewEnabled = true;
            this.fragment.popupKeyCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.tick));
        }
        // Saved after the branch, so the stored value is the new state; commit writes
        // synchronously.
        this.fragment.prefEditor.putBoolean("prevEnable", AppSettings.previewEnabled);
        this.fragment.prefEditor.commit();
    }
}
