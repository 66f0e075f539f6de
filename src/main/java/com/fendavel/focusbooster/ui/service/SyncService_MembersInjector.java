/*
 * Assigns the session presenter that SyncService needs, taking it from a Dagger provider.
 * injectMembers throws NullPointerException for a null target, then asks the provider on each
 * call. The static injectSessionPresenter does the same assignment without the null check. The
 * target field is package-private, so this class has to live in the same package.
 */
package com.fendavel.focusbooster.ui.service;

import com.fendavel.focusbooster.presenter.SessionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SessionPresenter> sessionPresenterProvider;

  public SyncService_MembersInjector(Provider<SessionPresenter> sessionPresenterProvider) {  
    assert sessionPresenterProvider != null;
    this.sessionPresenterProvider = sessionPresenterProvider;
  }

  public static MembersInjector<SyncService> create(Provider<SessionPresenter> sessionPresenterProvider) {  
      return new SyncService_MembersInjector(sessionPresenterProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionPresenter = sessionPresenterProvider.get();
  }

  public static void injectSessionPresenter(SyncService instance, Provider<SessionPresenter> sessionPresenterProvider) {
    instance.sessionPresenter = sessionPresenterProvider.get();
  }
}
