/*
 * Handles the permission button of the start dialog. It checks five permissions: storage read and
 * write, audio recording, and contacts read and write. If any is missing, the activity requests
 * the missing ones. If all are held, a check runs three seconds later and clears the "firstrun"
 * preference when permissions are then missing and the flag is still set. Either way the dialog is
 * dismissed.
 */
package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

import androidx.core.content.ContextCompat;

public final class StartPermissionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final StartActivity activity;

    public StartPermissionClickListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean storageReadGranted;
        StartActivity activity = this.activity;
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            storageReadGranted = true;
        } else {
            storageReadGranted = false;
        }
        // The OR chain stops at the first permission not granted; for example, a denied
        // RECORD_AUDIO skips both contacts checks.
        if (!storageReadGranted || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestMissingPermissions();
        } else {
            // new Handler() uses the Looper of the thread that delivers clicks, so the delayed
            // check runs there after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    StartPermissionClickListener listener = StartPermissionClickListener.this;
                    // Permissions are read again because they can change during the delay. If all
                    // are still held, nothing happens.
                    if (!listener.activity.hasAllPermissions()) {
                        SharedPreferences preferences = listener.activity.prefs;
                        preferences.getClass();
                        // A missing "firstrun" key counts as true, so the flag is written false
                        // even if it was never stored.
                        if (!preferences.getBoolean("firstrun", true)) {
                            return;
                        }
                        SharedPreferences preferences2 = listener.activity.prefs;
                        preferences2.getClass();
                        preferences2.edit().putBoolean("firstrun", false).commit();
                    }
                }
            }, 3000L);
        }
        this.dialog.dismiss();
    }
}
