/*
 * Click handler that flips the fragment's suggestion checkbox, persists the new state under the
 * "suggestionEnable" preference key and copies it into the static
 * KeyboardSettings.suggestionEnabled flag. Unlike the other toggles, it holds only the fragment.
 * It reads the checkbox and the editor from the fragment on every click, so both must be assigned
 * first.
 */
package app.theme;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.util2.KeyboardSettings;

public class SuggestionToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SuggestionToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment fragment = this.fragment;
        y8.a_2.d(fragment, "this$0");
        CheckBox checkBox = fragment.suggestionBox;
        y8.a_2.b(checkBox);
        if (checkBox.isChecked()) {
            CheckBox checkBox2 = fragment.suggestionBox;
            y8.a_2.b(checkBox2);
            checkBox2.setChecked(false);
        } else {
            CheckBox checkBox3 = fragment.suggestionBox;
            y8.a_2.b(checkBox3);
            checkBox3.setChecked(true);
        }
        // The box is read back after the flip, so the new state is saved. commit() completes
        // synchronously before the static flag is set.
        SharedPreferences.Editor editor = fragment.prefEditor;
        y8.a_2.b(editor);
        CheckBox checkBox4 = fragment.suggestionBox;
        y8.a_2.b(checkBox4);
        editor.putBoolean("suggestionEnable", checkBox4.isChecked());
        SharedPreferences.Editor editor2 = fragment.prefEditor;
        y8.a_2.b(editor2);
        editor2.commit();
        CheckBox checkBox5 = fragment.suggestionBox;
        y8.a_2.b(checkBox5);
        KeyboardSettings.suggestionEnabled = checkBox5.isChecked();
    }
}
