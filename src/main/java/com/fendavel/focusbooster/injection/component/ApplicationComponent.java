/*
 * Declares the singleton-scoped root component, whose provision methods expose the application
 * Context, Application, API manager, DataManager and PreferencesHelper. Dependent components can
 * read these.
 */
package com.fendavel.focusbooster.injection.component;

import android.app.Application;
import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.remote.BaseApiManager;
import com.fendavel.focusbooster.injection.ApplicationContext;
import com.fendavel.focusbooster.injection.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * The qualifier picks the application-level Context binding from ApplicationModule.
     */
    @ApplicationContext
    Context context();
    Application application();
    BaseApiManager baseApiManager();

    /**
     * DaggerActivityComponent reads DataManager and PreferencesHelper through these two methods.
     */
    DataManager dataManager();
    PreferencesHelper prefManager();

}
