/*
 * Supplies an ActionModuleService by calling ActionModule.provideActionModuleService with a
 * SessionRepository and a Context fetched from stored providers on each get(). The static method
 * passes the result through Preconditions.checkNotNullFromProvides. Unlike
 * ActionModuleServiceImpl_Factory, which always constructs ActionModuleServiceImpl, this path
 * leaves the concrete type to the module and returns only the interface.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.actions.data.datasource.remote.util.ActionModuleService;

import javax.inject.Provider;

import R7.SessionRepository;

public final class ActionModule_ProvideActionModuleServiceFactory implements Factory<ActionModuleService> {
  private final ActionModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ActionModule_ProvideActionModuleServiceFactory(ActionModule module,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionModuleService get() {
    // Both providers are queried on each call, repository before context, matching the module
    // method's parameter order.
    return provideActionModuleService(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionModuleServiceFactory create(ActionModule module,
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ActionModule_ProvideActionModuleServiceFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static ActionModuleService provideActionModuleService(ActionModule instance,
      SessionRepository sessionRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionModuleService(sessionRepository, context));
  }
}
