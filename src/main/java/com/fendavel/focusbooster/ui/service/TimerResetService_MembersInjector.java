/*
 * Assigns the preferences helper that TimerResetService needs, taking it from a Dagger provider.
 * injectMembers throws NullPointerException for a null target, then asks the provider on each
 * call. The static injectPreferencesHelper does the same assignment without the null check. The
 * target field is package-private, so this class has to live in the same package.
 */
package com.fendavel.focusbooster.ui.service;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerResetService_MembersInjector implements MembersInjector<TimerResetService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TimerResetService_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {  
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TimerResetService> create(Provider<PreferencesHelper> preferencesHelperProvider) {  
      return new TimerResetService_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TimerResetService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectPreferencesHelper(TimerResetService instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
