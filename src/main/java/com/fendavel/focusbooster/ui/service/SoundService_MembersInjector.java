/*
 * Assigns the preferences helper that SoundService needs, taking it from a Dagger provider.
 * injectMembers throws NullPointerException for a null target, then asks the provider on each
 * call. The static injectPreferencesHelper does the same assignment without the null check. The
 * target field is package-private, so this class has to live in the same package.
 */
package com.fendavel.focusbooster.ui.service;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundService_MembersInjector implements MembersInjector<SoundService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SoundService_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {  
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SoundService> create(Provider<PreferencesHelper> preferencesHelperProvider) {  
      return new SoundService_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SoundService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectPreferencesHelper(SoundService instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
