package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.api.model.RealmString;
import com.fendavel.focusbooster.injection.ActivityContext;
import com.fendavel.focusbooster.ui.views.LabelsView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the labels screen: lists and searches labels in the three client modes and hands
 * each answer to the view as LabelsModel items.
 */
public class LabelsPresenter extends BasePresenter<LabelsView> {

    DataManager dataManager;
    Subscription subscription;

    @Inject
    public LabelsPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * All recent labels.
     */
    public void getLabels(String token) {
        show(dataManager.lables(token).map(FROM_LA_MODELS));
    }

    /**
     * Recent labels used with the client.
     */
    public void getLabelsClientsTrue(String token, String clientId) {
        show(dataManager.labelsClientsTrue(token, clientId).map(FROM_LA_MODELS));
    }

    /**
     * Recent labels used without a client.
     */
    public void getLabelsClientsTrueWithout(String token) {
        show(dataManager.labelsClientsTrueWithout(token).map(FROM_LA_MODELS));
    }

    public void searchClientsTrue(String token, String label, String clientId) {
        show(dataManager.searchClientsTrue(token, label, clientId).map(FROM_LA_MODELS));
    }

    public void searchClientsTrueWithout(String token, String label) {
        show(dataManager.searchClientsTrueWithout(token, label).map(FROM_LA_MODELS));
    }

    /**
     * Search without clients. The typed text goes into the path and authHeader ("Bearer " + token)
     * into the Authorization header; the answer is the matching label texts.
     */
    public void searchClientsFalse(String label, String authHeader) {
        show(dataManager.searchClientsFalseNew(label, authHeader).map(new Func1<List<String>, List<LabelsModel>>() {
            @Override
            public List<LabelsModel> call(List<String> labels) {
                List<LabelsModel> labelsModels = new ArrayList<>();
                for (String label : labels) {
                    LabelsModel labelsModel = new LabelsModel();
                    labelsModel.setLabel(label);
                    labelsModels.add(labelsModel);
                }
                return labelsModels;
            }
        }));
    }

    /**
     * Only the latest request answers: a new one cancels the one before, so a slow answer to
     * earlier typed text cannot replace the newer list.
     */
    private void show(Observable<List<LabelsModel>> labels) {
        if (subscription != null)
            subscription.unsubscribe();
        subscription = labels.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<LabelsModel>>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
            }

            @Override
            public void onNext(List<LabelsModel> labelsModels) {
                getmMvpView().showLabels(labelsModels);
            }
        });
    }

    /**
     * Carries label, dateFor and the client ids over; the list is a new, changeable one.
     */
    private static final Func1<List<LaModel>, List<LabelsModel>> FROM_LA_MODELS = new Func1<List<LaModel>, List<LabelsModel>>() {
        @Override
        public List<LabelsModel> call(List<LaModel> laModels) {
            List<LabelsModel> labelsModels = new ArrayList<>();
            for (LaModel laModel : laModels) {
                LabelsModel labelsModel = new LabelsModel();
                labelsModel.setLabel(laModel.getLabel());
                labelsModel.setDateFor(laModel.getDateFor());
                RealmList<RealmString> clients = new RealmList<>();
                if (laModel.getClients() != null) {
                    for (String client : laModel.getClients()) {
                        clients.add(new RealmString(client));
                    }
                }
                labelsModel.setRealmStrings(clients);
                labelsModels.add(labelsModel);
            }
            return labelsModels;
        }
    };
}
