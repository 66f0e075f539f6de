/*
 * Screen callbacks for a session: respOnline carries a SaveTimeResponse, while saveTime, errOnline
 * and makePayment are argument-free signals.
 */
package com.fendavel.focusbooster.ui.views;

import com.fendavel.focusbooster.api.model.SaveTimeResponse;
import com.fendavel.focusbooster.ui.base.MVPView;

public interface SessionView extends MVPView {

    void respOnline(SaveTimeResponse saveTimeResponse);

    void saveTime();

    void errOnline();
    void makePayment();
}
