/*
 * Runs the break phase. On each start it writes break state flags to preferences and may play a
 * sound. It then checks whether the stored session end is more than a second in the past. If it
 * is, it clears timer state, cancels the alarm and stops itself. Otherwise it stores the break
 * start and schedules an alarm that fires BreakExpiredReceiver after the break length. Preference
 * times are seconds since the epoch, while AlarmManager receives milliseconds.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.CountDownTimer;
import com.fendavel.focusbooster.injection.component.DaggerServiceComponent;
import com.fendavel.focusbooster.injection.module.ServiceModule;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class BreakService extends Service {

    public BreakService() {
    }

    @Inject
    PreferencesHelper preferencesHelper;
    CountDownTimer countDownTime;
    public static final String BROADCAST_ACTION_ANTI_CLOCKWISE = "com.digitnoir.break";
    public static final String BROADCAST_ACTION_PAUSE_ANTI = "com.digitnoir.break.pause";

    String time;

    Context context;

    BroadcastReceiver rec;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(FocusBoosterApp.get(this).component())
                .build().inject(this);

        // Injection above must run first, because preferencesHelper is null until then.
        breakValue = preferencesHelper.getBreakValue();
        super.onCreate();
        context = this;
    }
    Intent intent;
    public static String starttime;
    int breakValue;
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // The break state flags are written on every start, before the restart check that may
        // overwrite them. lastSession stores the break length.
        preferencesHelper.putBoolean("isBreakTimerOn", true);

        preferencesHelper.putBoolean("isTimerOn", false);
        preferencesHelper.putInt("sessionOn",2);
        preferencesHelper.putInt("isON", 3);
        preferencesHelper.putInt("lastSession",preferencesHelper.getBreakValue());
        System.out.println("breaktimerafter alarmBreakService");


        // The sound plays only when the intent is non-null and the sound setting equals 1. An
        // unset setting reads as 2, which plays nothing. The player releases itself when playback
        // completes.
        if (intent != null) {
            if (preferencesHelper.getInt(PreferencesHelper.SESSION_COMPLETE_SOUND,2) == 1){
                MediaPlayer mp = MediaPlayer.create(context, R.raw.timeup);
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });

            }
        }
        // Session end in seconds. For example, start 1,000,000 and a 25-minute session give
        // 1,000,000 + 1,500 = 1,001,500.
        long wakeUpTime = (preferencesHelper.getStartTimeTimerOnly() + (preferencesHelper.getSessionValue()*60L));
        // The session end lies in the past, so the break is not started again
        if(checkIsServiceRestart(wakeUpTime)){
            removeBreakAlarm();
            preferencesHelper.putBoolean("isBreakTimerOn", false);

            preferencesHelper.putBoolean("isTimerOn", false);
            preferencesHelper.putInt("sessionOn",-1);
            preferencesHelper.putInt("isON", 5);
            preferencesHelper.setStartTimeTimerOnly(0L);

            stopSelf();
        }else {

            // Break start stored as the current time in seconds. setBreakAlarm reads it back.
            preferencesHelper.setStartTime(getNow());
            setBreakAlarm();
        }

        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // then null, which skips the sound.
        return START_STICKY;
    }
    /**
     * Converts savedTime from seconds to milliseconds and compares it with now. The difference is
     * truncated to whole seconds, so it returns true only when now is at least 2000 ms later. For
     * example, 1999 ms late gives 1 and returns false.
     */
    boolean checkIsServiceRestart(long savedTime) {

        Date date = new Date();
        date.setTime(savedTime * 1000);

        Calendar calendar = Calendar.getInstance();
        Date nowTime = calendar.getTime();
        long difference = (nowTime.getTime() - date.getTime()) / 1000;
        Log.e("time_difference", difference + "");
        return difference > 1;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        removeBreakAlarm();
    }
    /**
     * Current wall-clock time in whole seconds, the unit the preferences store.
     */
    private long getNow() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Rebuilds the same receiver intent with request code 99 as setBreakAlarm, so AlarmManager
     * matches and cancels that alarm.
     */
    public void removeBreakAlarm() {
        Intent intent = new Intent(this, BreakExpiredReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 99, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);

    }


    public void setBreakAlarm() {
        // Break end in milliseconds. For example, start 1,001,500 and a 5-minute break give
        // (1,001,500 + 300) × 1000 = 1,001,800,000.
        long wakeUpTime = (preferencesHelper.getStartTime() + (preferencesHelper.getBreakValue()*60)) * 1000L;
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(this, BreakExpiredReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 99, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // On API 21 and later, setAlarmClock fires at the exact time, with sender also used as the
        // alarm's show intent. Older versions use set with RTC_WAKEUP, which wakes the device at
        // the wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(wakeUpTime, sender), sender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, wakeUpTime, sender);
        }
    }

}
