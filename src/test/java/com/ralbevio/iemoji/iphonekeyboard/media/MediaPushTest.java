/*
 * Feeds a hand-built Firebase payload to the messaging service and reads the posted notification
 * back from the shadow NotificationManager. The bundle uses the Firebase wire keys: gcm.n.e set to
 * "1" marks a notification message, and gcm.n.title and gcm.n.body carry the title and text. The
 * other keys arrive as plain data. The assertions cover the channel, both texts, the big-text
 * body, the single action button, and that tapping and the button open the same link.
 */
package com.ralbevio.iemoji.iphonekeyboard.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.ralbevio.iemoji.iphonekeyboard.MyMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a notification message becomes a notification on channel samplestudio. */
@RunWith(RobolectricTestRunner.class)
public class MediaPushTest {
    @Test
    public void notificationMessageIsPosted() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New themes");
        bundle.putString("gcm.n.body", "Try them");
        // "action" and "inDetial" are the service's own data keys; the test expects the first to
        // become the intent's data URI and the second the expanded big text.
        bundle.putString("action", "market://details?id=x.y");
        bundle.putString("inDetial", "All the details");
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);
        // Called directly on a service created through Robolectric, so no real Firebase delivery
        // is involved.
        service.onMessageReceived(new RemoteMessage(bundle));

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under notification id 0.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("samplestudio", n.getChannelId());
        assertEquals("New themes", n.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Try them", n.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals("All the details", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals("Playstore", n.actions[0].title);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("market://details?id=x.y", tap.getDataString());
        // The content tap and the Playstore button are expected to carry the same saved intent, so
        // both open the store link.
        assertEquals(tap, shadowOf(n.actions[0].actionIntent).getSavedIntent());
    }
}
