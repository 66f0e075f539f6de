/*
 * Runs the sound and timer services directly under Robolectric and checks the sounds they play,
 * the preference values they write and the alarms they set or cancel. A ShadowMediaPlayer
 * listener, set before each test, records every MediaPlayer created, so assertPlays can inspect
 * the newest sound. The start helper builds a service and delivers one start command. The handle
 * helper does the same and waits until the service stops itself. The alarm helper finds the
 * trigger time of the alarm aimed at a receiver. In these tests the sound keys hold 1 for on and 2
 * for off.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.fendavel.focusbooster.ui.service.BreakExpiredReceiver;
import com.fendavel.focusbooster.ui.service.BreakService;
import com.fendavel.focusbooster.ui.service.SessionSoundService;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.SoundService;
import com.fendavel.focusbooster.ui.service.TimerExpiredReceiver;
import com.fendavel.focusbooster.ui.service.TimerResetService;
import com.fendavel.focusbooster.ui.service.UpdaterService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.fendavel.focusbooster.api.local.PreferencesHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ServicesTest extends AppTest {

    /** Runs what is left queued: ButterKnife re-enables its clicks (a static flag) from there. */
    /** The sounds the app made, in order. */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void watchSounds() {
        // Registered before each test, so every player created during the test lands in players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static long now() {
        // Returns whole seconds since the epoch, the unit of the stored start times. For example,
        // a start plus 300 seconds, times 1000, gives the break alarm's time in milliseconds.
        return Instant.now().getEpochSecond();
    }

    private <T extends Service> ServiceController<T> start(Class<T> type, Intent intent) {
        // Calls create and then one onStartCommand with flags 0 and start id 1. The intent may be
        // null, as most callers here pass.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /** Starts the IntentService and waits until its work has run. */
    private void handle(Class<? extends Service> type) {
        Service service = start(type, null).get();
        // isStoppedBySelf turns true once the service calls stopSelf, and the await polls for
        // that.
        await(() -> shadowOf(service).isStoppedBySelf());
    }

    /** The last sound: its raw resource, whether it loops, and that it plays. */
    private MediaPlayer assertPlays(int raw, boolean looping) {
        // Relies on list order: the last entry is the newest player. It throws if no sound was
        // made.
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(raw, shadowOf(player).getSourceResId());
        assertEquals(looping, player.isLooping());
        assertEquals(State.STARTED, shadowOf(player).getState());
        return player;
    }

    /** The trigger time of the alarm that broadcasts to the receiver, or -1 when none is set. */
    private long alarm(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            // The alarm is matched by the receiver class name in the PendingIntent's saved intent,
            // and the first match wins.
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return a.getTriggerAtMs();
            }
        }
        return -1;
    }

    @Test
    public void tickLoopsDuringASessionOrTicksOnceWhenOffAndOneLoopPlaysAtATime() {
        // With the session tick on and a fresh start time, the service loops R.raw.timing, and
        // destroying it takes the player to END. With the tick off, it plays timing_cut once.
        prefs.putInt(SESSION_TICK_SOUND, 1);
        prefs.setStartTime(now());
        ServiceController<SessionTickSound> tick = start(SessionTickSound.class, null);
        MediaPlayer loop = assertPlays(R.raw.timing, true);
        tick.destroy();
        assertEquals(State.END, shadowOf(loop).getState());

        prefs.putInt(SESSION_TICK_SOUND, 2);
        tick = start(SessionTickSound.class, null);
        MediaPlayer once = assertPlays(R.raw.timing_cut, false);
        tick.destroy();
        assertEquals(State.END, shadowOf(once).getState());

        // The break tick (UpdaterService) loops only when on, and takes over the session's loop.
        prefs.putInt(SESSION_TICK_SOUND, 1);
        // The "on" extra is the one the settings screen sends when the tick is toggled during a
        // session.
        start(SessionTickSound.class, new Intent().putExtra("timer_sound", "on"));
        loop = assertPlays(R.raw.timing, true);
        // With the break tick off, UpdaterService leaves the session loop playing, so the same
        // player is still newest. With it on, the service ends that loop and starts its own.
        prefs.putInt(BREAK_TICK_SOUND, 2);
        start(UpdaterService.class, null);
        assertSame(loop, assertPlays(R.raw.timing, true));
        prefs.putInt(BREAK_TICK_SOUND, 1);
        ServiceController<UpdaterService> breakTick = start(UpdaterService.class, null);
        assertEquals(State.END, shadowOf(loop).getState());
        loop = assertPlays(R.raw.timing, true);
        // sendResult broadcasts BROADCAST_ACTION and carries its first argument as the "time"
        // extra. The newest broadcast is read to check it.
        breakTick.get().sendResult("04:59", "04");
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(UpdaterService.BROADCAST_ACTION, sent.getAction());
        assertEquals("04:59", sent.getStringExtra("time"));
        breakTick.destroy();
        assertEquals(State.END, shadowOf(loop).getState());
    }

    @Test
    public void tickStartedLongAfterTheSessionBeganClearsTheSessionUnlessSettingsStartedIt() {
        Activity timer = signIn("tom", true, 10);
        shadowOf(app).clearStartedServices();
        // Play sets the session alarm. The start time is then moved back 60 seconds, so the
        // session looks a minute old.
        timer.findViewById(R.id.imPlay).performClick();
        assertTrue(alarm(TimerExpiredReceiver.class) > 0);
        prefs.setStartTime(prefs.getStartTime() - 60);
        long started = prefs.getStartTime();

        // With the "on" extra, the tick plays and leaves the start time untouched.
        start(SessionTickSound.class, new Intent().putExtra("timer_sound", "on"));
        assertPlays(R.raw.timing, true);
        assertEquals(started, prefs.getStartTime());
        players.clear();

        // This is the play button's own start intent, without that extra. Here the tick finds the
        // minute-old session, stops itself without a sound, and resets sessionOn to -1, isON to 5,
        // the start time to 0 and isTimerOn to false. It also cancels the session alarm.
        Service tick = start(SessionTickSound.class, shadowOf(app).getNextStartedService()).get();
        assertTrue(shadowOf(tick).isStoppedBySelf());
        assertTrue(players.isEmpty());
        assertEquals(-1, prefs.getInt("sessionOn", 0));
        assertEquals(5, prefs.getInt("isON", 0));
        assertEquals(0, prefs.getStartTime());
        assertFalse(prefs.getBoolean("isTimerOn", true));
        assertEquals(-1, alarm(TimerExpiredReceiver.class));
    }

    @Test
    public void breakServiceStartsTheBreakOnlyIfTheSessionEndIsNotPast() {
        prefs.putInt(SESSION_COMPLETE_SOUND, 1);
        // The session began 25 minutes ago, the default length, so its end is now and not past.
        // BreakService plays timeup and switches to the break state: isBreakTimerOn, sessionOn 2,
        // isON 3 and lastSession 5. It restarts the start time at now and sets the break alarm 300
        // seconds later.
        prefs.setStartTimeTimerOnly(now() - 25 * 60);
        ServiceController<BreakService> service = start(BreakService.class, null);
        assertPlays(R.raw.timeup, false);
        assertTrue(prefs.getBoolean("isBreakTimerOn", false));
        assertFalse(prefs.getBoolean("isTimerOn", true));
        assertEquals(2, prefs.getInt("sessionOn", 0));
        assertEquals(3, prefs.getInt("isON", 0));
        assertEquals(5, prefs.getInt("lastSession", 0));
        assertTrue(Math.abs(now() - prefs.getStartTime()) <= 1);
        assertEquals((prefs.getStartTime() + 300) * 1000, alarm(BreakExpiredReceiver.class));
        // Destroying the service cancels the break alarm.
        service.destroy();
        assertEquals(-1, alarm(BreakExpiredReceiver.class));

        // This 10-minute session started 11 minutes ago, so its end is a minute past. The service
        // stops itself, sets no alarm and clears the break and session state.
        prefs.setSessionValue(10);
        prefs.setStartTimeTimerOnly(now() - 11 * 60);
        assertTrue(shadowOf(start(BreakService.class, null).get()).isStoppedBySelf());
        assertEquals(-1, alarm(BreakExpiredReceiver.class));
        assertFalse(prefs.getBoolean("isBreakTimerOn", true));
        assertEquals(-1, prefs.getInt("sessionOn", 0));
        assertEquals(5, prefs.getInt("isON", 0));
        assertEquals(0, prefs.getStartTimeTimerOnly());
    }

    @Test
    public void intentServicesResetOrStartTheBreakStateAndPlayTheirSounds() {
        prefs.putInt(BREAK_COMPLETE_SOUND, 1);
        prefs.putInt("sessionOn", 2);
        prefs.putInt("isON", 3);
        prefs.putBoolean("isBreakTimerOn", true);
        // TimerResetService ends a break: it plays breakend and sets sessionOn to -1, isON to 0
        // and isBreakTimerOn to false.
        handle(TimerResetService.class);
        assertPlays(R.raw.breakend, false);
        assertEquals(-1, prefs.getInt("sessionOn", 0));
        assertEquals(0, prefs.getInt("isON", 3));
        assertFalse(prefs.getBoolean("isBreakTimerOn", true));

        prefs.putInt(SESSION_COMPLETE_SOUND, 1);
        prefs.setBreakValue(7);
        // SessionSoundService starts a break in the same way as BreakService. lastSession takes
        // the stored break value, 7.
        handle(SessionSoundService.class);
        assertPlays(R.raw.timeup, false);
        assertEquals(2, prefs.getInt("sessionOn", 0));
        assertEquals(3, prefs.getInt("isON", 0));
        assertEquals(7, prefs.getInt("lastSession", 0));
        assertTrue(Math.abs(now() - prefs.getStartTime()) <= 1);
        prefs.putInt(BREAK_TICK_SOUND, 1);
        // SoundService makes the third player, timeup, at once. The looping break tick follows
        // after a second of main looper time.
        handle(SoundService.class);
        assertEquals(3, players.size());
        assertPlays(R.raw.timeup, false);
        // idleFor moves the main looper clock forward, so the delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPlays(R.raw.timing, true); // the break tick, a second later

        // Sounds that are off stay silent.
        prefs.putInt(SESSION_COMPLETE_SOUND, 2);
        // The count stays at 4, the three earlier sounds plus the break tick, after all three
        // services run again.
        prefs.putInt(BREAK_COMPLETE_SOUND, 2);
        prefs.putInt(BREAK_TICK_SOUND, 2);
        handle(TimerResetService.class);
        handle(SessionSoundService.class);
        handle(SoundService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, players.size());
    }
}
