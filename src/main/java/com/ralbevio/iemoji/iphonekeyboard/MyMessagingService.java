/*
 * Turns each incoming Firebase message that carries a notification payload into a local
 * high-importance notification; data-only messages are ignored. The optional "action" data value
 * becomes the URI of an ACTION_VIEW intent that both tapping the notification and its "Playstore"
 * button launch, and the optional "inDetial" value fills the expanded text.
 */
package com.ralbevio.iemoji.iphonekeyboard;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();
            // getData() keeps only the custom payload, not the reserved Google/GCM keys
            Map<String, String> data = message.getData();
            String action = data.getOrDefault("action", null);
            Log.e("@@##TAG", "showNotification: " + action);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Without an "action" value the intent carries only ACTION_VIEW and no URI.
            if (action != null) {
                intent.setData(Uri.parse(action));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 and later refuse a PendingIntent without a mutability flag.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1 | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "samplestudio");
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.addAction(new NotificationCompat.Action(R.mipmap.ic_launcher, "Playstore", activity));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // bigText receives null when "inDetial" is absent.
            bigTextStyle.bigText(data.getOrDefault("inDetial", null));
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(false);
            // The pattern begins with a 1000 ms wait, then alternates 1000 ms of vibration and
            // 1000 ms of pause.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setLocalOnly(true);
            // One PendingIntent serves as the full-screen, content and action intent.
            notificationBuilder.setFullScreenIntent(activity, true);
            notificationBuilder.setContentIntent(activity);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating an existing channel again does not reset
            // its importance, so repeating this on every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("samplestudio", "samplestudio", NotificationManager.IMPORTANCE_HIGH));
            }
            // A fixed id of 0 makes each new message replace the previous notification rather than
            // add another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
