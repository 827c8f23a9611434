/*
 * Click listener that flips AppSettings.suggestionsEnabled, swaps the fragment's suggestion icon
 * to match, and saves the new value under "suggestionEnable" in shared preferences.
 */
package app.settings;

import android.view.View;

import app.data.AppSettings;
import com.ralbevio.iemoji.iphonekeyboard.R;

public final class SuggestionToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public final void onClick(View view) {
        if (AppSettings.suggestionsEnabled) {
            AppSettings.suggestionsEnabled=false;
            fragment.suggestionCheck.setImageDrawable(fragment.requireActivity().getDrawable(R.drawable.untick));
        } else {
            AppSettings.suggestionsEnabled=true;
            fragment.suggestionCheck.setImageDrawable(fragment.requireActivity().getDrawable(R.drawable.tick));
        }

        // Uses prefEditor from SettingsFragment.onCreateView; commit writes synchronously, so a
        // click while suggestions were on has stored false before onClick returns.
        fragment.prefEditor.putBoolean("suggestionEnable",AppSettings.suggestionsEnabled);
        fragment.prefEditor.commit();
    }

    public SuggestionToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
