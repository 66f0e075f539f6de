/*
 * Supplies SignupPresenter objects to Dagger. On every get call a new presenter is built from the
 * current Context and DataManager provider values. It then passes through the members injector
 * before being returned. The constructor itself opens a Realm instance, so each call yields a
 * separate presenter holding its own instance. create just forwards to the constructor.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final MembersInjector<SignupPresenter> signupPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SignupPresenter_Factory(
      MembersInjector<SignupPresenter> signupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled, so a null provider
    // would only fail once get is called.
    assert signupPresenterMembersInjector != null;
    this.signupPresenterMembersInjector = signupPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SignupPresenter get() {
    return MembersInjectors.injectMembers(
        signupPresenterMembersInjector,
        new SignupPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SignupPresenter> create(
      MembersInjector<SignupPresenter> signupPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SignupPresenter_Factory(
        signupPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
