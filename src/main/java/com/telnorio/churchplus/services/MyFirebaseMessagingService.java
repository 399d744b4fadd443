/*
 * Turns each incoming FCM data message into a system notification and then sends a local
 * "pushNotification" broadcast. onMessageReceived copies the badge, "type" and "id" values from
 * the data map into instance fields, and createNotificationPlayer reads those fields to derive a
 * per-type notification ID and to build a notification whose tap opens SplashActivity with the
 * type and id as extras. Because type, FCMId and badgeCount are fields shared by both methods,
 * they must be set before createNotificationPlayer runs.
 */
package com.telnorio.churchplus.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.SplashActivity;
import com.telnorio.churchplus.util.NotificationUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    String message = "";

    /**
     * Keeps its last value when a later message has no "badge" key, and is then reused for
     * setNumber and the launcher badge.
     */
    int badgeCount = 0;
    String type = "";
    String FCMId = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "remoteMessage: " + remoteMessage.getData());
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Log.e("message", "onMessageReceived");

        if (remoteMessage.getData().containsKey("badge")) {
            // A non-numeric "badge" value makes parseInt throw here, before any notification or
            // broadcast is made.
            badgeCount = Integer.parseInt(remoteMessage.getData().get("badge"));
            ShortcutBadger.applyCount(getApplicationContext(), badgeCount);
        }
        // Both fields are reassigned for every message, so a missing key sets them to null instead
        // of keeping the previous message's value.
        type = remoteMessage.getData().get("type");
        FCMId = remoteMessage.getData().get("id");
        // The "text" value becomes the notification body and "title" its heading.
        parsing(remoteMessage.getData().get("text"), remoteMessage.getData().get("title"));

        // Sent after the notification is posted; LocalBroadcastManager delivers it only to
        // receivers inside this app that listen for the "pushNotification" action.
        Intent pushNotification = new Intent("pushNotification");
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

    }

    /**
     * Forwards the body and title unchanged to createNotificationPlayer.
     */
    private void parsing(String data, String title) {

        createNotificationPlayer(data, title);
    }

    /**
     * Builds and posts one notification from the fields set by onMessageReceived, using
     * notificationID both as the notification ID and as the PendingIntent request code.
     */
    public void createNotificationPlayer(String data, String title) {
        NotificationCompat.Builder builder = null;
        // Stays 0 when the id cannot be parsed, so all such messages share ID 0 and replace one
        // another.
        int notificationID = 0;
        // A message with no "type" key makes type null, which is treated as an unknown type.
        try {
        switch (type == null ? "" : type) {
            case "newpray":
                // IDs are the offset for the type plus the numeric "id", so each item keeps its
                // own notification and a repeat of the same type and id replaces it. Example: type
                // "newpray", id "42" gives 200042. A missing or non-numeric id is caught below
                // and leaves the ID at 0.
                notificationID = 200000 + Integer.parseInt(FCMId);
                break;
            case "newteamactivity":
                notificationID = 400000 + Integer.parseInt(FCMId);
                break;
            case "closeteampray":
                notificationID = 300000 + Integer.parseInt(FCMId);
                break;
            case "newactivity":
                notificationID = 500000 + Integer.parseInt(FCMId);
                break;
            case "newteampost":
                notificationID = 600000 + Integer.parseInt(FCMId);
                break;
            case "newteampray":
                // The offsets are 100000 apart, so IDs from different types stay distinct only
                // while the numeric id is below 100000; for example newteampray with id 100000
                // gives 200000, the same as newpray with id 0.
                notificationID = 100000 + Integer.parseInt(FCMId);
                break;
            case "applyjointeam":
                notificationID = 700000 + Integer.parseInt(FCMId);
                break;
            case "accepted_by_team":
                notificationID = 800000 + Integer.parseInt(FCMId);
                break;
            case "reject_by_team":
                // Uses the length of the id, not its value: id "42" gives 900002, and any other
                // two-character id gives the same ID, so a later one replaces the earlier
                // notification.
                notificationID = 900000 + FCMId.length();
                break;
            case "meterialarticlenotificartion":
                notificationID = 1000000 + Integer.parseInt(FCMId);
                break;
            case "becomefollwer":
                notificationID = 1200000 + Integer.parseInt(FCMId);
                break;
            case "newchurchmessage":
                notificationID = 1100000 + Integer.parseInt(FCMId);
                break;

            case "sundayservicenewpost":
                notificationID = 1400000 + Integer.parseInt(FCMId);
                break;
            case "servingchurchnewpost":
                notificationID = 1300000 + Integer.parseInt(FCMId);
                break;

            case "newtutorvideo":
                notificationID = 1500000 + Integer.parseInt(FCMId);
                break;

            case "newchurchpray":
                notificationID = 1600000 + Integer.parseInt(FCMId);
                break;
            case "newspost":
                notificationID = 1700000 + Integer.parseInt(FCMId);
                break;
            // Any type not listed above, including the empty string used for a null type, falls
            // here.
            default:
                notificationID = 1800000 + Integer.parseInt(FCMId);
                break;
        }
        } catch (NumberFormatException | NullPointerException e) {
            Log.e(TAG, "Invalid notification id: " + FCMId);
        }

        // This intent is used only by the branch for releases before Android O.
        Intent intent = new Intent(this, SplashActivity.class);
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("id", FCMId);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O notifications must be posted to a channel, so the channel is created
        // before the builder that names it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_church_round);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel that already exists with this ID does not change its importance,
            // lights or vibration on that device, so edits to these settings reach only new
            // installs.
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "my_channel", importance);
            // Configure the notification channel.
            mChannel.setDescription("This is my channel");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setSmallIcon(R.mipmap.ic_church_round).setLargeIcon(icon).setContentTitle(title).setAutoCancel(true).setContentText(data).setNumber(badgeCount).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

            Intent resultIntent = new Intent(this, SplashActivity.class);
            Bundle extras2 = new Bundle();
            extras2.putString("type", type);
            extras2.putString("id", FCMId);
            resultIntent.putExtras(extras2);

            // The back stack is built from SplashActivity's declared parent activities, so
            // pressing back after the tap does not simply leave the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(SplashActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            // The notification ID is the request code, so each notification keeps its own
            // PendingIntent and opens the extras of its own message.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            Notification notification = builder.build();
            // The built notification and the current count are handed to ShortcutBadger before the
            // notification is posted.
            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            // Posting with an ID already on screen replaces that notification instead of adding a
            // second one.
            mNotificationManager.notify(notificationID, notification);

        } else {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_church_round);
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code, so
            // only the newest notification with a given ID keeps a working tap action.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_church_round)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setContentText(data)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT))
                    .setCategory(Notification.CATEGORY_SOCIAL);

            mNotificationManager.notify(notificationID, mBuilder.build());
        }
    }
}
