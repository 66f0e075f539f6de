/*
 * Adapts ServiceModule.providesContext to a Provider<Context>, so the service itself becomes the
 * SessionPresenter's Context. A null result throws NullPointerException with the message below
 * instead of reaching the presenter.
 */
package com.fendavel.focusbooster.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get() and caches nothing.
 */
public final class ServiceModule_ProvidesContextFactory implements Factory<Context> {
  private final ServiceModule module;

  public ServiceModule_ProvidesContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call returns the module's one service, so every presenter built through this component
    // shares that Context.
    return Preconditions.checkNotNull(
        module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ServiceModule module) {
    return new ServiceModule_ProvidesContextFactory(module);
  }
}
