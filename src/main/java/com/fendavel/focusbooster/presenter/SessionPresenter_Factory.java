/*
 * Builds SessionPresenter instances for Dagger. Each get call pulls a Context and a DataManager
 * from the stored providers and passes them to the constructor. It then hands the new object to
 * the members injector, so any field injection runs after construction. The static create method
 * is only a shortcut to the constructor.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SessionPresenter_Factory implements Factory<SessionPresenter> {
  private final MembersInjector<SessionPresenter> sessionPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SessionPresenter_Factory(
      MembersInjector<SessionPresenter> sessionPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert sessionPresenterMembersInjector != null;
    this.sessionPresenterMembersInjector = sessionPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SessionPresenter get() {
    return MembersInjectors.injectMembers(
        sessionPresenterMembersInjector,
        new SessionPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SessionPresenter> create(
      MembersInjector<SessionPresenter> sessionPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SessionPresenter_Factory(
        sessionPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
