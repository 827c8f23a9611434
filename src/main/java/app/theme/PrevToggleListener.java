/*
 * Click handler that flips the fragment's popup-key checkbox, stores the new state under the
 * "prevEnable" preference key and copies it into the static KeyboardSettings.prevEnabled flag. The
 * checkbox and the editor are read from the fragment on each click, so both must be assigned
 * before any click arrives.
 */
package app.theme;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.util2.KeyboardSettings;

public class PrevToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final View view;

    public PrevToggleListener(SettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        y8.a_2.d(this.view, "view");
        CheckBox checkBox = fragment.popupKeyBox;
        y8.a_2.b(checkBox);
        if (checkBox.isChecked()) {
            CheckBox checkBox2 = fragment.popupKeyBox;
            y8.a_2.b(checkBox2);
            checkBox2.setChecked(false);
        } else {
            CheckBox checkBox3 = fragment.popupKeyBox;
            y8.a_2.b(checkBox3);
            checkBox3.setChecked(true);
        }
        // The value is read after the flip, so the new state is what gets saved. commit() finishes
        // writing synchronously before the static flag is updated.
        SharedPreferences.Editor editor = fragment.prefEditor;
        y8.a_2.b(editor);
        CheckBox checkBox4 = fragment.popupKeyBox;
        y8.a_2.b(checkBox4);
        editor.putBoolean("prevEnable", checkBox4.isChecked());
        SharedPreferences.Editor editor2 = fragment.prefEditor;
        y8.a_2.b(editor2);
        editor2.commit();
        CheckBox checkBox5 = fragment.popupKeyBox;
        y8.a_2.b(checkBox5);
        KeyboardSettings.prevEnabled = checkBox5.isChecked();
    }
}
