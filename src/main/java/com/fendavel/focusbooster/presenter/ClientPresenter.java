/*
 * Presents the client list and client creation to a ClientsView. Each request goes through
 * DataManager on an I/O thread, and its results come back on the Android main thread, where they
 * drive the view's progress indicator and result callbacks. Fetched active clients are also
 * written to a Realm that the presenter opens when it is constructed and closes in detachView, so
 * requests must be made between construction and detachView. Only the latest request's
 * subscription is kept.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.api.model.clients.AddClientResp;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.injection.ActivityContext;
import com.fendavel.focusbooster.ui.views.ClientsView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientPresenter  extends BasePresenter<ClientsView>{

    DataManager dataManager;
    Realm realm;
    /**
     * Holds the most recent request; each call overwrites it, so detachView cancels only that one.
     */
    Subscription subscription;

    @Inject
    public ClientPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void attachView(ClientsView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(subscription!=null)
            subscription.unsubscribe();
        // Unsubscribing first stops further callbacks, so none of them reaches this Realm after it
        // is closed.
        realm.close();

    }


    /**
     * Get clients list
     *
     * @param accessToken access token
     */
    public void getClients(String accessToken){
        getmMvpView().showProgress();
        subscription= dataManager.getClients(accessToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<ClientList>>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
                System.out.println("CLIENTS"+e.getMessage());
            }

            @Override
            public void onNext(List<ClientList> clientListList) {
                final List<ClientList> activeList=new ArrayList<>();
                // Realm's beginTransaction throws if a transaction is already open on the
                // instance, so a leftover transaction is cancelled first.
                if(realm.isInTransaction())
                    realm.cancelTransaction();
                for(int i=0;i<clientListList.size();i++)
                {
                    // Only clients flagged active are stored and shown; for example, a response of
                    // three clients with two active leaves those two in Realm and in the view's
                    // list.
                    if(clientListList.get(i).getActive().equals(true))
                    {
                        // Each client is written in its own transaction, replacing any stored row
                        // with the same primary key.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(clientListList.get(i));
                        realm.commitTransaction();
                        activeList.add(clientListList.get(i));
                    }

                }
                getmMvpView().hideProgress();
                getmMvpView().showClients(activeList);
            }
        });
    }


    /**
     * Add a new client
     *
     * @param addClient add client model
     */
    public void addClient(AddClient addClient){
        getmMvpView().showProgress();
        subscription=dataManager.addclient(addClient).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<AddClientResp>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
                getmMvpView().addClientFailed();
            }

            @Override
            public void onNext(AddClientResp addClientResp) {
                getmMvpView().hideProgress();
                getmMvpView().clientAdded(addClientResp);
            }
        });
    }



}
