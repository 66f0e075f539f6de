/*
 * Sends finished time-entry sessions to the server and caches the client and label lists in Realm
 * for a SessionView. Each request runs through DataManager on an I/O thread and answers on the
 * Android main thread, where the handlers open their own default Realm, write to it and close it.
 * Save outcomes are also recorded as the saveApiHit, payment and showSuccess flags in the
 * PreferencesHelper taken from DataManager. saveTime sends a session identified by its key and
 * deletes the stored row with that key on success, while saveTimeOnline stores the session only
 * when sending fails. All methods share one subscription field, so detachView cancels only the
 * latest request.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.api.model.RealmString;
import com.fendavel.focusbooster.api.model.SaveTimeModel;
import com.fendavel.focusbooster.api.model.SaveTimeResponse;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.injection.ActivityContext;
import com.fendavel.focusbooster.ui.views.SessionView;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class for time entry sessions
 *
 * @see BasePresenter see for more detail
 */
public class SessionPresenter extends BasePresenter<SessionView> {

    /**
     * Data Manager
     *
     * @see DataManager
     */
    DataManager dataManager;

    /**
     * Preference helper
     *
     * @see PreferencesHelper
     */
    PreferencesHelper preferencesHelper;

    /**
     * Subscriber for managing dynamic subscriptions;
     *
     * @see Subscription
     */
    Subscription subscription;


