/*
 * Shows a list of labels and returns the chosen name to the calling activity as the "result"
 * extra, also saving it under the "slabel" preference. onCreate injects dependencies, applies the
 * theme, binds views and attaches the presenter. It then chooses a source from preferences: a
 * client-scoped presenter request, or the local Realm copy through setRealm. setRealm itself asks
 * the presenter when Realm holds nothing. Typing in the search field schedules delayed presenter
 * searches, or a full reload when the text is empty. Presenter results arrive in showLabels, which
 * rebuilds the adapter. showLabel and addLabel store the chosen name and finish the activity.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.presenter.LabelsPresenter;
import com.fendavel.focusbooster.ui.adapter.LabelsAdapter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.views.LabelsView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LabelsActivity extends BaseActivity implements LabelsView, LabelsAdapter.LabelAdapterInterface {
    @Inject
    LabelsPresenter labelsPresenter;

    LabelsAdapter labelsAdapter;
    /**
     * Adapter data for setRealm and setRealmClient; showLabels replaces this reference with the
     * presenter's list instead of filling it.
     */
    List<LabelsModel> labelsModels = new ArrayList<>();
    /**
     * Filled once in onCreate with every stored Realm label.
     */
    List<LabelsModel> labelSearch = new ArrayList<>();
    String labelName = "";
    Context context;
    /**
     * Opened in onCreate and closed in onDestroy; setRealm and setRealmClient query it, so they
     * must run between those two calls.
     */
    Realm realm;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tool_text)
    TextView tool_text;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.done)
    Button btDone;

    @BindView(R.id.addLabel)
    ImageView ivLabel;

    @BindView(R.id.search)
    EditText searchText;

    @BindView(R.id.yourCircularProgressbar)
    ProgressBar searchProgressBar;

    @BindView(R.id.text_dot_loader)
    DotProgressBar dotLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because preferencesHelper is read on the following lines.
        getActivityComponent().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // set theme
        if (preferencesHelper.getTheme() == 0) {
            // setTheme only affects views inflated after it, so both branches run before
            // setContentView.
            setTheme(R.style.AppTheme_NoActionBar);
        } else {
            setTheme(R.style.BlackTheme);
        }

        setContentView(R.layout.activity_labels);
        // Binding must follow setContentView, since Butter Knife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        // Attached before any request below, so the presenter's replies can reach showLabels.
        labelsPresenter.attachView(this);
        realm = Realm.getDefaultInstance();
        RealmResults<LabelsModel> searchList = realm.where(LabelsModel.class).findAll();
        for (int i = 0; i < searchList.size(); i++) {
            labelSearch.add(searchList.get(i));
        }
        // With "have_clients" true and no stored client id, all client labels are fetched. Any
        // non-empty client id fetches that client's labels, even when "have_clients" is false.
        // Only with both unset (false, "") is the local Realm copy used.
        if (preferencesHelper.getBoolean("have_clients", false) && (preferencesHelper.getClientId().length() < 1)) {
            //get without client
            dotLoader.setVisibility(View.VISIBLE);
            labelsPresenter.getLabelsClientsTrueWithout(preferencesHelper.getToken());
        } else if (preferencesHelper.getClientId().length() > 0) {
            dotLoader.setVisibility(View.VISIBLE);
            //get with client
            labelsPresenter.getLabelsClientsTrue(preferencesHelper.getToken(), preferencesHelper.getClientId());
        } else {
            setRealm();
        }
        labelName = preferencesHelper.getString("slabel", "");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tool_text.setText("Recent Labels");
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // Tints the back-arrow drawable with the sky color; SRC_ATOP keeps the arrow's shape and
        // recolours only its opaque pixels.
        upArrow.setColorFilter(getResources().getColor(R.color.sky), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        searchText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(final CharSequence st, int start, int before, int count) {
                // Lowercased once and captured as final, so the delayed runnables use the text as
                // it was at this keystroke.
                final String s = st.toString().toLowerCase();
                // Shown on every change and hidden again in showLabels when results arrive.
                searchProgressBar.setVisibility(View.VISIBLE);
                // Checks the same preferences as onCreate in a different order. Here
                // "have_clients" false always takes this first branch, even when a client id is
                // stored. Each keystroke posts its own runnable, and earlier posts stay queued, so
                // every change sends a request after its delay.
                if (!preferencesHelper.getBoolean("have_clients", false)) {
                    // Non-empty text searches after 1000 ms. Clearing the field reloads the full
                    // list after 2000 ms instead.
                    if (s.length() >= 1 && searchText.getText().length() >= 1) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchProgressBar.setVisibility(View.VISIBLE);
                                // Only this call adds the "Bearer " prefix to the token; every
                                // other presenter call here passes the raw token.
                                labelsPresenter.searchClientsFalse(s, "Bearer " + preferencesHelper.getToken());
                            }
                        }, 1000);
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                labelsPresenter.getLabels(preferencesHelper.getToken());
                            }
                        }, 2000);
                    }
                } else if ((preferencesHelper.getBoolean("have_clients", false) && (preferencesHelper.getClientId().length() < 1))) {

                    // Clients enabled but no client selected: searches across all clients, or
                    // reloads all client labels when the field is empty.
                    if (s.length() >= 1 && searchText.getText().length() >= 1) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchProgressBar.setVisibility(View.VISIBLE);
                                labelsPresenter.searchClientsTrueWithout(preferencesHelper.getToken(), s);
                            }
                        }, 1000);
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                labelsPresenter.getLabelsClientsTrueWithout(preferencesHelper.getToken());
                            }
                        }, 2000);

                    }


                } else if (preferencesHelper.getBoolean("have_clients", false) && (preferencesHelper.getClientId().length() > 0)) {
                    // A client is selected: the search and the empty-text reload are both scoped
                    // to the stored client id.
                    if (s.length() >= 1 && searchText.getText().length() >= 1) {
                        searchProgressBar.setVisibility(View.VISIBLE);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                labelsPresenter.searchClientsTrue(preferencesHelper.getToken(), s, preferencesHelper.getClientId());
                            }
                        }, 1000);
                    } else {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                labelsPresenter.getLabelsClientsTrue(preferencesHelper.getToken(), preferencesHelper.getClientId());
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes focus from the search field each time the screen returns, so the keyboard,
        // hidden at creation, is not brought back.
        searchText.clearFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate; RealmResults and managed LabelsModel objects
        // read from it are no longer usable after this.
        realm.close();

    }

    /**
     * Reads every stored label. If there are none, it asks the presenter, and the answer arrives
     * through showLabels. Otherwise it copies the labels into labelsModels and builds a vertical
     * adapter, passing the current "slabel" value along.
     */
    public void setRealm() {
        RealmResults<LabelsModel> storedLabels = realm.where(LabelsModel.class).findAll();
        hideProgress();
        labelsModels.clear();
        if (storedLabels.size() < 1) {
            labelsPresenter.getLabels(preferencesHelper.getToken());
        } else {
            for (int i = 0; i < storedLabels.size(); i++) {
                labelsModels.add(storedLabels.get(i));
            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            System.out.println("empty" + preferencesHelper.getString("slabel", ""));
            labelsAdapter = new LabelsAdapter(this, preferencesHelper.getTheme(), labelsModels, preferencesHelper.getString("slabel", ""));
            recyclerView.setAdapter(labelsAdapter);
            labelsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps only labels with a string value equal to the stored client id. If Realm holds nothing,
     * it just shows a loading dialog and sends no request.
     */
    public void setRealmClient() {
        RealmResults<LabelsModel> storedLabels = realm.where(LabelsModel.class).findAll();
        hideProgress();
        labelsModels.clear();
        if (storedLabels.size() < 1) {
            showProgressDialog("Loading labels...");
        } else {
            for (int i = 0; i < storedLabels.size(); i++) {
                for (int j = 0; j < storedLabels.get(i).getRealmStrings().size(); j++) {
                    //match clients name
                    if (preferencesHelper.getClientId().equals(storedLabels.get(i).getRealmStrings().get(j).getVal())) {
                        labelsModels.add(storedLabels.get(i));
                    }
                }
            }
            // Removes those duplicates using LabelsModel's equals and hashCode. Rebuilding from a
            // HashSet also drops the original Realm order.
            HashSet hs = new HashSet();
            hs.addAll(labelsModels);
            labelsModels.clear();
            labelsModels.addAll(hs);
            System.out.println(labelsModels);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            labelsAdapter = new LabelsAdapter(this, preferencesHelper.getTheme(), labelsModels, preferencesHelper.getString("slabel", ""));
            recyclerView.setAdapter(labelsAdapter);
            labelsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so text views inflated by this activity get its
        // configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Hides the dot loader, the dialog and the search spinner. It then builds a fresh adapter
     * around the list the presenter delivered.
     */
    @Override
    public void showLabels(List<LabelsModel> labelsModelList) {
        dotLoader.setVisibility(View.GONE);
        hideProgressDialog();
        searchProgressBar.setVisibility(View.GONE);
        labelsModels.clear();
        // labelsModels now points at the presenter's list; the clear() above only emptied the
        // previous list object.
        labelsModels = labelsModelList;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        labelsAdapter = new LabelsAdapter(this, preferencesHelper.getTheme(), labelsModelList, preferencesHelper.getString("slabel", ""));
        recyclerView.setAdapter(labelsAdapter);
        labelsAdapter.notifyDataSetChanged();
        hideProgressDialog();
    }

    @Override
    public void showLabelsOnline(List<LaModel> laModels) {

    }

    /**
     * Prompts for a new label name. OK saves the typed text as "slabel" and returns it as the
     * result, even when the text is empty.
     */
    @OnClick(R.id.addLabel)
    public void addLabel() {
        LayoutInflater li = LayoutInflater.from(this);
        View subView = li.inflate(R.layout.prompt_label, null);
        final EditText userInput = (EditText) subView.findViewById(R.id.editTextDialogUserInput);
        // Theme 1 is the value that makes onCreate apply BlackTheme, so the input text is switched
        // to white to stay readable.
        if (preferencesHelper.getTheme() == 1) {
            userInput.setTextColor(getResources().getColor(R.color.white));
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);
        // The dialog returned here is not kept; builder.show() below creates and shows its own
        // dialog.
        builder.create();

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferencesHelper.putString("slabel", userInput.getText().toString());
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", userInput.getText().toString());
                setResult(Activity.RESULT_OK, returnIntent);
                // finish() only schedules the activity's end, so dismissing the dialog afterwards
                // still runs.
                finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void showLabel(String label) {
        // Choosing the label that is already stored toggles it off. The preference is cleared and
        // "" is returned: stored "Work" plus label "Work" gives result "". A different non-empty
        // label is stored and returned, so "Home" gives "Home".
        if (label.equals(preferencesHelper.getString("slabel", ""))) {
            preferencesHelper.putString("slabel", "");
            preferencesHelper.clearLabel();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            preferencesHelper.putString("slabel", label);
            labelName = label;
            // An empty label that differs from the stored one is still saved, but the activity
            // stays open without setting a result.
            if (labelName.length() > 0) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", preferencesHelper.getString("slabel", ""));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @OnClick(R.id.done)
    public void done() {
    }
}
