/*
 * Fills TimerActivity's two injected fields, preferencesHelper and then sessionPresenter, from
 * Providers kept since construction. Each injectMembers call asks each provider once. The static
 * methods set a single field from the provider passed to them and do not check the activity for
 * null.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.SessionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<SessionPresenter> sessionPresenterProvider;

  public TimerActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SessionPresenter> sessionPresenterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at injection time.
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert sessionPresenterProvider != null;
    this.sessionPresenterProvider = sessionPresenterProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TimerActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SessionPresenter> sessionPresenterProvider) {
    return new TimerActivity_MembersInjector(preferencesHelperProvider, sessionPresenterProvider);
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    // A null instance is rejected before any field is written, so it is never left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.sessionPresenter = sessionPresenterProvider.get();
  }

  public static void injectPreferencesHelper(TimerActivity instance,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  /**
   * Replaces only sessionPresenter and leaves preferencesHelper as it was.
   */
  public static void injectSessionPresenter(TimerActivity instance,
      Provider<SessionPresenter> sessionPresenterProvider) {
    instance.sessionPresenter = sessionPresenterProvider.get();
  }
}
