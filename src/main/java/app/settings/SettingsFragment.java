/*
 * Builds the settings screen: it inflates fragment_setting, opens an editor on the default shared
 * preferences, and finds five tick icons whose images are set from the static AppSettings flags.
 * The keyboard-height row and five toggle rows each get a listener that holds this fragment.
 * Listeners such as SoundToggleListener read prefEditor and the icon fields back through that
 * reference, so those fields have to be assigned before any of them can run, which onCreateView
 * does before wiring the rows.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.data.AppSettings;
import com.ralbevio.iemoji.iphonekeyboard.R;

public final class SettingsFragment extends Fragment {
    /**
     * Shared with the toggle listeners, which put their flag through it and commit; replaced on
     * every onCreateView call.
     */
    public SharedPreferences.Editor prefEditor;
    /**
     * Tick or untick images, one per toggle row; listeners swap the drawable on the matching field
     * when their row is clicked.
     */
    public ImageView autoCapCheck;
    public ImageView popupKeyCheck;
    public ImageView vibrateCheck;
    public ImageView soundCheck;
    public ImageView suggestionCheck;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so nothing is attached here; the fragment framework
        // attaches the view this method returns.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // edit() is taken only when preferences are non-null; otherwise prefEditor stays null.
        this.prefEditor = defaultSharedPreferences != null ? defaultSharedPreferences.edit() : null;
        this.autoCapCheck = (ImageView) view.findViewById(R.id.cbAutoCapitalizationForSetting);
        this.popupKeyCheck = (ImageView) view.findViewById(R.id.cbPopupKeyPressForSetting);
        this.vibrateCheck = (ImageView) view.findViewById(R.id.cbVibrateKeyPressForSetting);
        this.soundCheck = (ImageView) view.findViewById(R.id.cbSoundKeyPressForSetting);
        this.suggestionCheck = (ImageView) view.findViewById(R.id.cbSuggetionKeyPressForSetting);

        ((ConstraintLayout) view.findViewById(R.id.goKeyboardHeight)).setOnClickListener(new KeyboardHeightClickListener(this));

        // Each icon mirrors the current static flag: for example suggestionsEnabled true shows
        // R.drawable.tick and false shows R.drawable.untick.
        suggestionCheck.setImageDrawable(AppSettings.suggestionsEnabled ? requireActivity().getDrawable(R.drawable.tick) : requireActivity().getDrawable(R.drawable.untick));
        soundCheck.setImageDrawable(AppSettings.soundEnabled ? requireActivity().getDrawable(R.drawable.tick) : requireActivity().getDrawable(R.drawable.untick));
        vibrateCheck.setImageDrawable(AppSettings.vibrationEnabled ? requireActivity().getDrawable(R.drawable.tick) : requireActivity().getDrawable(R.drawable.untick));
        popupKeyCheck.setImageDrawable(AppSettings.previewEnabled ? requireActivity().getDrawable(R.drawable.tick) : requireActivity().getDrawable(R.drawable.untick));
        autoCapCheck.setImageDrawable(AppSettings.autoCapitalizeEnabled ? requireActivity().getDrawable(R.drawable.tick) : requireActivity().getDrawable(R.drawable.untick));

        // constran1 to constran5 are wired to the caps, preview, vibration, sound and suggestion
        // listeners, each given this fragment.
        view.findViewById(R.id.constran1).setOnClickListener(new CapsToggleListener(this));
        view.findViewById(R.id.constran2).setOnClickListener(new PrevToggleListener(this));
        view.findViewById(R.id.constran3).setOnClickListener(new VibrationToggleListener(this));
        view.findViewById(R.id.constran4).setOnClickListener(new SoundToggleListener(this));
        view.findViewById(R.id.constran5).setOnClickListener(new SuggestionToggleListener(this));

        return view;
    }
}
