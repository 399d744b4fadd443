/*
 * Clears every notification this app has posted, through the system NotificationManager.
 */
package com.telnorio.churchplus.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

	public static void clearNotifications(Context context){
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

}
