/*
 * Plays the work-session tick sound as a started, unbound service. On each start it reads the
 * session tick preference. When that preference is 1 and the start has no "timer_sound" extra, it
 * compares the stored start time with the clock. If that time is more than a second old, it ends
 * the session state, cancels the broadcast to TimerExpiredReceiver and stops itself; otherwise it
 * plays R.raw.timing through LoopMediaPlayer. When the preference is not 1, it plays a short cut
 * sound once, and onDestroy stops both players.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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

public class SessionTickSound extends Service {


    public static final String BROADCAST_ACTION_ANTI_CLOCKWISE = "com.digitnoir.anticlocwise";
    public static final String BROADCAST_ACTION_PAUSE_ANTI = "com.digitnoir.anticlockwise.pause";
    String time;
    public static String starttime;

    Intent intent;
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;

    CountDownTimer countDownTime;
    BroadcastReceiver rec;
    int breakValue;
    MediaPlayer mediaPlayer,mediaPlayer2,mediaPlayer3;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Injection has to finish before onStartCommand runs, because preferencesHelper is read
        // there and stays null until inject assigns it.
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(FocusBoosterApp.get(this).component())
                .build().inject(this);

        super.onCreate();
        context = this;

    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {


        Log.e("intent", intent==null?"Null":"Not null");

        boolean isFromPrferenceActivity = false;

        if(intent!=null)
        {
            // Only the presence of the extra counts, not its value, and a start that carries it
            // skips the restart check below.
            isFromPrferenceActivity = intent.hasExtra("timer_sound");
        }


        // The default of 2 applies when the key was never stored, so the tick branch runs only
        // when the value is explicitly 1.
        if (preferencesHelper.getInt(PreferencesHelper.SESSION_TICK_SOUND, 2) == 1) {

            // A start time more than a second old counts as a restart rather than a fresh start.
            // For example, a stored start of 1000 s with the clock at 1003 s gives a difference of
            // 3, so the session is torn down. After removeAlarm stores 0, every later start also
            // lands here.
            if(!isFromPrferenceActivity && checkIsServiceRestart(preferencesHelper.getStartTime()))
            {
                Log.e("tick_sound","removed");
                removeAlarm();
                preferencesHelper.putBoolean("isBreakTimerOn", false);
                preferencesHelper.putBoolean("isTimerOn", false);
                stopSelf();
            }
            else
                LoopMediaPlayer.create(context, R.raw.timing);
        } else {
            // A player from an earlier start is released before it is replaced.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, R.raw.timing_cut);
            mediaPlayer.start();
        }

        // START_STICKY lets the system recreate the service after it is killed, and the new start
        // may then arrive with a null intent, which the check above allows for.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayer is still null if only the tick branch has run.
        LoopMediaPlayer.stopMedia();
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }



    /**
     * Returns the current wall-clock time in whole seconds, the same unit as the stored start
     * time.
     */
    private long getNow() {
        Calendar rightNow = Calendar.getInstance();
        return rightNow.getTimeInMillis() / 1000;
    }

    /**
     * Resets the stored start time and session flags, then cancels the alarm broadcast to
     * TimerExpiredReceiver. Cancelling matches on an equal intent and request code 0, so the alarm
     * is found only if it was registered that way.
     */
    public void removeAlarm() {
        preferencesHelper.setStartTime(0L);
        preferencesHelper.putInt("isON", 5);
        preferencesHelper.putInt("sessionOn", -1);
        Intent intent = new Intent(this, TimerExpiredReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Converts the epoch-seconds argument to milliseconds and returns true only when now is more
     * than one whole second later. Integer division truncates, so a gap of 1999 ms gives 1 and
     * returns false. A time in the future gives a negative difference, which also returns false.
     */
    boolean checkIsServiceRestart(long time)
    {
        Date date = new Date();
        date.setTime(time*1000);

        Calendar rightNow = Calendar.getInstance();
        Date date2 = rightNow.getTime();
        long difference = date2.getTime() - date.getTime();
        long diff_seconds = difference / 1000;
        Log.e("time_difference", diff_seconds+"");
        if (diff_seconds>1)
            return true;
        else
            return false;

    }


}
