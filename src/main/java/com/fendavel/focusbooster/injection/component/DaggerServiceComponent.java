/*
 * Injects fields into the app's services, using objects borrowed from an ApplicationComponent plus
 * the service itself supplied through a ServiceModule. PreferencesHelper and DataManager are not
 * built here: two small forwarding factories ask the parent component on each get, so services
 * share the parent's cached instances. Six services receive only the preferences helper.
 * SyncService instead gets a SessionPresenter, built from the service as its Context and the
 * parent's DataManager, and not cached by this component. A caller builds the component, then
 * passes the service to inject before the service uses its injected fields.
 */
package com.fendavel.focusbooster.injection.component;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.injection.module.ServiceModule;
import com.fendavel.focusbooster.injection.module.ServiceModule_ProvidesContextFactory;
import com.fendavel.focusbooster.presenter.SessionPresenter;
import com.fendavel.focusbooster.presenter.SessionPresenter_Factory;
import com.fendavel.focusbooster.ui.service.BreakService;
import com.fendavel.focusbooster.ui.service.BreakService_MembersInjector;
import com.fendavel.focusbooster.ui.service.SessionSoundService;
import com.fendavel.focusbooster.ui.service.SessionSoundService_MembersInjector;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.SessionTickSound_MembersInjector;
import com.fendavel.focusbooster.ui.service.SoundService;
import com.fendavel.focusbooster.ui.service.SoundService_MembersInjector;
import com.fendavel.focusbooster.ui.service.SyncService;
import com.fendavel.focusbooster.ui.service.SyncService_MembersInjector;
import com.fendavel.focusbooster.ui.service.TimerResetService;
import com.fendavel.focusbooster.ui.service.TimerResetService_MembersInjector;
import com.fendavel.focusbooster.ui.service.UpdaterService;
import com.fendavel.focusbooster.ui.service.UpdaterService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Build this through builder(). Both a ServiceModule and an ApplicationComponent are required,
 * or build() throws IllegalStateException.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * One forwarding provider shared by the six injectors that need the preferences helper.
   */
  private Provider<PreferencesHelper> prefManagerProvider;

  private MembersInjector<BreakService> breakServiceMembersInjector;

  private MembersInjector<SessionSoundService> sessionSoundServiceMembersInjector;

  private MembersInjector<SoundService> soundServiceMembersInjector;

  private MembersInjector<SessionTickSound> sessionTickSoundMembersInjector;

  private MembersInjector<TimerResetService> timerResetServiceMembersInjector;

  private Provider<Context> providesContextProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<SessionPresenter> sessionPresenterProvider;

  private MembersInjector<SyncService> syncServiceMembersInjector;

  private MembersInjector<UpdaterService> updaterServiceMembersInjector;

  /**
   * Private, so instances come only from Builder.build, after both dependencies have been checked.
   */
  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before the factories and injectors that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Forwards to the parent component, whose PreferencesHelper is a singleton.
    this.prefManagerProvider =
        new Factory<PreferencesHelper>() {
          // Captured when initialize runs, so calling applicationComponent() on the builder later
          // does not change this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PreferencesHelper get() {
            // If the parent returns null, this throws NullPointerException with this message at
            // injection time, rather than failing later inside a service.
            return Preconditions.checkNotNull(
                applicationComponent.prefManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // injectMembers on this injector fills BreakService's injected members from the preferences
    // provider.
    this.breakServiceMembersInjector = BreakService_MembersInjector.create(prefManagerProvider);

    this.sessionSoundServiceMembersInjector =
        SessionSoundService_MembersInjector.create(prefManagerProvider);

    this.soundServiceMembersInjector = SoundService_MembersInjector.create(prefManagerProvider);

    this.sessionTickSoundMembersInjector =
        SessionTickSound_MembersInjector.create(prefManagerProvider);

    this.timerResetServiceMembersInjector =
        TimerResetService_MembersInjector.create(prefManagerProvider);

    // The service itself is the presenter's Context.
    this.providesContextProvider = ServiceModule_ProvidesContextFactory.create(builder.serviceModule);

    this.dataManagerProvider =
        new Factory<DataManager>() {
          // Same forwarding as for the preferences helper; the parent caches its DataManager, so
          // each get returns that one instance.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means SessionPresenter receives everything through its
    // constructor, and nothing is set on its fields after creation.
    this.sessionPresenterProvider =
        SessionPresenter_Factory.create(
            MembersInjectors.<SessionPresenter>noOp(), providesContextProvider, dataManagerProvider);

    // Built after sessionPresenterProvider because the injector holds that provider.
    this.syncServiceMembersInjector = SyncService_MembersInjector.create(sessionPresenterProvider);

    // Needs only prefManagerProvider, so its place after the presenter wiring makes no difference.
    this.updaterServiceMembersInjector = UpdaterService_MembersInjector.create(prefManagerProvider);
  }

  @Override
  public void inject(BreakService service) {
    // Sets the service's injected fields synchronously; it must run before the service reads them.
    breakServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SessionSoundService service) {
    sessionSoundServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SoundService service) {
    soundServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SessionTickSound service) {
    sessionTickSoundMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(TimerResetService service) {
    timerResetServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SyncService service) {
    // Each call asks the uncached presenter provider, so injecting the same SyncService twice
    // replaces its presenter with a new one.
    syncServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(UpdaterService service) {
    updaterServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Checked in this order, so a missing ServiceModule is reported even when the parent
      // component is missing too.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // A null argument fails here with NullPointerException rather than at build().
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with NullPointerException rather than at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
