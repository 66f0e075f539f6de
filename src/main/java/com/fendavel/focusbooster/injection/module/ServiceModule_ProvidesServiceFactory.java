/*
 * Dagger factory that supplies the Service from ServiceModule.providesService on each get call,
 * and throws a NullPointerException with the fixed message when that method returns null.
 */
package com.fendavel.focusbooster.injection.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvidesServiceFactory(ServiceModule module) {
    // This assert runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Service get() {
    return Preconditions.checkNotNull(
        module.providesService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Service> create(ServiceModule module) {
    return new ServiceModule_ProvidesServiceFactory(module);
  }
}
