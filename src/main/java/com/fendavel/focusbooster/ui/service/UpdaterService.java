/*
 * Plays the break tick sound while the service runs and can broadcast timer text. onCreate injects
 * the preferences helper and builds the one broadcast intent that sendResult reuses. Each start
 * plays R.raw.timing through LoopMediaPlayer when the break tick preference is 1, and onDestroy
 * stops LoopMediaPlayer. The service is not sticky, so the system does not recreate it after
 * killing it.
 */
package com.fendavel.focusbooster.ui.service;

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

import javax.inject.Inject;

public class UpdaterService extends Service {

    public static final String BROADCAST_ACTION = "com.digitnoir";
    public static final String BROADCAST_ACTION_ANTI_CLOCKWISE = "com.digitnoir.anticlocwise";
    public static final String BROADCAST_ACTION_PAUSE = "com.digitnoir.clockwise.pause";
    String time;
    public static String starttime;


    Intent intent;
    long sessionValue;
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;

    CountDownTimer countDownTimer;
    MediaPlayer mediaPlayer;

    BroadcastReceiver receiver;
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {

        Log.e("Called", "UpdateService");

        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(FocusBoosterApp.get(this).component())
                .build().inject(this);

        super.onCreate();
        context = this;
        // The intent sendResult broadcasts.
        intent = new Intent(BROADCAST_ACTION);
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {

        if (preferencesHelper.getInt( PreferencesHelper.BREAK_TICK_SOUND, 2) == 1) {
            // TimerExpiredReceiver starts this service when a session completes, so the tick here
            // runs during the break, and every start calls create again.
            LoopMediaPlayer.create(context, R.raw.timing);
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        Log.e("KillAPP","UpdateService");
        // The stop is unconditional even though starting was conditional, so the tick ends
        // whatever the preference was.
        LoopMediaPlayer.stopMedia();

    }

    /**
     * Reuses the intent built in onCreate, so each call overwrites the "time" and "min" extras
     * rather than adding to them. It must not be called before onCreate, while intent is still
     * null.
     */
    public void sendResult(String time, String min) {
        intent.putExtra("time", time);
        intent.putExtra("min", min);
        sendBroadcast(intent);
    }

}
