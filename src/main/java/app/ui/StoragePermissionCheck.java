/*
 * Asks ContextCompat whether the context holds READ_EXTERNAL_STORAGE, returning
 * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) as it is.
 */
package app.ui;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The state of READ_EXTERNAL_STORAGE for StartActivity.hasAllPermissions. */
public final class StoragePermissionCheck {
    public static int check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
