/*
 * Dagger factory producing a fresh LabelsPresenter on each get call: the Context and DataManager
 * providers are queried each time, the results go to the constructor, and the members injector
 * then completes the instance. The static create method just wraps the constructor.
 */
package com.fendavel.focusbooster.presenter;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LabelsPresenter_Factory implements Factory<LabelsPresenter> {
  private final MembersInjector<LabelsPresenter> labelsPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public LabelsPresenter_Factory(
      MembersInjector<LabelsPresenter> labelsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // Null arguments are caught here only when Java assertions are on; with them off, the first
    // get call fails on the null instead.
    assert labelsPresenterMembersInjector != null;
    this.labelsPresenterMembersInjector = labelsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LabelsPresenter get() {
    // Whether presenters share the same Context and DataManager depends on the providers passed
    // in, since they are asked again on every call.
    return MembersInjectors.injectMembers(
        labelsPresenterMembersInjector,
        new LabelsPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<LabelsPresenter> create(
      MembersInjector<LabelsPresenter> labelsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LabelsPresenter_Factory(
        labelsPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
