/*
 * Robolectric tests of the account screen. They check the name and version it shows, the sign-out
 * confirmation and what sign-out clears, the links it opens and the ways back to the timer. The
 * first test creates real data through the app (a client, a label and a finished session) so that
 * Realm holds one row of each model before sign-out. The link test reads each click's intent from
 * the shadow application's queue of started activities, in click order. The last test drives close
 * clicks and swipes.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendavel.focusbooster.api.model.LabelSortModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.api.model.prefill.LoginPrefill;
import com.fendavel.focusbooster.ui.activities.AccountActivity;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.realm.Realm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** Runs what is left queued: ButterKnife re-enables its clicks (a static flag) from there. */
    private static int stored(Class<? extends io.realm.RealmModel> type) {
        // Counts all stored objects of the given type in the default Realm instance.
        return Realm.getDefaultInstance().where(type).findAll().size();
    }

    /** Opens the screen's add dialog, types the text and presses OK. */
    private static void add(Activity screen, String text) {
        // The dialog is read as the latest one shown, so the click must open it first; press also
        // idles the main looper so the dialog's handler runs.
        screen.findViewById(R.id.addLabel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editTextDialogUserInput)).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void accountShowsNameAndVersionAndConfirmedSignOutClearsDataButKeepsTheLogin() {
        // Signs in an account that uses clients, with a session limit of 10, and returns the timer
        // screen.
        Activity timer = signIn("amy", true, 10);
        add(launch(ClientsActivity.class), "Acme");
        // The client is created over the network, so the test polls until the server holds it.
        await(() -> server.clients("amy").size() == 1);
        timer.findViewById(R.id.etLabel).performClick();
        Activity labels = follow(LabelsActivity.class);
         add(labels, "Write");
        // Hands the label picker's result to the timer as the system would, so the timer takes the
        // chosen label.
        shadowOf(timer).receiveResult(labels.getIntent(), Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // Starts the timer, moves the main looper one second, then stops it; the stop asks for
        // confirmation, and OK saves the session to the server.
        timer.findViewById(R.id.imPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        timer.findViewById(R.id.imPlay).performClick();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        await(() -> server.timeEntries("amy").size() == 1);
        // A new timer screen loads labels and clients into Realm; the wait makes sure they are
        // stored before sign-out clears them.
        launch(TimerActivity.class);
        await(() -> stored(LabelsModel.class) == 1 && stored(ClientList.class) == 1);
        assertEquals(1, stored(LabelSortModel.class));

        Activity account = launch(AccountActivity.class);
        assertEquals("amy", text(account, R.id.username));
        assertEquals("v1.0 build 1", text(account, R.id.versionname));
        account.findViewById(R.id.btnsignout).performClick();
        assertEquals("If you sign out all your data will be temporarily removed from this device.", dialogMessage());
        // Cancelling keeps the screen open and the token in place.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(account.isFinishing());
        assertFalse(prefs.getToken().isEmpty());
        account.findViewById(R.id.btnsignout).performClick();
        // Confirming clears the token, the name and every label, client and label-order row, but
        // keeps the LoginPrefill row; the sign-in screen then fills its email field with the
        // username from it.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getString("name", ""));
        assertEquals(0, stored(LabelsModel.class) + stored(ClientList.class) + stored(LabelSortModel.class));
        assertEquals(1, stored(LoginPrefill.class));
        assertTrue(account.isFinishing());
        assertEquals("amy", text(follow(SignInActivity.class), R.id.etEmail));
    }

    @Test
    public void linksOpenTheWebScreenTheBrowserOrTheStore() {
        Activity account = launch(AccountActivity.class);
        // Each row holds a view id name, the address the web screen loads and its toolbar title.
        String[][] pages = {
                {"support", "http://help.timer-vendor.example/", "Support section"},
                {"website", "https://hq.timer-vendor.example/", "timer app"},
                {"btSucbscribe", "https://hq.timer-vendor.example/app/preferences#/subscription/manage", "Subscribe"}};
        for (String[] page : pages) {
            // The id is looked up by name because the row holds it as text.
            account.findViewById(app.getResources().getIdentifier(page[0], "id", app.getPackageName())).performClick();
            // WebActivity's content is a vertical LinearLayout with the toolbar at index 0 and the
            // WebView at index 1, and these indexes rely on that.
            ViewGroup layout = (ViewGroup) ((ViewGroup) follow(WebActivity.class).findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(page[1], shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());
            assertEquals(page[2], ((Toolbar) layout.getChildAt(0)).getTitle());
        }
        String sheets = "https://hq.timer-vendor.example/app#/index";
        account.findViewById(R.id.timesheets).performClick();
        // These links leave the app as ACTION_VIEW intents pinned to com.android.chrome, while the
        // rating intent has no package.
        assertView(sheets, "com.android.chrome");
        account.findViewById(R.id.dashboards).performClick();
        assertView("https://hq.timer-vendor.example/app/reports#/dashboard", "com.android.chrome");
        account.findViewById(R.id.rate).performClick();
        assertView("market://details?id=com.fendavel.focusbooster", null);

        // Without Chrome or a store app, any browser opens the link or the store's web page.
        String store = "http://play.google.com/store/apps/details?id=com.fendavel.focusbooster";
        for (String url : new String[]{sheets, store}) {
            // Registers one generic browser for both addresses so that intents without a package
            // resolve.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        // With checking on, starting an intent that nothing resolves throws as it would on a
        // device; the asserts show the app then opens the link without a package and the store
        // page by its web address.
        shadowOf(app).checkActivities(true);
        account.findViewById(R.id.timesheets).performClick();
        assertView(sheets, null);
        account.findViewById(R.id.rate).performClick();
        assertView(store, null);
    }

    /**
     * Each call takes one intent off the queue of started activities, so the checks must follow
     * the clicks in order; a null pkg means no package was set.
     */
    private void assertView(String url, String pkg) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertEquals(pkg, intent.getPackage());
    }

    @Test
    public void closeUserIconAndSwipeUpReturnToTheTimer() {
        // The toolbar text and the user icon each finish the screen and start the timer.
        for (int id : new int[]{R.id.tool_text, R.id.user}) {
            Activity account = launch(AccountActivity.class);
            account.findViewById(id).performClick();
            assertTrue(account.isFinishing());
            follow(TimerActivity.class);
        }
        Activity account = launch(AccountActivity.class);
        // A downward swipe from 200 to 900 starts nothing; an upward swipe from 900 to 200
        // finishes the screen and starts the timer with FLAG_ACTIVITY_CLEAR_TASK.
        swipe(account, 200, 900);
        assertNull(shadowOf(app).getNextStartedActivity());
        swipe(account, 900, 200);
        assertTrue(account.isFinishing());
        // Peeks rather than takes the intent, so follow can still start the timer from it.
        assertTrue((shadowOf(app).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        follow(TimerActivity.class);
    }

}
