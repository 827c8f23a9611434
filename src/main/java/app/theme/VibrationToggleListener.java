/*
 * Click handler that inverts the fragment's vibration checkbox, stores the outcome under the
 * "vibEnable" preference key and mirrors it into the static KeyboardSettings.vibrationEnabled
 * flag. Each click reads the checkbox and the editor from the fragment, so both have to be
 * assigned before the listener can run.
 */
package app.theme;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.util2.KeyboardSettings;

public class VibrationToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final View view;

    public VibrationToggleListener(SettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        y8.a_2.d(this.view, "view");
        CheckBox checkBox = fragment.vibrateKeyBox;
        y8.a_2.b(checkBox);
        if (checkBox.isChecked()) {
            CheckBox checkBox2 = fragment.vibrateKeyBox;
            y8.a_2.b(checkBox2);
            checkBox2.setChecked(false);
        } else {
            CheckBox checkBox3 = fragment.vibrateKeyBox;
            y8.a_2.b(checkBox3);
            checkBox3.setChecked(true);
        }
        // Reading the box after the toggle means the new state is what gets persisted. commit()
        // writes synchronously, ahead of the static flag update.
        SharedPreferences.Editor editor = fragment.prefEditor;
        y8.a_2.b(editor);
        CheckBox checkBox4 = fragment.vibrateKeyBox;
        y8.a_2.b(checkBox4);
        editor.putBoolean("vibEnable", checkBox4.isChecked());
        SharedPreferences.Editor editor2 = fragment.prefEditor;
        y8.a_2.b(editor2);
        editor2.commit();
        CheckBox checkBox5 = fragment.vibrateKeyBox;
        y8.a_2.b(checkBox5);
        KeyboardSettings.vibrationEnabled = checkBox5.isChecked();
    }
}
