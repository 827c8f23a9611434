/*
 * Asks ContextCompat whether the context holds RECORD_AUDIO, returning
 * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) unchanged.
 */
package app.ui;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The state of RECORD_AUDIO for StartActivity.hasAllPermissions. */
public final class AudioPermissionCheck {
    public static int check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
    }
}
