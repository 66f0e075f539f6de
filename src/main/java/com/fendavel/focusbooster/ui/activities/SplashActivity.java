package com.fendavel.focusbooster.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The launcher. A stored token opens the timer, no token opens sign-in; either way this screen
 * closes.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        if (preferencesHelper.getToken().length() > 0) {
            startActivity(new Intent(this, TimerActivity.class));
        } else {
            startActivity(new Intent(this, SignInActivity.class));
        }
        finish();
    }
}
