/*
 * Click handler that inverts the settings fragment's auto-capitalize checkbox, saves the new state
 * under the "capsEnable" preference key and copies it into the static KeyboardSettings.capsEnabled
 * flag. Each click reads the checkbox and the editor from the fragment, so both fields must be
 * assigned before the first click.
 */
package app.theme;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.util2.KeyboardSettings;

public class CapsToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final View view;

    public CapsToggleListener(SettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        y8.a_2.d(this.view, "view");
        CheckBox checkBox = fragment.autoCapitalizeBox;
        y8.a_2.b(checkBox);
        if (checkBox.isChecked()) {
            CheckBox checkBox2 = fragment.autoCapitalizeBox;
            y8.a_2.b(checkBox2);
            checkBox2.setChecked(false);
        } else {
            CheckBox checkBox3 = fragment.autoCapitalizeBox;
            y8.a_2.b(checkBox3);
            checkBox3.setChecked(true);
        }
        // The box is read again after the flip, so the saved value is the new state. commit()
        // writes synchronously, so the preference is stored before the static flag changes.
        SharedPreferences.Editor editor = fragment.prefEditor;
        y8.a_2.b(editor);
        CheckBox checkBox4 = fragment.autoCapitalizeBox;
        y8.a_2.b(checkBox4);
        editor.putBoolean("capsEnable", checkBox4.isChecked());
        SharedPreferences.Editor editor2 = fragment.prefEditor;
        y8.a_2.b(editor2);
        editor2.commit();
        CheckBox checkBox5 = fragment.autoCapitalizeBox;
        y8.a_2.b(checkBox5);
        KeyboardSettings.capsEnabled = checkBox5.isChecked();
    }
}
