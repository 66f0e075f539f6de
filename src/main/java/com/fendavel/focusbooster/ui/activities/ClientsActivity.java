/*
 * Shows the user's clients so one can be picked or added, and returns the choice to the calling
 * activity as a result Intent. onCreate injects dependencies, picks a theme from preferences,
 * binds the views, opens Realm and attaches the presenter. It then calls setRealm, which fills the
 * list from stored Realm rows or asks the presenter for clients when none are stored; in that case
 * the list stays empty until showClients supplies one. Typing in the search box filters
 * clientListList by label, and clearing the box reloads from Realm. Picking a client in
 * showClient, or adding one through addLabel and then clientAdded, saves the label under the
 * "sclient" preference and finishes with RESULT_OK. onDestroy closes Realm.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.api.model.clients.AddClientResp;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.presenter.ClientPresenter;
import com.fendavel.focusbooster.ui.adapter.ClientsAdapter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.views.ClientsView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ClientsActivity extends BaseActivity implements ClientsView, ClientsAdapter.ClientsAdapterInterface {

    /**
     * Set to this in onCreate. The TextWatcher builds its adapter with it because, inside that
     * anonymous class, this refers to the watcher.
     */
    Context context;

    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tool_text)
    TextView tool_text;
    @BindView(R.id.search)
    EditText searchText;

    @BindView(R.id.done)
    Button btDone;

    @Inject
    PreferencesHelper preferencesHelper;
    ClientsAdapter clientsAdapter;
    /**
     * Label of the selected client, read from the "sclient" preference; an empty string means none
     * is selected.
     */
    String sClient = "";

    /**
     * The full list that the search filter reads from. setRealm refills it in place, and
     * showClients replaces it with a new reference.
     */
    List<ClientList> clientListList = new ArrayList<>();
    Realm realm;

    /**
     * Id of the client most recently picked in showClient.
     */
    String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because preferencesHelper is read just below to choose the
        // theme.
        getActivityComponent().inject(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // A theme value of 0 gives the light theme and any other value the dark one. setTheme runs
        // before setContentView so the inflated views take on that theme.
        if (preferencesHelper.getTheme() == 0) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else {
            setTheme(R.style.BlackTheme);
        }
        setContentView(R.layout.activity_labels);
        // Binding only works after setContentView, because the views exist only from then on.
        ButterKnife.bind(this);
        context = this;
        // Realm is opened and the presenter attached before setRealm, since setRealm queries Realm
        // and may call clientPresenter.getClients.
        realm = Realm.getDefaultInstance();
        clientPresenter.attachView(this);
        setRealm();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tool_text.setText("Recent Clients");
        sClient = preferencesHelper.getString("sclient", "");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.sky), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        searchText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    // This method is called to notify you that, within s, the count
                    // characters beginning at start have just replaced old text that had length before.
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        // Both sides are lowercased, so the match ignores case: typing "ac" keeps
                        // a client labelled "Acme".
                        CharSequence value = s.toString().toLowerCase();

                        // Clearing the box rebuilds the full list from Realm, and with an empty
                        // Realm that starts a new fetch through the presenter.
                        if (value.length() == 0) {
                            setRealm();
                        } else {

                            List<ClientList> filteredList = new ArrayList<ClientList>();
                            for (int i = 0; i < clientListList.size(); i++) {
                                String text = clientListList.get(i).getLabel().toLowerCase();
                                if (text.contains(value)) {
                                    filteredList.add(clientListList.get(i));
                                }
                            }
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setHasFixedSize(true);
                            // The filtered list goes to a new adapter and clientListList is left
                            // unchanged, so each keystroke filters the full set again.
                            clientsAdapter = new ClientsAdapter(context, preferencesHelper.getTheme(), filteredList, preferencesHelper.getString("sclient", ""));
                            recyclerView.setAdapter(clientsAdapter);
                            clientsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                    }
                }
        );

    }

    /**
     * Fills the list from Realm, or asks the presenter for clients when Realm holds none; it runs
     * at startup and whenever the search box is emptied.
     */
    public void setRealm() {
        RealmResults<ClientList> storedClients = realm.where(ClientList.class).findAll();

        // Clearing first keeps repeated calls from adding the same rows twice.
        clientListList.clear();
        hideProgress();
        // With no stored rows, the adapter is not replaced here, and the list is only shown if
        // showClients is called.
        if (storedClients.size() < 1) {
            clientPresenter.getClients(preferencesHelper.getToken());

        } else {
            for (int i = 0; i < storedClients.size(); i++) {
                clientListList.add(storedClients.get(i));
            }
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            // The adapter receives the theme and the currently saved "sclient" label along with
            // the rows.
            clientsAdapter = new ClientsAdapter(this, preferencesHelper.getTheme(), clientListList, preferencesHelper.getString("sclient", ""));
            recyclerView.setAdapter(clientsAdapter);


        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter closes its own instance and cancels its request.
        clientPresenter.detachView();
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchText.clearFocus();
    }

    @Override
    public void showClients(List<ClientList> clientList) {
        // The fetched list takes the place of clientListList, so later searches filter this list.
        clientListList = clientList;
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        clientsAdapter = new ClientsAdapter(this, preferencesHelper.getTheme(), clientListList, preferencesHelper.getString("sclient", ""));
        recyclerView.setAdapter(clientsAdapter);
        // Closes any progress dialog that is still showing; addLabel opens one with
        // showProgressDialog.
        hideProgressDialog();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Left empty, so the hideProgress call in setRealm does nothing.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.addLabel)
    public void addLabel() {
        final View subView = LayoutInflater.from(this).inflate(R.layout.prompts, null);
        final EditText userInput = (EditText) subView.findViewById(R.id
                .editTextDialogUserInput);

        final EditText rate = (EditText) subView.findViewById(R.id
                .rate);

        // With the dark theme (value 1), both input fields use white text.
        if (preferencesHelper.getTheme() == 1) {
            userInput.setTextColor(getResources().getColor(R.color.white));
            rate.setTextColor(getResources().getColor(R.color.white));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);
        // The buttons start with null listeners and get real ones after show(), since getButton
        // returns them only then. A listener set there also keeps the dialog open when the input
        // is rejected, because only an explicit dismiss closes it.
        builder.setPositiveButton("Ok", null).setNegativeButton("Cancel", null);

        // Creating and Building the Dialog
        final AlertDialog alertDialog = builder.create();
        // One AddClient is built per dialog, with the access token set up front.
        final AddClient addClient = new AddClient();
        addClient.setAccessToken(preferencesHelper.getToken());
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // At least two characters are needed; a one-character name gets the same error as
                // an empty one.
                if (userInput.getText().length() > 1) {
                    addClient.setLabel(userInput.getText().toString());
                    if (rate.getText().length() < 1) {
                        // An empty rate is sent as a single space.
                        addClient.setHourlyRate(" ");
                    } else {
                        addClient.setHourlyRate(rate.getText().toString());
                    }

                    // The dialog closes right away, while the progress dialog stays up until
                    // clientAdded or addClientFailed hides it.
                    clientPresenter.addClient(addClient);
                    showProgressDialog("Adding client...");
                    alertDialog.dismiss();
                } else {
                    userInput.setError("Can't be empty");
                }
            }
        });
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }

        });
    }

    /**
     * The new client becomes the selection: its label and id go back to the caller, its label is
     * saved as "sclient", and the activity finishes.
     */
    @Override
    public void clientAdded(AddClientResp addClientResp) {
        hideProgressDialog();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", addClientResp.getLabel());
        returnIntent.putExtra("client_id", addClientResp.getId());
        preferencesHelper.putString("sclient", addClientResp.getLabel());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The activity stays open after a failed add, so the user can open the dialog again.
     */
    @Override
    public void addClientFailed() {
        hideProgressDialog();
        new AlertDialog.Builder(this).setTitle("Adding client failed...")
                .setMessage("Please try again.")
                .setPositiveButton("Close", null)
                .show();
    }

    /**
     * Tapping the client that is already selected clears the selection: the preference and the
     * stored client and id are cleared, and an empty "result" is returned with no "client_id".
     */
    @Override
    public void showClient(String client, String id) {
        if (client.equals(preferencesHelper.getString("sclient", ""))) {
            preferencesHelper.putString("sclient", "");
            preferencesHelper.clearClient();
            preferencesHelper.clearClientId();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            this.id = id;
            sClient = client;
            // An empty label sets no result, and the activity stays open.
            if (sClient.length() > 0) {
                preferencesHelper.putString("sclient", sClient);
                Intent returnIntent = new Intent();
                // Reads back the value just saved, so "result" equals sClient.
                returnIntent.putExtra("result", preferencesHelper.getString("sclient", ""));
                returnIntent.putExtra("client_id", id);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Reached from the done button's click listener; with an empty body, a tap has no effect.
     */
    @OnClick(R.id.done)
    public void done() {
    }
}
