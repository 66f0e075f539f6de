/*
 * Marks the end of a break on an IntentService worker thread. For each intent it writes session
 * and break state to preferences. It plays the break-end sound when the break-complete preference
 * is 1. onCreate injects the preferences helper and reads the break length before any intent
 * arrives. setBreakAlarm schedules BreakExpiredReceiver for the stored start time plus the break
 * length.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.CountDownTimer;
import com.fendavel.focusbooster.injection.component.DaggerServiceComponent;
import com.fendavel.focusbooster.injection.module.ServiceModule;

import java.util.Calendar;

import javax.inject.Inject;

public class TimerResetService extends IntentService {


    public static final String BROADCAST_ACTION_ANTI_CLOCKWISE = "com.digitnoir.break";
    public static final String BROADCAST_ACTION_PAUSE_ANTI = "com.digitnoir.break.pause";
    String time;
    public static String starttime;

    Intent intent;
    Context context;
    BroadcastReceiver rec;
    int breakValue;
    @Inject
    PreferencesHelper preferencesHelper;
    CountDownTimer countDownTime;

    public TimerResetService() {
        super("break service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // This writes sessionOn as -1 and isON as 0, whereas SessionTickSound.removeAlarm writes
        // the same sessionOn but isON 5.
        preferencesHelper.putInt("sessionOn", -1);
        preferencesHelper.putInt("isON", 0);
        preferencesHelper.putBoolean("isBreakTimerOn", false);
        // Any value other than 1 turns the sound off, including the default 2.
        if (preferencesHelper.getInt( PreferencesHelper.BREAK_COMPLETE_SOUND, 2) == 1) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.breakend);
            mediaPlayer.start();
        }
        System.out.println("breaktimerafter break");
    }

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
        breakValue = preferencesHelper.getBreakValue();
        super.onCreate();
        context = this;

    }


    /**
     * Returns the current wall-clock time in whole seconds.
     */
    private long getNow() {
        Calendar rightNow = Calendar.getInstance();
        return rightNow.getTimeInMillis() / 1000;
    }

    public void setBreakAlarm() {
        // The start time is in seconds and the break value is multiplied by 60, so the sum is
        // scaled to epoch milliseconds. For example, a start of 1000 s and a 5-minute break give
        // (1000 + 300) * 1000 = 1300000 ms.
        long timeAfterMinute = (preferencesHelper.getStartTime() + (preferencesHelper.getBreakValue()) * 60) * 1000L;
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, BreakExpiredReceiver.class);
        // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast to this receiver with request
        // code 0, so only the newest break alarm stays armed.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Set the alarm to go off when the break ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(timeAfterMinute, sender), sender);
        else am.set(AlarmManager.RTC_WAKEUP, timeAfterMinute, sender);
    }

}
