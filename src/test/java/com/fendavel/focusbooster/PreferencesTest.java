/*
 * Drives the settings screen through its views and checks what it writes to the shared preferences
 * and which screens and services it starts. The tests cover the profile refresh when the screen
 * opens, the session and break length pickers, the four sound rows, the dark theme switch and the
 * swipe back to the timer. Each test reaches the state it needs through the inherited helpers
 * signIn, launch and follow. It reads results back through prefs and the Robolectric shadow of the
 * application.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.Switch;

import com.fendavel.focusbooster.ui.activities.PreferencesActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.UpdaterService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.fendavel.focusbooster.api.local.PreferencesHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PreferencesTest extends AppTest {

    /** Runs what is left queued: ButterKnife re-enables its clicks (a static flag) from there. */
    /** The value the picker showed when it opened. */
    private int shown;

    /** Opens the length picker of the row, sets it to value and presses the button (R.id.yes/no). */
    private NumberPicker pick(Activity settings, int row, int value, int button) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.sessionPicker);
        // This is read before setValue, so shown holds the opening value, for example 25 for the
        // default session length.
        shown = picker.getValue();
        picker.setValue(value);
        // Whether the button keeps or drops the value, the dialog must close afterwards.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return picker;
    }

    @Test
    public void settingsRefreshTheProfileAndSetLengthsByPickerOnConfirm() {
        signIn("pia", true, 10);
        // Stale values are planted first, so the await below passes only once opening the screen
        // has fetched the profile and overwritten them.
        prefs.putString("name", "old");
        prefs.putBoolean("have_clients", false);
        Activity settings = launch(PreferencesActivity.class);
        await(() -> prefs.getString("name", "").equals("pia"));
        assertTrue(prefs.getBoolean("have_clients", false));
        assertEquals("25 minutes", text(settings, R.id.tvSession));
        assertEquals("5 minutes", text(settings, R.id.tvBreak));

        // Cancelling with no shows the range: the picker runs from 1 to 90 and opened at 25. The
        // stored and shown length both stay 25, so the picked value only takes effect on confirm.
        NumberPicker picker = pick(settings, R.id.llSession, 1, R.id.no);
        assertEquals(25, shown);
        assertEquals(1, picker.getMinValue());
        assertEquals(90, picker.getMaxValue());
        assertEquals(25, prefs.getSessionValue());
        assertEquals("25 minutes", text(settings, R.id.tvSession));
        pick(settings, R.id.llSession, 1, R.id.yes);
        // One minute is shown in the singular, unlike "25 minutes".
        assertEquals("1 minute", text(settings, R.id.tvSession));
        assertEquals(1, prefs.getSessionValue());

        // The break picker opened at the default 5 and runs from 1 to 30. Its top value, 30, is
        // stored and shown as is.
        picker = pick(settings, R.id.llBreak, 30, R.id.yes);
        assertEquals(5, shown);
        assertEquals(1, picker.getMinValue());
        assertEquals(30, picker.getMaxValue());
        assertEquals("30 minutes", text(settings, R.id.tvBreak));
        assertEquals(30, prefs.getBreakValue());

        // A fresh screen reads the stored 1-minute session back. Tapping the toolbar text finishes
        // it and opens the timer, which shows that minute as 01:00.
        settings = launch(PreferencesActivity.class);
        assertEquals("1 minute", text(settings, R.id.tvSession));
        settings.findViewById(R.id.tool_text).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("01:00", text(follow(TimerActivity.class), R.id.textView));
    }

    @Test
    public void soundSwitchesStoreOneOrTwoAndDriveTickServicesOnlyWhileATimerRuns() {
        Activity timer = signIn("sam", true, 10);
        prefs.putInt(SESSION_COMPLETE_SOUND, 2);
        Activity settings = launch(PreferencesActivity.class);
        // The session tick switch shows on, while the complete sound's stored 2 shows its switch
        // off. In these keys 1 means on and 2 means off.
        assertTrue(((Switch) settings.findViewById(R.id.sessionSoundCheck)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.sessionCompleteSoundCheck)).isChecked());
        assertEquals(2, prefs.getInt(SESSION_COMPLETE_SOUND, 0));

        // Each row click toggles its sound: session tick goes to 2, session complete goes from 2
        // to 1, and both break sounds end at 2.
        for (int row : new int[]{R.id.llsessionTick, R.id.llsessionComplete, R.id.llbreakTick, R.id.llbreakComplete}) {
            settings.findViewById(row).performClick();
        }
        assertEquals(2, prefs.getInt(SESSION_TICK_SOUND, 0));
        assertEquals(1, prefs.getInt(SESSION_COMPLETE_SOUND, 0));
        assertEquals(2, prefs.getInt(BREAK_TICK_SOUND, 0));
        assertEquals(2, prefs.getInt(BREAK_COMPLETE_SOUND, 0));
        // With no timer running, the toggles only store values and start or stop no service.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());

        // Pressing play sets isTimerOn. The started services are then cleared, so the next one
        // read comes from the toggle. Turning the session tick on starts SessionTickSound with
        // timer_sound "on", and turning it off stops it.
        timer.findViewById(R.id.imPlay).performClick();
        assertTrue(prefs.getBoolean("isTimerOn", false));
        shadowOf(app).clearStartedServices();
        settings.findViewById(R.id.llsessionTick).performClick();
        assertEquals(1, prefs.getInt(SESSION_TICK_SOUND, 0));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SessionTickSound.class.getName(), started.getComponent().getClassName());
        assertEquals("on", started.getStringExtra("timer_sound"));
        settings.findViewById(R.id.llsessionTick).performClick();
        assertEquals(2, prefs.getInt(SESSION_TICK_SOUND, 0));
        assertEquals(SessionTickSound.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With isBreakTimerOn set, the break tick row starts and stops UpdaterService in the same
        // way.
        prefs.putBoolean("isBreakTimerOn", true);
        settings.findViewById(R.id.llbreakTick).performClick();
        assertEquals(1, prefs.getInt(BREAK_TICK_SOUND, 0));
        assertEquals(UpdaterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        settings.findViewById(R.id.llbreakTick).performClick();
        assertEquals(2, prefs.getInt(BREAK_TICK_SOUND, 0));
        assertEquals(UpdaterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void darkSwitchStoresTheThemeAndReopensTheScreenDarkOrLight() {
        Activity settings = launch(PreferencesActivity.class);
        // The default theme is AppTheme_NoActionBar. Checking the switch stores 1, finishes the
        // screen and reopens it with BlackTheme and the switch checked. Unchecking stores 0 and
        // reopens it light.
        assertEquals(R.style.AppTheme_NoActionBar, (int) shadowOf(settings).callGetThemeResId());
        ((Switch) settings.findViewById(R.id.darkOn)).setChecked(true);
        assertEquals(1, prefs.getTheme());
        assertTrue(settings.isFinishing());
        Activity dark = follow(PreferencesActivity.class);
        assertEquals(R.style.BlackTheme, (int) shadowOf(dark).callGetThemeResId());
        Switch darkOn = (Switch) dark.findViewById(R.id.darkOn);
        assertTrue(darkOn.isChecked());
        darkOn.setChecked(false);
        assertEquals(0, prefs.getTheme());
        assertEquals(R.style.AppTheme_NoActionBar, (int) shadowOf(follow(PreferencesActivity.class)).callGetThemeResId());
    }

    @Test
    public void swipeDownReturnsToTheTimerOnceAndSwipeUpIsIgnored() {
        Activity settings = launch(PreferencesActivity.class);
        // A swipe from 900 to 200 goes up and starts nothing. One from 200 to 900 goes down: it
        // finishes the screen and starts the timer with FLAG_ACTIVITY_CLEAR_TASK set.
        swipe(settings, 900, 200);
        assertNull(shadowOf(app).getNextStartedActivity());
        swipe(settings, 200, 900);
        assertTrue(settings.isFinishing());
        // peekNextStartedActivity reads the intent without taking it off the queue, so follow can
        // still consume it.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        follow(TimerActivity.class);
        // Only one timer start was queued, so the down swipe opened the timer once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

}
