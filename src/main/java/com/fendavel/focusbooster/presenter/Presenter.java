package com.fendavel.focusbooster.presenter;

import com.fendavel.focusbooster.ui.base.MVPView;

/**
 * Every presenter should implement this interface.
 */
public interface Presenter<V extends MVPView> {


    /**
     * Binds the view the presenter reports to; detachView releases it.
     */
    void attachView(V mvpView);

    void detachView();
}
