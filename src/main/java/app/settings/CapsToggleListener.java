/*
 * Flips the static AppSettings.autoCapitalizeEnabled flag on each click, shows the tick or untick
 * icon on the fragment's auto-capitalize check to match, and saves the new value under
 * "capsEnable" through the fragment's preferences editor.
 */
package app.settings;

import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.data.AppSettings;

public final class CapsToggleListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public CapsToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (AppSettings.autoCapitalizeEnabled) {
            AppSettings.autoCapitalizeEnabled = false;
            this.fragment.autoCapCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.untick));
        } else {
            AppSettings.autoCapitalizeEnabled = true;
            this.fragment.autoCapCheck.setImageDrawable(this.fragment.getActivity()
                    .getDrawable(R.drawable.tick));
        }
        // This runs after the branch, so the stored value is always the flipped one; commit writes
        // synchronously.
        this.fragment.prefEditor.putBoolean("capsEnable", AppSettings.autoCapitalizeEnabled);
        this.fragment.prefEditor.commit();
    }
}
