/*
 * Dagger module that exposes one Application object twice: once as Application and once, qualified
 * @ApplicationContext, as Context. Consumers of that Context get the process-wide one, not an
 * activity.
 */
package com.fendavel.focusbooster.injection.module;

import android.app.Application;
import android.content.Context;

import com.fendavel.focusbooster.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application and its Context to the whole graph.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }
}
