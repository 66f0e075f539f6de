package com.fendavel.focusbooster.api.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new BaseApiManager on every call; the component makes it a
 * singleton.
 */
public final class BaseApiManager_Factory implements Factory<BaseApiManager> {
  private final Provider<Context> contextProvider;

  public BaseApiManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseApiManager get() {
    return new BaseApiManager(contextProvider.get());
  }

  public static Factory<BaseApiManager> create(Provider<Context> contextProvider) {
    return new BaseApiManager_Factory(contextProvider);
  }
}
