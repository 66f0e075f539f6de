/*
 * Handles the alarm broadcast that ends a work session. It builds a notification from the intent's
 * extras, with the session label in italics, and posts it so that a tap opens TimerActivity with
 * its parent back stack. It then saves a completed-session record to Realm. Only after that commit
 * does it stop SessionTickSound and start BreakService, UpdaterService and SyncService, so the
 * sync query can see the new record.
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
import android.graphics.Typeface;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.utils.HelperClass;

import io.realm.Realm;

import org.joda.time.DateTime;

public class TimerExpiredReceiver extends BroadcastReceiver {
    String finalString;
    String token, label, label_temp, client_id;

    SaveTimeModelRealm saveTimeModel;
    String send_label;
    String start_time;

    int sessionValue;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("called", "TimerExpire");
        // set values from intent
        token = intent.getStringExtra("token");
        label = intent.getStringExtra("label");
        // label_temp keeps the raw extra because label is replaced with "session" when it is
        // missing, and later checks use label_temp to tell a real label from that default.
        label_temp = intent.getStringExtra("label");
        client_id = intent.getStringExtra("client");
        // This is the session length stored later as minutes. getInt returns 0 when "time" is
        // absent, while getExtras returns null for an intent with no extras at all.
        sessionValue = intent.getExtras().getInt("time");
        start_time = intent.getStringExtra("start_time");
        Log.e("stop_call",start_time);

        // icon for notification
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.app_icon);

        String prefix = "Your pomodoro ";
        String suffix = " is complete, take a break!";

        // Only the missing-label case changes anything. For example, label "Writing" produces
        // "Your pomodoro Writing is complete, take a break!".
        if (label == null) {
            label = "session";
            finalString = prefix + label + suffix;
        } else {
            finalString = prefix + label + suffix;
        }

        SpannableString spans = new SpannableString(finalString);

        // Spans split the text into prefix, label and suffix by character offset. The prefix is 14
        // characters, so the default label "session" (7 characters) spans offsets 14 to 21.
        spans.setSpan(new StyleSpan(Typeface.NORMAL), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (label_temp != null) {
            // A real label is shown in italics, while the default word "session" stays in normal
            // style.
            spans.setSpan(new StyleSpan(Typeface.ITALIC), prefix.length(), prefix.length() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spans.setSpan(new StyleSpan(Typeface.NORMAL), prefix.length(), prefix.length() + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spans.setSpan(new StyleSpan(Typeface.NORMAL), prefix.length() + label.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // builder for notification
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setLargeIcon(icon)
                        .setContentTitle("focus booster")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(spans))
                        .setContentText(spans);

        // create intent
        Intent resultIntent = new Intent(context, TimerActivity.class);
        // attach back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(TimerActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications
        // and updates it each time.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );


        mBuilder.setContentIntent(resultPendingIntent);
        // send notification
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The fixed id 123 makes each completion notification replace the previous one instead of
        // stacking.
        mNotificationManager.notify(123, mBuilder.build());
        // save to local database
        saveTimeModel = new SaveTimeModelRealm();
        // get date time from jodatime library
        DateTime dt = DateTime.now();
        // set values
        saveTimeModel.setAccess_token(token);
        saveTimeModel.setBSession(true);
        // dateFor is today's local midnight as Joda's ISO string, which includes the zone offset.
        saveTimeModel.setDateFor(dt.toLocalDate().toDateMidnight().toString());
        // getOffset returns milliseconds, so dividing by 60000 stores minutes. A zone 5 h 30 m
        // ahead of UTC gives 19800000 / 60000 = 330.
        saveTimeModel.setZone(dt.getZone().getOffset(dt) / 60000);
        saveTimeModel.setZoneName(dt.getZone().toString());
        saveTimeModel.setSessionCompleted(true);
        saveTimeModel.setSessionStarted(start_time);
        Realm realm= Realm.getDefaultInstance();

        if (label_temp != null) {
            saveTimeModel.setLabel(label_temp);
        }
        if (client_id != null) {
            saveTimeModel.setClient_id(client_id);
        }

        saveTimeModel.setMinutes(sessionValue);
        saveTimeModel.setKey(HelperClass.getTodaysEpochTime());

        System.out.println("CLIENTSKEY" + saveTimeModel.getKey());


        // Realm transactions cannot nest, so any transaction already open on this thread's Realm
        // is discarded first.
        if (realm.isInTransaction())
            realm.cancelTransaction();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts or overwrites by the model's primary key, so a record saved
        // with an existing key replaces the stored one.
        realm.copyToRealmOrUpdate(saveTimeModel);
        realm.commitTransaction();
        realm.close();

        // The tick service is stopped before the break services start, and the commit above
        // happens before SyncService starts so its query sees this session.
        context.stopService(new Intent(context, SessionTickSound.class));
        context.startService(new Intent(context, BreakService.class));
        context.startService(new Intent(context, UpdaterService.class));
        Intent serviceIntent = new Intent(context, SyncService.class);
        context.startService(serviceIntent);

    }

    private void sendTime() {


    }
}
