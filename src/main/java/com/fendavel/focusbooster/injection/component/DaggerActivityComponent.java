/*
 * Implements ActivityComponent by wiring providers for the shared app objects, the activity
 * Context and each presenter. It then builds one members injector per activity type. Builder
 * collects the ActivityModule and the ApplicationComponent, and build() rejects a missing one. The
 * constructor runs initialize() once, so every provider and injector exists before any inject
 * call. Each inject overload only forwards the activity to its matching injector.
 */
package com.fendavel.focusbooster.injection.component;

import android.content.Context;

import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.injection.module.ActivityModule;
import com.fendavel.focusbooster.injection.module.ActivityModule_ProvidesContextFactory;
import com.fendavel.focusbooster.presenter.ClientPresenter;
import com.fendavel.focusbooster.presenter.ClientPresenter_Factory;
import com.fendavel.focusbooster.presenter.LabelsPresenter;
import com.fendavel.focusbooster.presenter.LabelsPresenter_Factory;
import com.fendavel.focusbooster.presenter.LoginPresenter;
import com.fendavel.focusbooster.presenter.LoginPresenter_Factory;
import com.fendavel.focusbooster.presenter.SessionPresenter;
import com.fendavel.focusbooster.presenter.SessionPresenter_Factory;
import com.fendavel.focusbooster.presenter.SignupPresenter;
import com.fendavel.focusbooster.presenter.SignupPresenter_Factory;
import com.fendavel.focusbooster.ui.activities.AccountActivity;
import com.fendavel.focusbooster.ui.activities.AccountActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.ClientsActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.PreferencesActivity;
import com.fendavel.focusbooster.ui.activities.PreferencesActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.SignInActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.SignUpActivity;
import com.fendavel.focusbooster.ui.activities.SignUpActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.SplashActivity;
import com.fendavel.focusbooster.ui.activities.SplashActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity_MembersInjector;
import com.fendavel.focusbooster.ui.activities.WebActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity_MembersInjector;
import com.fendavel.focusbooster.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Fetches PreferencesHelper from the ApplicationComponent on every get() instead of holding an
   * instance.
   */
  private Provider<PreferencesHelper> prefManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * No caching wrapper is applied to the presenter providers, so each get() goes straight to its
   * factory.
   */
  private Provider<LabelsPresenter> labelsPresenterProvider;

  private MembersInjector<LabelsActivity> labelsActivityMembersInjector;

  private Provider<ClientPresenter> clientPresenterProvider;

  private MembersInjector<ClientsActivity> clientsActivityMembersInjector;

  /**
   * Shared by the SignInActivity and PreferencesActivity injectors, so both screens get
   * LoginPresenter from the same provider.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private Provider<SessionPresenter> sessionPresenterProvider;

  private MembersInjector<TimerActivity> timerActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<PreferencesActivity> preferencesActivityMembersInjector;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private Provider<SignupPresenter> signupPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    // A plain assert checks only when JVM assertions are enabled; build() already guarantees a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.prefManagerProvider =
        new Factory<PreferencesHelper>() {
          // Copies the component reference when the provider is built, so later Builder changes do
          // not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PreferencesHelper get() {
            // Preconditions.checkNotNull turns a null from the app component into a
            // NullPointerException with this message, instead of letting null reach an injected
            // field.
            return Preconditions.checkNotNull(
                applicationComponent.prefManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providesContextProvider = ActivityModule_ProvidesContextFactory.create(builder.activityModule);

    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.labelsPresenterProvider =
        LabelsPresenter_Factory.create(
            MembersInjectors.<LabelsPresenter>noOp(), providesContextProvider, dataManagerProvider);

    this.labelsActivityMembersInjector =
        LabelsActivity_MembersInjector.create(prefManagerProvider, labelsPresenterProvider);

    this.clientPresenterProvider =
        ClientPresenter_Factory.create(
            MembersInjectors.<ClientPresenter>noOp(), providesContextProvider, dataManagerProvider);

    this.clientsActivityMembersInjector =
        ClientsActivity_MembersInjector.create(prefManagerProvider, clientPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), dataManagerProvider, providesContextProvider);

    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(prefManagerProvider, loginPresenterProvider);

    this.sessionPresenterProvider =
        SessionPresenter_Factory.create(
            MembersInjectors.<SessionPresenter>noOp(), providesContextProvider, dataManagerProvider);

    this.timerActivityMembersInjector =
        TimerActivity_MembersInjector.create(prefManagerProvider, sessionPresenterProvider);

    // These screens receive only PreferencesHelper, so their injectors take a single provider.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(prefManagerProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(prefManagerProvider);

    this.preferencesActivityMembersInjector =
        PreferencesActivity_MembersInjector.create(prefManagerProvider, loginPresenterProvider);

    this.webActivityMembersInjector =
        WebActivity_MembersInjector.create(prefManagerProvider);

    this.signupPresenterProvider =
        SignupPresenter_Factory.create(
            MembersInjectors.<SignupPresenter>noOp(), providesContextProvider, dataManagerProvider);

    // SignUpActivity alone receives DataManager directly as well as through its presenter.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            dataManagerProvider, signupPresenterProvider, prefManagerProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Injects nothing into a BaseActivity; see the note on ActivityComponent.
    MembersInjectors.<BaseActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LabelsActivity activity) {
    labelsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClientsActivity activity) {
    clientsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignInActivity activity) {
    signInActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TimerActivity activity) {
    timerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    accountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreferencesActivity activity) {
    preferencesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebActivity activity) {
    webActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters can be called in any order and repeated, with the
   * last value winning.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Both inputs are mandatory. A missing one fails here with IllegalStateException instead of
      // failing later as a null inside a provider.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected at once with NullPointerException, so the null checks in build()
      // only catch setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
