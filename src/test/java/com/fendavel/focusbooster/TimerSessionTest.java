/*
 * Drives the timer screen under Robolectric, using the inherited base test's server, preferences
 * and sign-in. It moves time by advancing the main looper's clock, fires scheduled alarms by hand,
 * and runs the services the app starts as the system would. timer signs in and builds the screen,
 * and choose sets a label or client through its own screen and hands the result back. runServices
 * and stoppedServices drain the shadow application's service queues, and stored reads the sessions
 * kept locally in Realm. The tests check the save dialog, entries reaching the server, offline
 * storage and later sync, the end and break alarms, and the swipes.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.stub.ApiServer;
import com.fendavel.focusbooster.ui.activities.AccountActivity;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.PreferencesActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The focus session, the session end and break, and the swipes on the timer. */
public class TimerSessionTest extends AppTest {

    /**
     * Moves only the looper's clock, so the countdown's posted ticks run without any real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * which is one of the AlertDialog BUTTON_ constants, applied to the dialog shown most
     * recently.
     */
    private static void press(int which) {
        press(ShadowDialog.getLatestDialog(), which);
    }

    /** Presses the play/stop button (ButterKnife takes the next press after the looper ran). */
    static void tap(Activity timer) {
        timer.findViewById(R.id.imPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<TimerActivity> timer(String user) {
        // The user is signed in before the screen is built, so the timer opens with a token.
        signIn(user, true, 10);
        return Robolectric.buildActivity(TimerActivity.class).setup();
    }

    /** Opens the label or client screen from the timer, adds one by its dialog and hands it back. */
    private void choose(Activity timer, int field, Class<? extends Activity> screen, String name) {
        timer.findViewById(field).performClick();
        Activity child = follow(screen);
        // The addLabel id opens the add dialog on both the label and the client screens.
        child.findViewById(R.id.addLabel).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTextDialogUserInput)).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
        // Without a task to deliver it, the child's result is handed to the timer by hand once the
        // child finishes.
        await(child::isFinishing);
        shadowOf(timer).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Runs the services the app started, as the system would, and returns their names. The tick
     * service is only listed: its restart check reads the real clock.
     */
    private List<String> runServices() throws Exception {
        List<String> names = new ArrayList<>();
        // Drains the queue completely; each name is recorded by its simple class name, and every
        // service except the tick sound is built fresh and given one start command.
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            String name = s.getComponent().getClassName();
            names.add(name.substring(name.lastIndexOf('.') + 1));
            if (!name.endsWith("SessionTickSound"))
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), s).create().startCommand(0, 1);
        }
        return names;
    }

    private String stoppedServices() {
        StringBuilder names = new StringBuilder();
        for (Intent s; (s = shadowOf(app).getNextStoppedService()) != null; )
            names.append(s.getComponent().getShortClassName());
        return names.toString();
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** Fires the next alarm; returns how far ahead of now it was set, in seconds. */
    private long fireAlarm() throws Exception {
        // Takes the earliest alarm and cancels it before sending, so the next call sees the
        // following one.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        alarms().cancel(alarm.operation);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // idleFor does not move the wall clock, so this stays close to the delay the alarm was set
        // with; integer division truncates, so 1499.7 s gives 1499.
        return (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
    }

    private String notification() {
        // Reads the notification posted under id 123.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static List<SaveTimeModelRealm> stored() {
        // All rows in the default Realm, in the order Realm returns them; the tests index into
        // this list.
        return Realm.getDefaultInstance().where(SaveTimeModelRealm.class).findAll();
    }

    private static int ringColour(Activity timer) throws Exception {
        View ring = timer.findViewById(R.id.yourCircularProgressbar);
        // Reads a private field of the progress ring by reflection, because the colour is checked
        // directly.
        Field colour = ring.getClass().getDeclaredField("finishedStrokeColor");
        colour.setAccessible(true);
        return colour.getInt(ring);
    }

    @Test
    public void playCountsDownAndStopSavesElapsedMinutesOnline() throws Exception {
        Activity timer = timer("ann").get();
        choose(timer, R.id.etLabel, LabelsActivity.class, "Deep work");
        choose(timer, R.id.etClient, ClientsActivity.class, "Acme");
        // 25:00 is the default session length before play.
        assertEquals("25:00", text(timer, R.id.textView));
        tap(timer);
        // Play starts only the tick service, which is listed but not run.
        assertEquals("[SessionTickSound]", runServices().toString());
        long ahead = (shadowOf(alarms()).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis()) / 1000;
        // The end alarm lies 1500 s, that is 25 minutes, ahead, less the seconds already spent by
        // the test.
        assertTrue(ahead + " s", ahead > 1490 && ahead <= 1500);
        idle(1);
        assertEquals(0xff83efa4, ringColour(timer));
        idle(329);
        // 1 + 329 = 330 s elapsed, and 1500 − 330 = 1170 s, which shows as 19:30.
        assertEquals("19:30", text(timer, R.id.textView));
        assertEquals(0xff90ef76, ringColour(timer)); // colour 22 of 100: 330 s of 1500
        tap(timer);
        // 330 s is offered as 6:00, and the same 6 reaches the server as minutes below.
        assertEquals("Would you like to save 6:00 to your timesheet? ", dialogMessage());
        assertEquals(".ui.service.SessionTickSound", stoppedServices());
        // Stopping ends the tick service and cancels the end alarm before any answer is given.
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> server.timeEntries("ann").size() == 1);
        JsonObject entry = server.timeEntries("ann").get(0);
        assertEquals(6, entry.get("minutes").getAsInt());
        assertEquals("Deep work", entry.get("label").getAsString());
        // The client id is the one created through choose, so the entry links the chosen client.
        assertEquals(server.clients("ann").get(0).get("_id"), entry.get("client_id"));
        assertFalse(entry.get("sessionCompleted").getAsBoolean());

        // The label cleared, the next session is saved offline: the last one's label stays off it.
        tap(timer); // back to idle
        choose(timer, R.id.etLabel, LabelsActivity.class, "");
        tap(timer);
        idle(60);
        tap(timer);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is kept so that it can be restored afterwards.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        press(AlertDialog.BUTTON_POSITIVE);
        // The offline save lands in Realm at once, with no label.
        assertNull(stored().get(0).getLabel());

        // Online but the server out of reach: the session is kept for SyncService and shown saved.
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(timer); // back to idle
        tap(timer);
        idle(60);
        tap(timer);
        // The server stops after the dialog is up, so the save fails while the device is still
        // online.
        server.stop();
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> stored().size() == 2);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.savLayout).getVisibility());
        // Started again at the same base URL, leaving a running server behind this test.
        server = ApiServer.start(app.getString(R.string.base_url));
    }

    @Test
    public void noDiscardsAndYesOfflineIsStoredAndSyncedLater() throws Exception {
        Activity timer = timer("bob").get();
        tap(timer);
        idle(90);
        tap(timer);
        // The negative button discards the 90 s session, so nothing is stored.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(stored().isEmpty());
        tap(timer); // back to idle
        tap(timer);
        idle(150);
        tap(timer);
        while (shadowOf(app).getNextStartedService() != null) ; // they ran with nothing stored
        // Stored before it: a session the server refuses, its token no longer known.
        SaveTimeModelRealm refused = new SaveTimeModelRealm();
        // Stored before the real session, so the new one is index 1.
        refused.setKey("1");
        refused.setAccess_token("stale");
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(refused));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        press(AlertDialog.BUTTON_POSITIVE);
        // The 150 s session is kept as 3 minutes.
        assertEquals(3, (int) stored().get(1).getMinutes());
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals("[SyncService]", runServices().toString());
        // The good session is sent and removed while the refused one stays, leaving exactly one
        // row.
        await(() -> server.timeEntries("bob").size() == 1 && stored().size() == 1);
        assertEquals(3, server.timeEntries("bob").get(0).get("minutes").getAsInt());
        assertEquals("1", stored().get(0).getKey()); // the refused one stays, not the one sent
    }

    @Test
    public void endAlarmStoresAndSyncsSessionThenBreakAlarmResetsTimer() throws Exception {
        ActivityController<TimerActivity> c = timer("cid");
        choose(c.get(), R.id.etLabel, LabelsActivity.class, "Deep work");
        tap(c.get());
        runServices();
        // The screen is paused before the end alarm fires, as if the user were elsewhere.
        c.pause();
        fireAlarm();
        assertEquals("Your pomodoro Deep work is complete, take a break!", notification());
        // A completed session is stored with the full 25 minutes.
        assertEquals(25, (int) stored().get(0).getMinutes());
        // Exactly three services start, in this order, after the end alarm.
        assertEquals("[BreakService, UpdaterService, SyncService]", runServices().toString());
        await(() -> server.timeEntries("cid").size() == 1 && stored().isEmpty());
        JsonObject entry = server.timeEntries("cid").get(0);
        assertEquals(25, entry.get("minutes").getAsInt());
        assertEquals("Deep work", entry.get("label").getAsString());
        assertTrue(entry.get("sessionCompleted").getAsBoolean());
        c.resume();
        assertEquals("Your break finishes in...", text(c.get(), R.id.tvBreak));
        c.pause();
        long ahead = fireAlarm();
        // The break alarm lies 300 s, that is 5 minutes, ahead.
        assertTrue(ahead + " s", ahead > 280 && ahead <= 300);
        assertEquals("Your break is complete, it is time to get back to work!", notification());
        assertEquals("[TimerResetService]", runServices().toString());
        // -1 is the sessionOn value the tests also expect after pressing play during a break at
        // the end of pressingTheButtonDuringTheBreakEndsIt.
        await(() -> prefs.getInt("sessionOn", 0) == -1);
        c.resume();
        assertEquals("25:00", text(c.get(), R.id.textView));
        assertNotEquals(View.VISIBLE, c.get().findViewById(R.id.tvBreak).getVisibility());
    }

    @Test
    public void openScreenRunsSessionIntoBreakAndBackToIdle() throws Exception {
        ActivityController<TimerActivity> c = timer("dan");
        prefs.setSessionValue(2);
        prefs.setBreakValue(1);
        tap(c.get());
        // The 120 s countdown plus one second.
        idle(121);
        fireAlarm(); // the end alarm fires as the countdown ends
        assertEquals("Your pomodoro session is complete, take a break!", notification());
        // One second into the one-minute break.
        assertEquals("00:59", text(c.get(), R.id.textView));
        assertEquals("Your break finishes in...", text(c.get(), R.id.tvBreak));
        // Calendar does not follow idleFor: the stored start moves back by the time that passes.
        prefs.setStartTime(prefs.getStartTime() - 180);
        Activity session = c.get();
        idle(60);
        // Another activity instance is in the controller, so the end of the break recreated the
        // screen.
        assertNotSame(session, c.get());
        // Back to idle, showing the two-minute session length.
        assertEquals("02:00", text(c.get(), R.id.textView));
        assertNotEquals(View.VISIBLE, c.get().findViewById(R.id.tvBreak).getVisibility());
        tap(c.get());
        idle(1);
        assertEquals("01:59", text(c.get(), R.id.textView));
    }

    @Test
    public void returningCountsTheBreakFromItsStartAndLeavingAnExpiredSessionIsSafe() {
        ActivityController<TimerActivity> c = timer("fay");
        prefs.setSessionValue(1);
        tap(c.get());
        prefs.setStartTime(prefs.getStartTime() - 60); // the wall clock moves along, as on a device
        idle(61);
        assertEquals("Your break finishes in...", text(c.get(), R.id.tvBreak));
        c.pause().resume(); // before the end alarm's services have run
        idle(1);
        // A five-minute break counted from its start shows 04:5x about a second after resuming.
        assertTrue(text(c.get(), R.id.textView), text(c.get(), R.id.textView).startsWith("04:5"));

        // A session that ran out while away, its end alarm lost: the screen opens and is left.
        prefs.putInt("sessionOn", 1);
        prefs.setStartTime(prefs.getStartTime() - 3600);
        Robolectric.buildActivity(TimerActivity.class).setup().pause();
    }

    @Test
    public void pressingTheButtonDuringTheBreakEndsIt() {
        ActivityController<TimerActivity> c = timer("eve");
        prefs.setSessionValue(1);
        tap(c.get());
        idle(61);
        // One second into the five-minute break.
        assertEquals("04:59", text(c.get(), R.id.textView));
        // Empties the stopped queue so only the stops caused by the next tap are seen.
        stoppedServices();
        tap(c.get());
        // Ending the break stops the updater and then the break service.
        assertTrue(stoppedServices().matches(".*UpdaterService.*BreakService.*"));
        // Back to idle with the one-minute session length.
        assertEquals("01:00", text(c.get(), R.id.textView));
        assertNotEquals(View.VISIBLE, c.get().findViewById(R.id.tvBreak).getVisibility());
        assertEquals(-1, prefs.getInt("sessionOn", 0));
    }

    @Test
    public void swipeUpOpensSettingsAndSwipeDownOpensAccount() {
        prefs.saveToken("token");
        ActivityController<TimerActivity> c = Robolectric.buildActivity(TimerActivity.class).setup();
        // Moving from 900 to 200 is an upward swipe.
        swipe(c.get(), 900, 200);
        follow(PreferencesActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity()); // one screen per swipe
        // Brings the timer back to the front after the settings screen was opened.
        c.pause().resume();
        swipe(c.get(), 200, 900);
        follow(AccountActivity.class);
    }
}
