package com.fendavel.focusbooster.injection.module;

import android.app.Service;
import android.content.Context;

import com.fendavel.focusbooster.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the service, which is also the Context of a presenter injected into it.
 */
@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @Provides
    Service providesService() {
        return mService;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return mService;
    }
}
