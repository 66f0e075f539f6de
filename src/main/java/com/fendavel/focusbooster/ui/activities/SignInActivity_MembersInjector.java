/*
 * Fills SignInActivity's two injected fields, the preferences helper and the login presenter, from
 * Dagger providers. create builds the injector. injectMembers rejects a null activity and then
 * assigns both fields, and the two static helpers each assign one field.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public SignInActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    // Java assertions run only when enabled with -ea, so a null provider otherwise fails later at
    // get().
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new SignInActivity_MembersInjector(preferencesHelperProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    if (instance == null) {
      // Fails fast before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() follows its binding's scope, which decides whether the activity receives a new or
    // a shared instance.
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectPreferencesHelper(
      SignInActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectLoginPresenter(
      SignInActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
