/*
 * Declares the activity-scoped injector that fills the fields of each screen. It builds on
 * ApplicationComponent for shared objects and on ActivityModule for the activity Context. Each
 * activity type needs its own inject overload, because member injection is resolved by the static
 * type passed in.
 */
package com.fendavel.focusbooster.injection.component;

import com.fendavel.focusbooster.injection.PerActivity;
import com.fendavel.focusbooster.injection.module.ActivityModule;
import com.fendavel.focusbooster.ui.activities.AccountActivity;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.PreferencesActivity;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.SignUpActivity;
import com.fendavel.focusbooster.ui.activities.SplashActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity;
import com.fendavel.focusbooster.ui.base.BaseActivity;

import dagger.Component;

/**
 * Depends on ApplicationComponent, so only bindings that component exposes through its provision
 * methods are visible here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * In DaggerActivityComponent this overload injects nothing, so passing a subclass typed as
     * BaseActivity leaves its fields unset.
     */
    void inject(BaseActivity activity);

    void inject(LabelsActivity activity);

    void inject(ClientsActivity activity);

    void inject(SignInActivity activity);

    void inject(SignUpActivity activity);

    void inject(TimerActivity activity);

    void inject(SplashActivity activity);

    void inject(AccountActivity activity);

    void inject(PreferencesActivity activity);

    void inject(WebActivity activity);

}
