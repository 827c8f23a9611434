/*
 * Logs the outcome of a messaging registration-token fetch. A failed task logs its exception under
 * the "@@Status" tag and returns, and a successful one logs a short confirmation without the token
 * itself.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener<String> {

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e("@@Status", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.e("@@Status", "FCM registration token fetched");
    }
}
