/*
 * Turns an alarm broadcast into a reading-plan reminder notification that, when tapped, opens
 * SplashActivity in a fresh task. onReceive builds the tap intent, makes sure the notification
 * channel exists on Android 8.0 and later, and assembles the notification. It then reads the
 * reading-plan reminder preference with default "1" and posts only when that value equals "1".
 */
package com.telnorio.churchplus.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.ui.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {

    NotificationManager manager;
    /**
     * A fixed notification ID means each new reminder replaces the one still showing instead of
     * stacking.
     */
    final int notifyID = 1;
    String CHANNEL_ID = "222";
    /**
     * Used as the PendingIntent request code; because it is static, every receiver instance shares
     * it.
     */
    static int notifid;

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mContentIntent = PendingIntent.getActivity(context, notifid, notificationIntent, 0);

        // Channels are required from API 26; creating one whose ID already exists keeps the user's
        // settings for that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "TEST", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(context.getApplicationContext(), CHANNEL_ID);

        b.setContentTitle("Church Plus")
                .setSmallIcon(R.drawable.ic_read_time)
                .setContentText(context.getString(R.string.reading_plan_remind))
                .setContentIntent(mContentIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

        // Only show the reminder when reading plan notifications are enabled
        if (Pref.getStringValue(context, Const.PREF_REMIMDER_READING_PLAN_NOTIFICATION, "1").equals("1")) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notifyID, b.build());
        }
    }
}
