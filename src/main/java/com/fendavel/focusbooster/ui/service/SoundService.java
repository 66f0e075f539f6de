/*
 * Plays end-of-session sounds on an IntentService worker thread, and each sound depends on its own
 * preference. For each intent it plays the time-up sound when the session-complete preference is
 * 1. It then posts a task to the main looper that, one second later, plays R.raw.timing on loop
 * when the break tick preference is 1. onCreate injects the preferences helper and sets context
 * before any intent is handled.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.CountDownTimer;
import com.fendavel.focusbooster.injection.component.DaggerServiceComponent;
import com.fendavel.focusbooster.injection.module.ServiceModule;

import javax.inject.Inject;

public class SoundService extends IntentService {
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

    public SoundService() {
        super("Sound service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        System.out.println("breaktimerafter alarm");

        // Any value other than 1 turns the sound off, including the default 2 used when the key is
        // unset.
        if (preferencesHelper.getInt( PreferencesHelper.SESSION_COMPLETE_SOUND, 2) == 1) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.timeup);
            mediaPlayer.start();
        }
        // The worker's looper quits once onHandleIntent returns, so the delayed tick runs on the
        // main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The delay is 1000 ms, so the tick starts about a second after the completion sound, and
        // the preference is read when the task runs, not when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preferencesHelper.getInt( PreferencesHelper.BREAK_TICK_SOUND, 2) == 1) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.timing);
                    mediaPlayer.start();
                    // Looping is turned on after start, so playback repeats from the end instead
                    // of stopping.
                    mediaPlayer.setLooping(true);
                }
            }
        }, 1000);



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
        // This read has to come after inject, because preferencesHelper is null until then.
        breakValue = preferencesHelper.getBreakValue();
        super.onCreate();
        // onHandleIntent runs only after onCreate has returned, so context is already set when the
        // sounds are created.
        context = this;

    }


}
