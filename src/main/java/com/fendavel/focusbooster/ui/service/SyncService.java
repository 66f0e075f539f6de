/*
 * Sends locally stored sessions to the session presenter on an IntentService worker thread. For
 * each intent it opens the default Realm and reads every SaveTimeModelRealm row. It passes the
 * rows one by one to SessionPresenter.saveTime in query order, then closes the Realm. When no rows
 * exist it calls stopSelf, and onCreate injects the presenter before any intent arrives.
 */
package com.fendavel.focusbooster.ui.service;

import android.app.IntentService;
import android.content.Intent;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.injection.component.DaggerServiceComponent;
import com.fendavel.focusbooster.injection.module.ServiceModule;
import com.fendavel.focusbooster.presenter.SessionPresenter;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class SyncService extends IntentService {
    Realm realm;
    @Inject
    SessionPresenter sessionPresenter;

    public SyncService() {
        super("sync service");
    }

    @Override
    public void onCreate() {
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(FocusBoosterApp.get(this).component())
                .build().inject(this);

        super.onCreate();

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A Realm instance belongs to the thread that opened it, so it is opened on the worker
        // thread and closed at the end of this same call.
        realm = Realm.getDefaultInstance();
        RealmResults<SaveTimeModelRealm> storedSessions = realm.where(SaveTimeModelRealm.class)
                .findAll();

        System.out.println("CLIENTS" + new Gson().toJson(storedSessions.size()));
        if (storedSessions.size() > 0) {
            for (int i = 0; i < storedSessions.size(); i++) {
                SaveTimeModelRealm saveTimeModel = storedSessions.get(i);
                sessionPresenter.saveTime(saveTimeModel);

            }


        } else {
            // There is nothing to send here, and IntentService also stops on its own once its
            // queue is empty.
            stopSelf();
        }
        realm.close();

    }

}
