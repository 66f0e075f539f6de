/*
 * Drives sign-in for a LoginView: login sends the credentials model and userDetails fetches the
 * signed-in user's details. Both go through DataManager, with the work on an I/O thread and the
 * callbacks on the Android main thread. Either failure is reported to the view as loginFailed.
 * Both methods store their subscription in the same field, so a later call replaces the earlier
 * one and detachView cancels only the most recent.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.injection.ActivityContext;
import com.fendavel.focusbooster.ui.views.LoginView;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter  extends BasePresenter<LoginView>{

    DataManager dataManager;
    PreferencesHelper preferencesHelper;
    Subscription subscription;
    @Inject
    public LoginPresenter(DataManager dataManager, @ActivityContext Context context) {
        super(context);
        this.dataManager = dataManager;
        this.preferencesHelper=preferencesHelper;
    }

    @Override
    public void attachView(LoginView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops callbacks from reaching the view after it has been detached.
        if(subscription!=null)
            subscription.unsubscribe();
    }

    /**
     * login with the username and password
     *
     * @param loginModel loginmodel  username,password
     */
    public void login(LoginModel loginModel) {
        // login never calls showProgress itself. Its callbacks only hide it, in onCompleted or
        // onError, while onNext hands the response to the view without hiding it.
        subscription = dataManager.login(loginModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<LoginResponse>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getmMvpView().hideProgress();
                getmMvpView().loginFailed();
            }

            @Override
            public void onNext(LoginResponse loginResponse) {

                    getmMvpView().loginSuccess(loginResponse);

            }
        });
    }

    /**
     * Get the logged in user details
     *
     * @param access_token acess token
     */
    public void userDetails(String access_token)
    {
        getmMvpView().showProgress();
        // The progress indicator is hidden in onNext and again in onCompleted, so the view's
        // hideProgress is called twice on success.
        subscription=dataManager.getUser(access_token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<UserResponse>() {
            @Override
            public void onCompleted() {
                getmMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Reported as a failed sign-in, like every failure of login.
                getmMvpView().hideProgress();
                getmMvpView().loginFailed();
            }

            @Override
            public void onNext(UserResponse userResponse) {
                getmMvpView().hideProgress();
                getmMvpView().userSaved(userResponse);
                // Prints the whole user response as JSON to standard output.
                System.out.println("timezone"+new Gson().toJson(userResponse));
            }
        });
    }
}
