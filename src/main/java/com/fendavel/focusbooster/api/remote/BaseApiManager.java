/*
 * Builds one Retrofit instance at construction and keeps the ApiService proxy it creates; the
 * component caches this class, so the app shares that proxy. The RxJava call adapter lets service
 * methods return Observables, and the Gson converter maps JSON bodies to and from the model
 * classes.
 */
package com.fendavel.focusbooster.api.remote;

import android.content.Context;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.service.ApiService;
import com.fendavel.focusbooster.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService of the app. The server address is the string resource base_url.
 */
@Singleton
public class BaseApiManager {

    private final ApiService authService;

    @Inject
    public BaseApiManager(@ApplicationContext Context context) {
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in "/", so
        // the resource must keep that trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // retrofit.create returns a dynamic proxy that builds each HTTP request from the
        // annotations on the called ApiService method.
        authService = retrofit.create(ApiService.class);
    }

    public ApiService getAuthService() {
        return authService;
    }
}
