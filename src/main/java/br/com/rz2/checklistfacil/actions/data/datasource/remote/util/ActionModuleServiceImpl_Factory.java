/*
 * Builds ActionModuleServiceImpl objects from a SessionRepository and a Context supplied by two
 * stored providers. Each get() fetches both values afresh and passes them, repository first, to
 * newInstance, which invokes the constructor. No instance is kept, so repeated get() calls give
 * separate services.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.util;

import Ng.Factory;

import android.content.Context;

import javax.inject.Provider;

import R7.SessionRepository;

public final class ActionModuleServiceImpl_Factory implements Factory<ActionModuleServiceImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ActionModuleServiceImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionModuleServiceImpl get() {
    return newInstance(sessionRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the providers; neither is asked for a value until get() runs.
   */
  public static ActionModuleServiceImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ActionModuleServiceImpl_Factory(sessionRepositoryProvider, contextProvider);
  }

  public static ActionModuleServiceImpl newInstance(SessionRepository sessionRepository,
      Context context) {
    return new ActionModuleServiceImpl(sessionRepository, context);
  }
}
