package com.ralbevio.iemoji.iphonekeyboard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import collection.ArrayMap;
import collection.BaseArrayMap;

import messages.PushMessage;

import notification.BigTextStyle;
import notification.NotificationAction;
import notification.NotificationBuilder;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void d(PushMessage message) {
        if (message.getNotification() != null) {
            String title = message.getNotification().title;
            String body = message.getNotification().body;
            BaseArrayMap<String, String> data = message.data;
            if (data == null) {
                BaseArrayMap<String, String> map = new ArrayMap<>();
                BaseBundle bundle = message.bundle;
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String text = (String) value;
                        // Keep only the custom payload, not the reserved Google/GCM keys
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            map.put(key, text);
                        }
                    }
                }
                message.data = map;
                data = map;
            }
            String action = (String) data.getOrDefault("action", null);
            Log.e("@@##TAG", "showNotification: " + action);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(action));
            intent.addFlags(67108864);
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1);
            NotificationBuilder notificationBuilder = new NotificationBuilder(getApplicationContext(), "samplestudio");
            notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
            Notification notification = notificationBuilder.notification;
            notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.actions.add(new NotificationAction(R.mipmap.ic_launcher, "Playstore", activity));
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.bigText = NotificationBuilder.limitLength((String) data.getOrDefault("inDetial", null));
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.contentText = NotificationBuilder.limitLength(body);
            notificationBuilder.setFlag(16, false);
            notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.setFlag(8, true);
            notificationBuilder.localOnly = true;
            notificationBuilder.fullScreenIntent = activity;
            notificationBuilder.setFlag(128, true);
            notificationBuilder.contentIntent = activity;
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel("samplestudio", "samplestudio", 4));
            }
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
