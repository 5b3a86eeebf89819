/*
 * Checks that MessageService is registered for the Firebase messaging event, and that the
 * notifications it posts from incoming messages replace one another rather than piling up.
 */
package com.prinonia.typingspeedtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    /** A notification message as Firebase delivers it to the registered service. */
    private static RemoteMessage message(String title, String body) {
        // The gcm.n keys in this bundle make RemoteMessage report a notification title and body,
        // which the service reads.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageReplacesTheNotificationThatOpensTheApp() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveService finds the service only through the manifest's intent filter, which proves
        // the registration.
        assertEquals(MessageService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(event, 0).serviceInfo.name);
        MessageService service = Robolectric.setupService(MessageService.class);
        ShadowNotificationManager notifications = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

        service.onMessageReceived(message("Practice", "Time for a drill"));
        service.onMessageReceived(message("Again", "One more drill"));
        Bundle data = new Bundle();
        data.putString("title", "Data only");
        // This message carries a plain data key and no notification keys.
        service.onMessageReceived(new RemoteMessage(data));

        // Three messages leave one notification: the second replaces the first, and the data-only
        // message leaves it unchanged.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The notification is posted on channel "100", and its content intent is a PendingIntent
        // whose saved intent names MainActivity, so tapping it opens the launcher screen.
        assertEquals("100", notification.getChannelId());
        assertEquals("Again", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("One more drill", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
