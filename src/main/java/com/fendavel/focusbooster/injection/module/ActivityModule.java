package com.fendavel.focusbooster.injection.module;

import android.app.Activity;
import android.content.Context;

import com.fendavel.focusbooster.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity as the Context of the presenters built for it.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return mActivity;
    }
}
