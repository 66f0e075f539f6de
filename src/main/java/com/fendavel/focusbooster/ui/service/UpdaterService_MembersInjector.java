/*
 * Fills the preferencesHelper field of an UpdaterService from a Provider, either through an
 * instance made by create and its injectMembers, or through the static injectPreferencesHelper.
 * Each injection calls the provider's get once, so whether services share one PreferencesHelper
 * depends on that provider.
 */
package com.fendavel.focusbooster.ui.service;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdaterService_MembersInjector implements MembersInjector<UpdaterService> {
  public UpdaterService_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<UpdaterService> create(Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UpdaterService_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(UpdaterService instance) {
    // A null target fails at once with a NullPointerException rather than when the field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public static void injectPreferencesHelper(UpdaterService instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
