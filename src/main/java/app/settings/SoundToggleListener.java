/*
 * Click listener that flips AppSettings.soundEnabled, swaps the fragment's sound icon to match,
 * and saves the new value under "soundEnable" in shared preferences.
 */
package app.settings;

import android.view.View;

import app.data.AppSettings;
import com.ralbevio.iemoji.iphonekeyboard.R;

public final class SoundToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public final void onClick(View view) {
        if (AppSettings.soundEnabled) {
            AppSettings.soundEnabled=false;
            fragment.soundCheck.setImageDrawable(fragment.requireActivity().getDrawable(R.drawable.untick));
        } else {
            AppSettings.soundEnabled=true;
            fragment.soundCheck.setImageDrawable(fragment.requireActivity().getDrawable(R.drawable.tick));

        }
        // Uses prefEditor from SettingsFragment.onCreateView; commit writes synchronously, so a
        // click while enabled has stored false before onClick returns.
        fragment.prefEditor.putBoolean("soundEnable",AppSettings.soundEnabled);
        fragment.prefEditor.commit();
    }

    public SoundToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
