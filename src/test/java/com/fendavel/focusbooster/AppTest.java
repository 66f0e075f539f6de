package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app as the manifest builds it, and the stand-in API server where the
 * app's base-URL setting points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected FocusBoosterApp app;
    protected PreferencesHelper prefs;
    protected ApiServer server;

    @Before
    public void startServer() {
        app = (FocusBoosterApp) RuntimeEnvironment.getApplication();
        prefs = app.component().prefManager();
        server = ApiServer.start(app.getString(R.string.base_url));
        // A device plays any sound; the host has to be told the sounds' length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
    }

    /**
     * Runs what the test left queued: ButterKnife re-enables clicks (a static flag) by a posted
     * task, and a dropped one would swallow the clicks of every later test.
     */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity the app asked for last, as the system would. */
    protected Activity follow(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog showing last. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The dialog that shows after the one given (null: any), once the progress dialog has gone. */
    protected Dialog answerAfter(Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    protected static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    protected static void press(Dialog dialog, int whichButton) {
        View button = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(whichButton)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(whichButton);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A swipe over the screen from one height to another. */
    protected static void swipe(Activity activity, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 300, fromY + (toY - fromY) * i / 5, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 300, toY, 0));
    }

    /** An account on the server, signed in through the sign-in screen. */
    protected Activity signIn(String username, boolean useClients, int sessionLimit) {
        server.addAccount("Name " + username, username + "@example.com", username, "secret1", useClients, sessionLimit);
        Activity signIn = launch(com.fendavel.focusbooster.ui.activities.SignInActivity.class);
        ((TextView) signIn.findViewById(R.id.etEmail)).setText(username);
        ((TextView) signIn.findViewById(R.id.etPassword)).setText("secret1");
        signIn.findViewById(R.id.btnSignin).performClick();
        await(signIn::isFinishing);
        return follow(com.fendavel.focusbooster.ui.activities.TimerActivity.class);
    }
}
