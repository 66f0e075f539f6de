/*
 * Tests the label picker. They cover its order and search, choosing and clearing a label, adding
 * one by dialog, listing when only stored labels exist, and filtering by the chosen client.
 * Sessions saved through the app's DataManager give the server its labels, and the timer screen
 * stores them in Realm when it loads. The static helpers rows, choose and deliver read the
 * picker's list, tap a row and hand the result to the timer, and ClientsTest uses them too.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.api.model.SaveTimeModel;
import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LabelsTest extends AppTest {

    @Test
    public void chosenLabelShowsOnTimerListsFirstTickedThenByLastUse() {
        // Account without clients, so labels are not filtered by client.
        signIn("ann", false, 100);
        for (String label : new String[]{"alpha", "beta", "gamma"}) entry(label, null);
        Activity timer = launch(TimerActivity.class); // its resume stores all three in Realm
        await(() -> {
            Realm realm = Realm.getDefaultInstance();
            int n = realm.where(LabelsModel.class).findAll().size();
            realm.close();
            return n == 3;
        });
        Activity labels = open(timer);
        // Before any search the three stored labels are listed, in an order the test does not
        // check.
        assertEquals(3, rows(labels).split(",").length);
        search(labels, "AL", "alpha");
        search(labels, "", "gamma,beta,alpha"); // fetched: most recent session first
        choose(timer, labels, "alpha");
        assertEquals("alpha", text(timer, R.id.etLabel));
        assertEquals("alpha", prefs.getLabel());

        labels = open(timer);
        // The chosen label now comes first with its tick.
        assertTrue(rows(labels).startsWith("alpha*,"));
        choose(timer, labels, "beta");
        labels = open(timer);
        // After beta is chosen: beta is ticked and first, then alpha, chosen before it, then
        // gamma.
        assertEquals("beta*,alpha,gamma", rows(labels));
        choose(timer, labels, "beta"); // the selected one again: cleared
        assertEquals("", text(timer, R.id.etLabel));
        assertEquals("", prefs.getLabel());

        labels = open(timer);
        // Once cleared, no row is ticked and the order stays the same.
        assertEquals("beta,alpha,gamma", rows(labels));
        labels.findViewById(R.id.addLabel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.editTextDialogUserInput)).setText("delta");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Adding a label also chooses it and closes the picker, so the result is delivered at once
        // without waiting for the server.
        deliver(timer, labels);
        assertEquals("delta", text(timer, R.id.etLabel));
        assertEquals("delta", prefs.getLabel());
        assertEquals("delta*,beta,alpha,gamma", rows(open(timer)));
    }

    @Test
    public void labelsStoredOnTheDeviceListWhenThePickerIsTheOnlyScreen() {
        // Only a token and one stored label, with no sign-in and no server data; the picker is
        // launched on its own, not from the timer.
        prefs.saveToken("token");
        LabelsModel stored = new LabelsModel();
        stored.setLabel("alpha");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(stored));
        realm.close();
        assertEquals("alpha", rows(launch(LabelsActivity.class)));
    }

    @Test
    public void withClientsLabelsAndSearchFollowTheChosenClient() {
        Activity timer = signIn("cat", true, 100);
        AddClient client = new AddClient();
        client.setLabel("Acme");
        client.setAccessToken(prefs.getToken());
        // Blocks until the created client's id comes back, and two sessions are then tied to it.
        String acme = app.component().dataManager().addclient(client).toBlocking().first().getId();
        entry("plan", null);
        entry("build", acme);
        entry("blog", null);
        entry("review", acme);

        Activity without = open(timer);
        // With no client chosen, only sessions without a client are listed, newest first.
        await(() -> rows(without).equals("blog,plan"));
        search(without, "b", "blog");

        timer.findViewById(R.id.etClient).performClick();
        Activity clients = follow(ClientsActivity.class);
        await(() -> rows(clients).equals("Acme"));
        choose(timer, clients, "Acme");
        Activity with = open(timer);
        // With Acme chosen, only Acme's sessions are listed, newest first.
        await(() -> rows(with).equals("review,build"));
        // The search stays within the chosen client: b matches build but not blog.
        search(with, "b", "build");
    }

    /** A session with this label (and client) saved on the server through the app's DataManager. */
    private void entry(String label, String clientId) {
        // Each call blocks until the server answers, so sessions are saved in call order, each of
        // one minute.
        SaveTimeModel session = new SaveTimeModel();
        session.setAccess_token(prefs.getToken());
        session.setLabel(label);
        session.setClient_id(clientId);
        session.setMinutes(1);
        app.component().dataManager().saveTime(session).toBlocking().first();
    }

    /**
     * Clicking the timer's label field starts LabelsActivity, and follow launches it from that
     * intent.
     */
    private Activity open(Activity timer) {
        timer.findViewById(R.id.etLabel).performClick();
        return follow(LabelsActivity.class);
    }

    /** Types into the search box, lets its delayed request go and waits for the list. */
    private void search(Activity labels, String text, String rows) {
        ((TextView) labels.findViewById(R.id.search)).setText(text);
        // The search request is posted with a delay, so the main looper's clock moves two seconds
        // before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rows(labels).equals(rows));
    }

    /** The list's rows top down, "*" after a ticked one. */
    static String rows(Activity picker) {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1000 by 4000 makes the RecyclerView bind its rows;
        // before a layout pass it has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows += (i > 0 ? "," : "") + ((TextView) row.findViewById(R.id.label)).getText()
                    + (row.findViewById(R.id.tick).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return rows;
    }

    /** Taps the row and returns the picker's answer to the timer. */
    static void choose(Activity timer, Activity picker, String name) {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.label);
            // Clicks each row with this name; if the name is missing nothing is clicked, and
            // deliver then fails on its finishing check.
            if (label.getText().toString().equals(name)) label.performClick();
        }
        deliver(timer, picker);
    }

    static void deliver(Activity timer, Activity picker) {
        // The picker must have finished itself; its starting intent, result code and result data
        // then reach the timer as an activity result.
        assertTrue(picker.isFinishing());
        shadowOf(timer).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
