/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity when tapped. onMessageReceived passes only messages with a notification payload to
 * showNotification, which builds a notification from their title and body. On Android 8.0 and
 * later, showNotification first registers the channel the notification is posted to. On older
 * versions it builds the notification without a channel.
 */
package com.prinonia.typingspeedtest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessageService extends FirebaseMessagingService {
    private String NOTIFICATION_CHANNEL_ID="100";
    private static RemoteViews contentView;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.i("robinsmith", String.valueOf(remoteMessage));
        // Firebase calls this for data messages, and for notification messages only while the app
        // is in the foreground. A data message has no notification payload and shows nothing.
        if (remoteMessage.getNotification() != null) showNotification(remoteMessage);
    }

    public void showNotification(RemoteMessage message) {

        Intent mainIntent=new Intent(this, MainActivity.class);
        // With request code 0 and no flags, a matching PendingIntent that already exists is reused
        // for each notification.
        PendingIntent mainpending=PendingIntent.getActivity(this,0,mainIntent,0);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Channels exist from API 26, where a notification posted to an unregistered channel is
        // not shown, so the channel is created before posting.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            int importance= NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel=new NotificationChannel(NOTIFICATION_CHANNEL_ID,"Notification",importance);
            notificationChannel.setDescription("Notifications");
            notificationChannel.enableLights(true);
            // Alternates off and on durations in milliseconds: start at once, vibrate 1 s, pause
            // 0.5 s, vibrate 1 s.
            long[] vibrationpattern={0,1000,500,1000};
            notificationChannel.setVibrationPattern(vibrationpattern);
            notificationChannel.enableVibration(true);
            // Creating a channel whose id already exists does not add a second one, so this can
            // run for each message without piling up channels.
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder=new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(message.getNotification().getTitle())
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentText(message.getNotification().getBody())
                    .setContentIntent(mainpending)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);


            Notification notification=builder.build();
            // Because the id is fixed at 1, each new message replaces the notification still
            // showing from the previous one; the older-version path uses id 0 the same way.
            notificationManager.notify(1,notification);


        }
        else
        {
         // This builder sets no channel, sound or priority; title, body and tap intent are the
         // same as above.
         NotificationCompat.Builder builder=new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(message.getNotification().getTitle())

                    .setContentText(message.getNotification().getBody())
                    .setContentIntent(mainpending)
            .setAutoCancel(true);
        notificationManager.notify(0,builder.build());
        }


    }
}
