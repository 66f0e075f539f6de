package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.ui.base.MVPView;

/**
 * Holds the attached view. getmMvpView() is null before attachView and after detachView.
 */
public class BasePresenter<V extends MVPView> implements Presenter<V> {

    private V mMvpView;

    /**
     * @param context the Context the presenter is built for; no presenter reads it
     */
    public BasePresenter(Context context) {
    }

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public V getmMvpView() {
        return mMvpView;
    }
}
