/*
 * Drives the sign-up and sign-in screen, where each public method sends one DataManager request as
 * an RxJava observable. The request runs on the IO scheduler and delivers its results on the
 * Android main thread. Results go back through the attached SignupView, which hides progress and
 * receives a success or failure callback. A view must be attached before any request, because
 * every callback reads it through getmMvpView. The presenter opens a Realm instance in its
 * constructor and closes it in detachView, so it should not be used after detaching.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;
import android.util.Log;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SignupModel;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.injection.ActivityContext;
import com.fendavel.focusbooster.ui.views.SignupView;
import com.google.gson.Gson;

import io.realm.Realm;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupPresenter extends BasePresenter<SignupView> {
    DataManager dataManager;
    Realm realm;
    /**
     * Holds the subscription of the most recent request only.
     */
    Subscription subscription;

    @Inject
    public SignupPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context);
        this.dataManager = dataManager;
        // Opened here and closed in detachView; nothing else in this class reads it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void attachView(SignupView mMvpView) {
        super.attachView(mMvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels only the subscription last stored by signUpUser, login or userDetails; each new
        // call there overwrites the previous one.
        if (subscription != null) subscription.unsubscribe();
        realm.close();
    }

    public void signUpUser(SignupModel signupModel) {

        // The caller must show progress first, since this method does not. On success both onNext
        // and onCompleted hide progress, so the view receives hideProgress twice.
        subscription = dataManager.getSignUp(signupModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SignupResponseModel>() {
                    @Override
                    public void onCompleted() {
                        getmMvpView().hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getmMvpView().hideProgress();
                        // String.valueOf turns a null message into the text "null", so Log.e never
                        // receives a null string.
                        Log.e("error",String.valueOf(e.getMessage()));
                        getmMvpView().signUpFailed();
                    }

                    @Override
                    public void onNext(SignupResponseModel signupResponseModel) {
                        getmMvpView().hideProgress();
                        getmMvpView().signUpSuccess(signupResponseModel);
                    }
                });
    }

    public void login(LoginModel loginModel) {
        // The operator order differs from signUpUser, but subscribeOn applies to the whole chain
        // wherever it appears. So the request still runs on IO and results still arrive on the
        // main thread.
        subscription = dataManager.login(loginModel).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        getmMvpView().hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getmMvpView().hideProgress();
                        // A login failure reports through the same signUpFailed callback as
                        // sign-up errors.
                        getmMvpView().signUpFailed();
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Progress is hidden here only by onCompleted, not by onNext.
                        getmMvpView().loginSuccess(loginResponse);
                    }
                });
    }



    /**
     * Shows progress itself before requesting the user for the given token, and the result goes to
     * userSaved.
     */
    public void userDetails(String token) {
        getmMvpView().showProgress();
        subscription = dataManager.getUser(token).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        getmMvpView().hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getmMvpView().hideProgress();
                        getmMvpView().signUpFailed();
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        getmMvpView().hideProgress();
                        getmMvpView().userSaved(userResponse);
                        // Serializes the whole response with Gson and prints it to standard
                        // output.
                        System.out.println("timezone"+ new Gson().toJson(userResponse));
                    }
                });
    }


}
