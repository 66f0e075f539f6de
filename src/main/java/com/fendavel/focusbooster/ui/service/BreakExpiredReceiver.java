/*
 * Runs when the break alarm set by BreakService fires. It posts a high-priority notification
 * saying the break is complete, and tapping the notification opens TimerActivity. It then stops
 * UpdaterService and starts TimerResetService.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.ui.activities.TimerActivity;

public class BreakExpiredReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Large icon decoded from the app icon resource and shown beside the notification text.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(bm)
                        .setContentTitle("focus booster")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText("Your break is complete, it is time to get back to work!"))
                        .setContentText("Your break is complete, it is time to get back to work!");
//Create the intent needed to show the notification

        Intent resultIntent = new Intent(context, TimerActivity.class);
        // The stack builder adds TimerActivity's declared parent activities, so Back from the
        // opened activity goes through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(TimerActivity.class);

// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and replaces
        // its extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Auto-cancel, set both through the flags field and through setAutoCancel, removes the
        // notification once it is tapped.
        mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        mBuilder.setAutoCancel(true);

        mBuilder.setPriority(Notification.PRIORITY_MAX);

        mBuilder.setAutoCancel(true);
        // Public visibility shows the full text on the lock screen.
        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        // Uses a fixed id, so a later notification with the same id replaces this one instead of
        // stacking.
        mNotificationManager.notify(123, mBuilder.build());
        context.stopService(new Intent(context, UpdaterService.class));
        context.startService(new Intent(context, TimerResetService.class));

    }
}
