/*
 * Asks ContextCompat whether the context holds READ_MEDIA_IMAGES, returning
 * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) as it is.
 */
package app.ui;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** The state of READ_MEDIA_IMAGES for StartActivity.hasAllPermissions. */
public final class MediaPermissionCheck {
    public static int check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
