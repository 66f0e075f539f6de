/*
 * Dagger members injector for BreakService. It holds a PreferencesHelper provider and assigns a
 * value from it to the service's field. The constructor and create both just wrap the provider,
 * and the service's component calls injectMembers during onCreate.
 */
package com.fendavel.focusbooster.ui.service;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreakService_MembersInjector implements MembersInjector<BreakService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BreakService_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BreakService> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BreakService_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BreakService instance) {
    // A null instance fails with an exception before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  /**
   * Static form that sets the field from the given provider directly, without the null instance
   * check.
   */
  public static void injectPreferencesHelper(
      BreakService instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
