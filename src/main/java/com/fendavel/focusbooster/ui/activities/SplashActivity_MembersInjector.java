/*
 * Sets SplashActivity's preferencesHelper field from the Provider given at construction, calling
 * get() once per injectMembers call.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SplashActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SplashActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  /**
   * The static path sets the field from the provider passed in and does not check instance for
   * null.
   */
  public static void injectPreferencesHelper(
      SplashActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
