package com.ralbevio.iemoji.iphonekeyboard.act;

import android.util.Log;

import app.tasks.PendingTask;
import app.tasks.PendingTaskListener;

/**
 * Logs only whether fetching the token succeeded; the token value is never logged.
 */
public final class FcmTokenListener implements PendingTaskListener<String> {

    @Override
    public final void onComplete(PendingTask<String> task) {
        if (!task.isSuccessful()) {
            Log.e("@@Status", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.e("@@Status", "FCM registration token fetched");
    }
}
