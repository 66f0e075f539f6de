/*
 * Worker that runs each intent on the IntentService background thread. It writes the same break
 * state flags BreakService writes, stores the break start as now in seconds, and plays the time-up
 * sound when the sound setting equals 1. No alarm is scheduled here. Injection happens in
 * onCreate, before any intent is handled.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.injection.component.DaggerServiceComponent;
import com.fendavel.focusbooster.injection.module.ServiceModule;

import java.util.Calendar;

import javax.inject.Inject;

public class SessionSoundService extends IntentService {


    @Inject
    PreferencesHelper preferencesHelper;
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

        // Injection must precede this read, since preferencesHelper is unset until the component
        // injects it.
        breakValue = preferencesHelper.getBreakValue();
        super.onCreate();
        context = this;
    }
    Intent intent;
    public static String starttime;
    int breakValue;

    public SessionSoundService() {
        // The name passed to IntentService names its worker thread.
        super("sound service");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        preferencesHelper.putInt("sessionOn",2);
        preferencesHelper.putInt("isON", 3);
        preferencesHelper.putInt("lastSession",preferencesHelper.getBreakValue());
        // Break start stored as the current time in seconds, the same unit getNow returns in
        // BreakService.
        preferencesHelper.setStartTime(getNow());
        System.out.println("breaktimerafter alarm");

        // An unset sound setting reads as 2, which plays nothing. Only a stored 1 plays the sound.
        if (preferencesHelper.getInt(PreferencesHelper.SESSION_COMPLETE_SOUND,2) == 1){
            MediaPlayer mp = MediaPlayer.create(context, R.raw.timeup);
            mp.start();

        }

    }

    /**
     * Current wall-clock time in whole seconds.
     */
    private long getNow() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis() / 1000;
    }
}
