/*
 * Supplies an OkHttpClient by calling ActionModule.provideActionOkHttpClient with a
 * SessionRepository and a Context taken from stored providers. Each get() fetches both values
 * afresh and routes the module's result through Preconditions.checkNotNullFromProvides, so how the
 * client is configured from the session and context is decided entirely inside the module.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ak.OkHttpClient;

import Ng.Factory;
import Ng.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import R7.SessionRepository;

public final class ActionModule_ProvideActionOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ActionModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ActionModule_ProvideActionOkHttpClientFactory(ActionModule module,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideActionOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionOkHttpClientFactory create(ActionModule module,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ActionModule_ProvideActionOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  /**
   * Usable without a factory instance when the module and both dependencies are already available.
   */
  public static OkHttpClient provideActionOkHttpClient(ActionModule instance,
      SessionRepository sessionRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionOkHttpClient(sessionRepository, context));
  }
}
