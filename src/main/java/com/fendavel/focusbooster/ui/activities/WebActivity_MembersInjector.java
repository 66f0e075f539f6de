/*
 * Sets WebActivity's preferencesHelper from the Provider given at construction, once per
 * injectMembers call.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public WebActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    // Enforced only when assertions are enabled.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new WebActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // Fails with a descriptive message before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  /**
   * This static version skips the null check and reads the provider passed in, not the stored one.
   */
  public static void injectPreferencesHelper(
      WebActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
