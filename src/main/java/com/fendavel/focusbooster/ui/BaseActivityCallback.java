package com.fendavel.focusbooster.ui;

/**
 * Contract for one progress dialog shared by the whole activity.
 */
public interface BaseActivityCallback {

    /**
     * Invoke this to show global ProgressDialog
     */
    void showProgressDialog(String message);

    /**
     * Invoke this to hide global ProgressDialog
     */
    void hideProgressDialog();

}
