/*
 * Dagger factory that builds a new ClientPresenter on every get call. It asks its providers for
 * the activity Context and the DataManager, passes them to the constructor, then runs the members
 * injector on the new instance before returning it. The static create method is a shorthand for
 * the constructor.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientPresenter_Factory implements Factory<ClientPresenter> {
  private final MembersInjector<ClientPresenter> clientPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ClientPresenter_Factory(
      MembersInjector<ClientPresenter> clientPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise a null fails
    // later, inside get.
    assert clientPresenterMembersInjector != null;
    this.clientPresenterMembersInjector = clientPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ClientPresenter get() {
    // Constructor injection happens first, and field or method injection second.
    return MembersInjectors.injectMembers(
        clientPresenterMembersInjector,
        new ClientPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ClientPresenter> create(
      MembersInjector<ClientPresenter> clientPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ClientPresenter_Factory(
        clientPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
