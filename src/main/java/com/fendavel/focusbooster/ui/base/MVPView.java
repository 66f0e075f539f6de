/*
 * Contract for views that can show and hide a progress indicator.
 */
package com.fendavel.focusbooster.ui.base;

public interface MVPView {



    void showProgress();

    void hideProgress();





}
