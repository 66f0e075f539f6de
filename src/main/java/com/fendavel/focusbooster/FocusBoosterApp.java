/*
 * Initializes Realm and builds the app-wide dependency component once, when the process starts.
 * Activities and services later cast their application context back to this class to reach that
 * component.
 */
package com.fendavel.focusbooster;

import android.app.Application;
import android.content.Context;

import com.fendavel.focusbooster.injection.component.ApplicationComponent;
import com.fendavel.focusbooster.injection.component.DaggerApplicationComponent;
import com.fendavel.focusbooster.injection.module.ApplicationModule;

import io.realm.Realm;

/**
 * The application. It opens the local store and holds the graph that activities and services
 * reach through get(context).component().
 */
public class FocusBoosterApp extends Application {

    /**
     * Null until onCreate assigns it, and never reassigned after that, so component() returns the
     * same graph for the life of the process.
     */
    ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before any Realm instance is opened anywhere in the app.
        Realm.init(this);
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static FocusBoosterApp get(Context context) {
        // Throws ClassCastException if the application context is not a FocusBoosterApp.
        return (FocusBoosterApp) context.getApplicationContext();
    }

    public ApplicationComponent component() {
        return mApplicationComponent;
    }
}
