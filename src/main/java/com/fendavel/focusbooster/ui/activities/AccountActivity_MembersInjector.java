/*
 * Dagger field injection for AccountActivity. injectMembers rejects a null target with a
 * NullPointerException, then sets preferencesHelper from the stored provider. The static
 * injectPreferencesHelper does the same single assignment without the null check.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AccountActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AccountActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectPreferencesHelper(
      AccountActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    // Each call asks the provider again; whether that returns a shared instance depends on the
    // provider's scope.
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
