/*
 * Assigns ClientsActivity's two injected fields from Dagger Provider objects. injectMembers takes
 * one value from each provider per call and rejects a null activity with a NullPointerException;
 * create is a static factory for the same injector. The two static helpers each set a single field
 * and do not check the activity for null. The constructor asserts that neither provider is null, a
 * check that Java runs only when assertions are enabled.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientsActivity_MembersInjector implements MembersInjector<ClientsActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClientPresenter> clientPresenterProvider;

  public ClientsActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClientPresenter> clientPresenterProvider) {
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert clientPresenterProvider != null;
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<ClientsActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClientPresenter> clientPresenterProvider) {
    return new ClientsActivity_MembersInjector(preferencesHelperProvider, clientPresenterProvider);
  }

  @Override
  public void injectMembers(ClientsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share an instance depends on
    // how the provider is scoped.
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Calling this with a null instance throws a NullPointerException on the assignment itself, not
   * the explicit message used in injectMembers.
   */
  public static void injectPreferencesHelper(
      ClientsActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectClientPresenter(
      ClientsActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
