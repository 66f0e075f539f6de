/*
 * Wires the app-wide graph: the ApplicationModule supplies the Application and its Context, from
 * which BaseApiManager and PreferencesHelper are built, and then a DataManager fed by both.
 * initialize creates the providers in dependency order, because each factory takes providers made
 * before it. The context and application providers ask the module again on each get, while the
 * three manager providers build their object once per component instance. FocusBoosterApp builds
 * one component, so these behave as app-wide singletons.
 */
package com.fendavel.focusbooster.injection.component;

import android.app.Application;
import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.DataManager_Factory;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.local.PreferencesHelper_Factory;
import com.fendavel.focusbooster.api.remote.BaseApiManager;
import com.fendavel.focusbooster.api.remote.BaseApiManager_Factory;
import com.fendavel.focusbooster.injection.module.ApplicationModule;
import com.fendavel.focusbooster.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.fendavel.focusbooster.injection.module.ApplicationModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Build this through builder() with an ApplicationModule, or build() throws
 * IllegalStateException. The @Singleton bindings are cached, so the app has one of each.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not cached; each get() asks the module, which returns its single Application as the Context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<BaseApiManager> baseApiManagerProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);

    // DoubleCheck creates the instance on the first get() and returns that one afterwards.
    this.baseApiManagerProvider =
        DoubleCheck.provider(BaseApiManager_Factory.create(provideContextProvider));

    // The first prefManager() or dataManager() call creates the PreferencesHelper, and later calls
    // reuse it.
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelper_Factory.create(provideContextProvider));

    // Receives the cached providers, so any helper or API manager it obtains is the same instance
    // that prefManager() and baseApiManager() return.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(preferencesHelperProvider, baseApiManagerProvider));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public BaseApiManager baseApiManager() {
    return baseApiManagerProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public PreferencesHelper prefManager() {
    return preferencesHelperProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Checked at build time, so a missing module fails here with the module's class name in the
      // message.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails at once with NullPointerException instead of at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
