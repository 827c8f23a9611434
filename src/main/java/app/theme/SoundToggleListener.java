/*
 * Click handler that inverts the fragment's key-sound checkbox, saves the result under the
 * "soundEnable" preference key and mirrors it into the static KeyboardSettings.soundEnabled flag.
 * The checkbox and the editor come from the fragment at click time, so both need to be assigned
 * before the first click.
 */
package app.theme;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import app.util2.KeyboardSettings;

public class SoundToggleListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final View view;

    public SoundToggleListener(SettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        y8.a_2.d(this.view, "view");
        CheckBox checkBox = fragment.soundKeyBox;
        y8.a_2.b(checkBox);
        if (checkBox.isChecked()) {
            CheckBox checkBox2 = fragment.soundKeyBox;
            y8.a_2.b(checkBox2);
            checkBox2.setChecked(false);
        } else {
            CheckBox checkBox3 = fragment.soundKeyBox;
            y8.a_2.b(checkBox3);
            checkBox3.setChecked(true);
        }
        // The box is read after the toggle, so the stored value is the new state. commit() writes
        // synchronously before the static flag changes.
        SharedPreferences.Editor editor = fragment.prefEditor;
        y8.a_2.b(editor);
        CheckBox checkBox4 = fragment.soundKeyBox;
        y8.a_2.b(checkBox4);
        editor.putBoolean("soundEnable", checkBox4.isChecked());
        SharedPreferences.Editor editor2 = fragment.prefEditor;
        y8.a_2.b(editor2);
        editor2.commit();
        CheckBox checkBox5 = fragment.soundKeyBox;
        y8.a_2.b(checkBox5);
        KeyboardSettings.soundEnabled = checkBox5.isChecked();
    }
}
