/*
 * Fills the three @Inject fields of SignUpActivity from the Providers passed in at construction.
 * Each injectMembers call calls get() on every provider once, in field order, so whether a field
 * receives a shared or a new object depends on that provider. The static inject methods set one
 * field each, read the provider passed to them, and do not check the activity for null.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.SignupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SignupPresenter> signupPresenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SignUpActivity_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<SignupPresenter> signupPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider fails
    // later, at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert signupPresenterProvider != null;
    this.signupPresenterProvider = signupPresenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SignupPresenter> signupPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SignUpActivity_MembersInjector(
        dataManagerProvider, signupPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.signupPresenter = signupPresenterProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  /**
   * Sets one field from the given provider, without the null check on instance.
   */
  public static void injectDataManager(
      SignUpActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectSignupPresenter(
      SignUpActivity instance, Provider<SignupPresenter> signupPresenterProvider) {
    instance.signupPresenter = signupPresenterProvider.get();
  }

  public static void injectPreferencesHelper(
      SignUpActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
