/*
 * Asks ContextCompat whether the context holds VIBRATE, returning
 * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) unchanged.
 */
package app.ui;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The state of VIBRATE for StartActivity.hasAllPermissions. */
public final class VibratePermissionCheck {
    public static int check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE);
    }
}