    /**
     * Constructor injection
     *
     * @param context     activity context
     * @param dataManager instance of data manager
     */
    @Inject
    public SessionPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        // The preferences helper is taken from DataManager rather than injected on its own.
        preferencesHelper = dataManager.getPreferencesHelper();
    }

    @Override
    public void attachView(SessionView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the latest request so that its callbacks do not reach a detached view.
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Save the time entries to server
     *
     * @param saveTimeModelRealm realm model class to initialize all save fields
     */
    public void saveTime(SaveTimeModelRealm saveTimeModelRealm) {
        // The stored Realm model is copied field by field into a plain SaveTimeModel, which is
        // what DataManager sends.
        final SaveTimeModel saveTimeModel = new SaveTimeModel();
        saveTimeModel.setAccess_token(saveTimeModelRealm.getAccess_token());
        saveTimeModel.setBSession(saveTimeModelRealm.getBSession());
        saveTimeModel.setSessionCompleted(saveTimeModelRealm.getSessionCompleted());
        saveTimeModel.setMinutes(saveTimeModelRealm.getMinutes());
        saveTimeModel.setDateFor(saveTimeModelRealm.getDateFor());
        saveTimeModel.setSessionStarted(saveTimeModelRealm.getSessionStarted());
        saveTimeModel.setZone(saveTimeModelRealm.getZone());
        saveTimeModel.setZoneName(saveTimeModelRealm.getZoneName());
        saveTimeModel.setSessionEnded(saveTimeModelRealm.getSessionEnded());
        // The key is captured before the request so that onNext can find the same stored row
        // through its own Realm instance.
        final String key = saveTimeModelRealm.getKey();
        // Label and client id are copied only when set; otherwise the request model keeps its own
        // defaults for them.
        if (saveTimeModelRealm.getLabel() != null)
            saveTimeModel.setLabel(saveTimeModelRealm.getLabel());
        if (saveTimeModelRealm.getClient_id() != null)
            saveTimeModel.setClient_id(saveTimeModelRealm.getClient_id());
        subscription = dataManager.saveTime(saveTimeModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<SaveTimeResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only an error whose message is exactly this text counts as a payment failure.
                // The flags then record that a save was attempted, that payment is due and that no
                // success message should show. Any other error changes nothing, and the stored
                // session is left in place.
                if (e.getMessage() != null && e.getMessage().equals("HTTP 402 Payment Required")) {
                    preferencesHelper.putBoolean("saveApiHit", true);
                    preferencesHelper.putBoolean("payment", false);
                    preferencesHelper.putBoolean("showSuccess", false);
                }

            }

            @Override
            public void onNext(SaveTimeResponse saveTimeResponse) {
                // On success all three flags become true, the opposite of the 402 case for payment
                // and showSuccess.
                preferencesHelper.putBoolean("saveApiHit", true);
                preferencesHelper.putBoolean("showSuccess", true);
                preferencesHelper.putBoolean("payment", true);
                System.out.println("CLIENTS" + new Gson().toJson(saveTimeResponse));
                Realm realm = Realm.getDefaultInstance();
                // The stored session that was sent, found by its key. It is null when another sync
                // of the same session has deleted it already.
                final SaveTimeModelRealm sentSession = realm.where(SaveTimeModelRealm.class).equalTo("key", key).findFirst();
                System.out.println("CLIENTSKEY" + key);
                // Every stored LabelsModel row is removed on each successful save, whichever
                // session was sent.
                final RealmResults<LabelsModel> labels = realm.where(LabelsModel.class).findAll();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        labels.deleteAllFromRealm();
                    }
                });

                // isLoaded and isValid guard against a row that was deleted, or whose Realm was
                // closed, between the query and this point; Realm's deleteFromRealm throws on such
                // an object.
                if (sentSession != null && sentSession.isLoaded() && sentSession.isValid())
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            sentSession.deleteFromRealm();
                        }
                    });
                // This Realm was opened in onNext, so it is closed here after both transactions.
                realm.close();

            }
        });
    }

    /**
     * Save the current session to server, keeping it locally when payment is required
     *
     * @param saveTimeModelRealm realmobject of the current session
     */
    public void saveTimeOnline(final SaveTimeModelRealm saveTimeModelRealm) {
        // The request is built exactly as in saveTime, but no key is kept because the live session
        // is not looked up again.
        final SaveTimeModel saveTimeModel = new SaveTimeModel();
        saveTimeModel.setAccess_token(saveTimeModelRealm.getAccess_token());
        saveTimeModel.setBSession(saveTimeModelRealm.getBSession());
        saveTimeModel.setSessionCompleted(saveTimeModelRealm.getSessionCompleted());
        saveTimeModel.setMinutes(saveTimeModelRealm.getMinutes());
        saveTimeModel.setDateFor(saveTimeModelRealm.getDateFor());
        saveTimeModel.setSessionStarted(saveTimeModelRealm.getSessionStarted());
        saveTimeModel.setZone(saveTimeModelRealm.getZone());
        saveTimeModel.setZoneName(saveTimeModelRealm.getZoneName());
        saveTimeModel.setSessionEnded(saveTimeModelRealm.getSessionEnded());
        if (saveTimeModelRealm.getLabel() != null)
            saveTimeModel.setLabel(saveTimeModelRealm.getLabel());
        if (saveTimeModelRealm.getClient_id() != null)
            saveTimeModel.setClient_id(saveTimeModelRealm.getClient_id());

        subscription = dataManager.saveTime(saveTimeModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<SaveTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A 402 means the session could not be saved online. The view is told through
                // errOnline, and the session is stored with tempSave set, so a later successful
                // saveTimeOnline removes it.
                if (e.getMessage() != null && e.getMessage().equals("HTTP 402 Payment Required")) {
                    preferencesHelper.putBoolean("saveApiHit", true);
                    preferencesHelper.putBoolean("payment", false);
                    getmMvpView().errOnline();
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // setTempSave runs inside the transaction because the passed object
                            // may be a managed Realm object, which can only be changed there.
                            // copyToRealmOrUpdate then writes the row or replaces the one with the
                            // same primary key.
                            saveTimeModelRealm.setTempSave(true);
                            realm.copyToRealmOrUpdate(saveTimeModelRealm);
                        }
                    });
                    realm.close();
                    preferencesHelper.putBoolean("showSuccess", false);
                } else {
                    // Any other failure keeps the session stored, so SyncService sends it later,
                    // and the view shows it saved, as after an offline save.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(saveTimeModelRealm);
                        }
                    });
                    realm.close();
                    getmMvpView().saveTime();
                }
            }

            @Override
            public void onNext(SaveTimeResponse saveTimeResponse) {
                preferencesHelper.putBoolean("saveApiHit", true);
                preferencesHelper.putBoolean("payment", true);
                preferencesHelper.putBoolean("showSuccess", true);
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Success removes every row marked tempSave, such as those stored by
                        // earlier 402 failures; for example, two earlier failed sessions followed
                        // by this success leaves no rows marked. The session just sent is not
                        // stored.
                        RealmResults<SaveTimeModelRealm> tempSessions = realm.where(SaveTimeModelRealm.class).equalTo("tempSave", true).findAll();
                        tempSessions.deleteAllFromRealm();
                    }
                });
                realm.close();
                System.out.println("CLIENTS" + new Gson().toJson(saveTimeResponse));
                // The view gets the response only after the flags are set and the Realm is closed.
                getmMvpView().respOnline(saveTimeResponse);

            }
        });
    }

    /**
     * Get the client list and persist to db
     *
     * @param accessToken access token received after logging in
     */
    public void getClients(String accessToken) {
        // Unlike ClientPresenter.getClients, this stores the active clients without passing a list
        // to the view, and it uses a Realm opened for each response instead of one kept by the
        // presenter.
        getmMvpView().showProgress();
        subscription = dataManager.getClients(accessToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<ClientList>>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
                System.out.println("CLIENTS" + e.getMessage());
            }

            @Override
            public void onNext(List<ClientList> clientListList) {
                final Realm realm = Realm.getDefaultInstance();

                for (int i = 0; i < clientListList.size(); i++) {
                    // Only clients whose active flag is true are written, each in its own
                    // transaction, replacing any stored row with the same primary key.
                    if (clientListList.get(i).getActive().equals(true)) {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(clientListList.get(i));
                        realm.commitTransaction();
                    }

                }
                getmMvpView().hideProgress();
                realm.close();
            }
        });
    }

    /**
     * Get the label list and persist to db
     *
     * @param accessToken access token received after logging in
     */
    public void getLabels(String accessToken) {
        // Labels arrive as LaModel objects and are stored as LabelsModel rows, converted through a
        // JSON round trip in onNext.
        getmMvpView().showProgress();
        subscription = dataManager.lables(accessToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<LaModel>>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
            }

            @Override
            public void onNext(List<LaModel> labelsModelList) {
                Realm realm = Realm.getDefaultInstance();
                // This type token limits the adapter below to values of type
                // RealmList<RealmString>.
                Type token = new TypeToken<RealmList<RealmString>>() {
                }.getType();
                Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Fields declared on Realm's own RealmObject base class are left out of
                        // the conversion; fields declared on the model classes themselves are
                        // kept.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }


                }).registerTypeAdapter(token, new TypeAdapter<RealmList<RealmString>>() {

                    @Override
                    public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {

                    }

                    @Override
                    public RealmList<RealmString> read(JsonReader in) throws IOException {
                        // Reads a JSON array of strings into a RealmList, wrapping each string in
                        // a RealmString; for example, an array holding the strings a and b gives a
                        // list of two RealmString objects.
                        RealmList<RealmString> list = new RealmList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(new RealmString(in.nextString()));
                        }
                        in.endArray();
                        return list;
                    }
                }).create();

                // The LaModel list is written to JSON with a plain Gson and read back as
                // LabelsModel with the configured Gson, so matching JSON field names decide what
                // carries over.
                List<LabelsModel> labelsModels = gson.fromJson(new Gson().toJson(labelsModelList), new TypeToken<List<LabelsModel>>() {
                }.getType());

                realm.beginTransaction();
                // copyToRealmOrUpdate writes the whole list in one transaction, replacing rows
                // with matching primary keys; rows absent from the response are not removed here.
                realm.copyToRealmOrUpdate(labelsModels);
                realm.commitTransaction();
                realm.close();
                getmMvpView().hideProgress();
            }
        });


    }

}
