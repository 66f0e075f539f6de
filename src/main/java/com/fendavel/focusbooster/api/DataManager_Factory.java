/*
 * Dagger factory that builds a DataManager from two providers. Each get() call resolves both
 * providers and constructs a new DataManager, so any single-instance behaviour has to come from
 * the component that wraps this factory.
 */
package com.fendavel.focusbooster.api;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.remote.BaseApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<BaseApiManager> baseApiManagerProvider;

  public DataManager_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BaseApiManager> baseApiManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert baseApiManagerProvider != null;
    this.baseApiManagerProvider = baseApiManagerProvider;
  }

  @Override
  public DataManager get() {
    // Providers are resolved here rather than in the constructor, so their values are fetched each
    // time a DataManager is built.
    return new DataManager(preferencesHelperProvider.get(), baseApiManagerProvider.get());
  }

  /**
   * Static entry point used instead of calling the constructor directly.
   */
  public static Factory<DataManager> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BaseApiManager> baseApiManagerProvider) {
    return new DataManager_Factory(preferencesHelperProvider, baseApiManagerProvider);
  }
}
