/*
 * Checks how the timer handles the monthly session limit. A session saved past the limit is kept
 * in Realm as a pending record marked tempSave. No time entry reaches the server, and the PRO
 * dialog offers Upgrade and Delete. saveOverLimit builds that state from a three-minute session.
 * The tests then follow the upgrade link, check retries on resume and on a new timer screen, and
 * delete the session. Another test reaches the limit through a session that ends during a break.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity;
import com.fendavel.focusbooster.ui.service.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.realm.Realm;

import static com.fendavel.focusbooster.TimerSessionTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The monthly session limit of the free plan. */
public class SessionLimitTest extends AppTest {

    /**
     * This is compared in full with the dialog text, so any change in wording fails these tests.
     */
    private static final String PRO = "You're a pomodoro pro! However, you have reached your session limit"
            + " for the month.\nUpgrade now to start saving any new data.";

    private static int pending() {
        // Counts the Realm records still waiting to be saved, marked with tempSave true.
        return Realm.getDefaultInstance().where(SaveTimeModelRealm.class).equalTo("tempSave", true).findAll().size();
    }

    private static void press(int which) {
        press(ShadowDialog.getLatestDialog(), which);
    }

    /** An account at its limit saves a stopped session: the server answers 402. */
    private ActivityController<TimerActivity> saveOverLimit() {
        signIn("max", false, 0);
        ActivityController<TimerActivity> c = Robolectric.buildActivity(TimerActivity.class).setup();
        c.get().findViewById(R.id.imPlay).performClick();
        // Moves the main looper three minutes forward, so the session has time on it before the
        // second click stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        c.get().findViewById(R.id.imPlay).performClick();
        // The positive button of the dialog shown on stop sends the save. The answer leaves one
        // pending record and the limit dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> pending() == 1);
        assertEquals(PRO, dialogMessage());
        assertTrue(server.timeEntries("max").isEmpty());
        return c;
    }

    @Test
    public void upgradeOpensSubscriptionResumeRetriesAndDeleteDropsTheSession() {
        ActivityController<TimerActivity> c = saveOverLimit();
        press(AlertDialog.BUTTON_POSITIVE); // Upgrade now
        // Upgrade opens WebActivity on the subscription page. The timer goes back to the default
        // 25:00 while the record stays pending.
        assertEquals("https://app.example/app/preferences#/subscription/manage",
                follow(WebActivity.class).getIntent().getStringExtra("url"));
        assertEquals("25:00", text(c.get(), R.id.textView));
        assertEquals(1, pending());
        Dialog last = ShadowDialog.getLatestDialog();
        // Pausing and resuming the timer retries the pending save, which brings up a new limit
        // dialog. Delete then drops the record, and still nothing reaches the server.
        c.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != last);
        assertEquals(PRO, dialogMessage());
        press(AlertDialog.BUTTON_NEGATIVE); // Delete this session
        assertEquals(0, pending());
        assertTrue(server.timeEntries("max").isEmpty());
    }

    @Test
    public void limitMetDuringABreakKeepsTheSessionWithoutTheLastSessionsLabel() throws Exception {
        Activity timer = signIn("lee", false, 1);
        prefs.setSessionValue(1);
        prefs.saveLabel("Deep work");
        // The first one-minute session, labelled, is stopped after 30 seconds and saved to the
        // server.
        tap(timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(timer);
        press(AlertDialog.BUTTON_POSITIVE);
        await(() -> server.timeEntries("lee").size() == 1); // the month's one free session
        tap(timer); // back to idle
        prefs.clearLabel();
        // The second session starts with the label cleared. After 61 seconds it has passed its
        // one-minute length and the break begins.
        tap(timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the break begins
        // The shadow AlarmManager does not fire alarms on its own, so the next scheduled
        // PendingIntent is sent by hand.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle(); // the end alarm stores the session
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1); // answered 402
        // saveApiHit is the sign that the sync request has returned. A further second lets the
        // dialog appear.
        await(() -> prefs.getBoolean("saveApiHit", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PRO, dialogMessage());
        assertEquals(1, pending());
        // The pending session carries no label, because the label was cleared before it started.
        assertNull(Realm.getDefaultInstance().where(SaveTimeModelRealm.class).equalTo("tempSave", true).findFirst().getLabel());
    }

    @Test
    public void timerOpenedLaterRetriesThePendingSession() {
        ActivityController<TimerActivity> c = saveOverLimit();
        press(AlertDialog.BUTTON_POSITIVE);
        // The first timer is destroyed before a new one opens. The new screen finds the pending
        // record and shows the limit dialog again.
        c.pause().stop().destroy();
        Dialog last = ShadowDialog.getLatestDialog();
        launch(TimerActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != last);
        assertEquals(PRO, dialogMessage());
        assertEquals(1, pending());
    }
}
