/*
 * Tests the client picker. They cover adding a client by dialog (validation, creation on the
 * server, choosing it and a refused add) and picking, filtering and clearing stored clients. A
 * pick returns to the timer through the result the picker sets, which LabelsTest's choose and
 * deliver hand over. The timer then shows the name, and the preferences keep both the name and the
 * client's server id.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import static com.fendavel.focusbooster.LabelsTest.choose;
import static com.fendavel.focusbooster.LabelsTest.deliver;
import static com.fendavel.focusbooster.LabelsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClientsTest extends AppTest {

    @Test
    public void clientAddedByDialogIsCreatedOnServerAndChosen() {
        Activity timer = signIn("dan", true, 100);
        Activity clients = open(timer);
        clients.findViewById(R.id.addLabel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = (TextView) dialog.findViewById(R.id.editTextDialogUserInput);
        // A one-letter name gets an error, the dialog stays open and nothing reaches the server.
        name.setText("A");
        ((TextView) dialog.findViewById(R.id.rate)).setText("12.5");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Can't be empty", String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());
        assertTrue(server.clients("dan").isEmpty());

        name.setText("Acme");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The picker closes only after the server has created the client, so the test waits for it
        // to finish.
        await(clients::isFinishing);
        JsonObject added = server.clients("dan").get(0);
        assertEquals("Acme", added.get("label").getAsString());
        // The rate typed as text reaches the server as the number 12.5.
        assertEquals(12.5, added.get("hourlyRate").getAsDouble(), 0);
        deliver(timer, clients);
        assertEquals("Acme", text(timer, R.id.etClient));
        assertEquals("Acme", prefs.getClient());
        assertEquals(added.get("_id").getAsString(), prefs.getClientId());
        Activity again = open(timer); // fetched from the server, the chosen one ticked
        await(() -> rows(again).equals("Acme*"));

        prefs.saveToken("stale"); // the server refuses the next client
        again.findViewById(R.id.addLabel).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        ((TextView) refused.findViewById(R.id.editTextDialogUserInput)).setText("Beta");
        press(refused, DialogInterface.BUTTON_POSITIVE);
        // The failure shows as a new dialog once the progress dialog has gone; the picker stays
        // open and the server still holds one client.
        assertEquals("Adding client failed...", title(answerAfter(refused)));
        assertFalse(again.isFinishing());
        assertEquals(1, server.clients("dan").size());
    }

    @Test
    public void storedClientsFilteredChosenListedFirstAndCleared() {
        signIn("eve", true, 100);
        // Three clients are created through the app's DataManager, each call blocking until the
        // server answers, so they are stored in this order.
        for (String label : new String[]{"Acme Corp", "Beta Ltd", "Gamma Inc"}) {
            AddClient client = new AddClient();
            client.setLabel(label);
            client.setAccessToken(prefs.getToken());
            app.component().dataManager().addclient(client).toBlocking().first();
        }
        Activity timer = launch(TimerActivity.class); // its resume stores the active clients
        // Opens and closes a Realm instance on each poll, until the timer's load has stored all
        // three clients.
        await(() -> {
            Realm realm = Realm.getDefaultInstance();
            int n = realm.where(ClientList.class).findAll().size();
            realm.close();
            return n == 3;
        });
        Activity clients = open(timer);
        assertEquals("Acme Corp,Beta Ltd,Gamma Inc", rows(clients));
        TextView search = (TextView) clients.findViewById(R.id.search);
        // The filter ignores case, so INC matches Gamma Inc, and it applies without idling the
        // looper; an empty search brings back the full list.
        search.setText("INC");
        assertEquals("Gamma Inc", rows(clients));
        search.setText("");
        assertEquals("Acme Corp,Beta Ltd,Gamma Inc", rows(clients));
        choose(timer, clients, "Gamma Inc");
        assertEquals("Gamma Inc", text(timer, R.id.etClient));
        assertEquals("Gamma Inc", prefs.getClient());
        // The third client created on the server is the one whose id is saved.
        assertEquals(server.clients("eve").get(2).get("_id").getAsString(), prefs.getClientId());

        clients = open(timer);
        // The chosen client now comes first with its tick, and the others follow in their earlier
        // order.
        assertEquals("Gamma Inc*,Acme Corp,Beta Ltd", rows(clients));
        choose(timer, clients, "Gamma Inc"); // the chosen one again: cleared
        assertEquals("", text(timer, R.id.etClient));
        assertEquals("", prefs.getClient());
        assertEquals("", prefs.getClientId());
    }

    /**
     * Clicking the timer's client field starts ClientsActivity, and follow launches it from that
     * intent.
     */
    private Activity open(Activity timer) {
        timer.findViewById(R.id.etClient).performClick();
        return follow(ClientsActivity.class);
    }
}
