/*
 * Fills the two injected fields of LabelsActivity from Dagger providers. injectMembers rejects a
 * null activity and takes one value from each provider per call. The static helpers each set a
 * single field from a given provider. Whether get() hands back a shared or a new object depends on
 * how each provider is bound.
 */
package com.fendavel.focusbooster.ui.activities;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.presenter.LabelsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelsActivity_MembersInjector implements MembersInjector<LabelsActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LabelsPresenter> labelsPresenterProvider;

  public LabelsActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LabelsPresenter> labelsPresenterProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider surfaces
    // at its first get().
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert labelsPresenterProvider != null;
    this.labelsPresenterProvider = labelsPresenterProvider;
  }

  public static MembersInjector<LabelsActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LabelsPresenter> labelsPresenterProvider) {
    return new LabelsActivity_MembersInjector(preferencesHelperProvider, labelsPresenterProvider);
  }

  @Override
  public void injectMembers(LabelsActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.labelsPresenter = labelsPresenterProvider.get();
  }

  /**
   * Sets just one field, leaving labelsPresenter untouched, and does no null check on instance.
   */
  public static void injectPreferencesHelper(
      LabelsActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectLabelsPresenter(
      LabelsActivity instance, Provider<LabelsPresenter> labelsPresenterProvider) {
    instance.labelsPresenter = labelsPresenterProvider.get();
  }
}
