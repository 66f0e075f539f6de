/*
 * Gives each screen a Dagger component that is built on first use, and one progress dialog that is
 * reused. getActivityComponent() joins an ActivityModule for this activity to the application's
 * component and caches the result, so subclasses call it in onCreate before using injected fields.
 * The dialog is created on the first show and kept afterwards. showProgressDialog(String) shows
 * the dialog first and then sets its message.
 */
package com.fendavel.focusbooster.ui.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.fendavel.focusbooster.FocusBoosterApp;
import com.fendavel.focusbooster.injection.component.ActivityComponent;
import com.fendavel.focusbooster.injection.component.DaggerActivityComponent;
import com.fendavel.focusbooster.injection.module.ActivityModule;
import com.fendavel.focusbooster.ui.BaseActivityCallback;

/**
 * Base of every screen: its injection component and its one progress dialog.
 */
public class BaseActivity extends AppCompatActivity implements BaseActivityCallback {

    private ActivityComponent mActivityComponent;
    private ProgressDialog mProgressDialog;

    /**
     * The component of this activity, built on first use.
     */
    public ActivityComponent getActivityComponent() {
        // The first call builds the component and later calls return the cached one, so every
        // injection into this activity goes through a single component.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(FocusBoosterApp.get(this).component())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Shows the progress dialog with the message it already has.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        // A dialog that is already showing is left alone, so repeated calls show it only once.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showProgressDialog(String message) {
        showProgressDialog();
        mProgressDialog.setMessage(message);
    }

    @Override
    public void hideProgressDialog() {
        // Before any show the dialog is still null, so a call at that point does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
