/*
 * Dagger member injector that fills PreferencesActivity's two @Inject fields from the providers it
 * holds. create and the constructor keep the providers, injectMembers takes one value from each
 * provider on every call, and the static methods set a single field each.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesActivity_MembersInjector
    implements MembersInjector<PreferencesActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public PreferencesActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    // These null checks only run when Java assertions are enabled.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<PreferencesActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new PreferencesActivity_MembersInjector(
        preferencesHelperProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the objects are shared depends on the
    // providers' scope.
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectPreferencesHelper(
      PreferencesActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectLoginPresenter(
      PreferencesActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
