/*
 * Supplies the ActionModuleService for the action feature, which ActionModule builds from the
 * session settings and an Android Context. The factory keeps the module and two providers. get()
 * resolves the session settings first and the context second, then passes both to the static
 * provideActionModuleService, which callers can also use directly.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data.remote.actions.ActionModuleService;

import javax.inject.Provider;

public final class ActionModule_ProvideActionModuleServiceFactory implements Factory<ActionModuleService> {
  private final ActionModule module;

  /**
   * This provider yields SessionSettings, which is passed to the module as its sessionRepository
   * argument.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ActionModule_ProvideActionModuleServiceFactory(ActionModule module,
      Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call re-runs the module method with newly requested dependencies, and the factory stores
   * no built service.
   */
  @Override
  public ActionModuleService get() {
    return provideActionModuleService(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionModuleServiceFactory create(ActionModule module,
      Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new ActionModule_ProvideActionModuleServiceFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static ActionModuleService provideActionModuleService(ActionModule instance,
      SessionSettings sessionRepository, Context context) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being cast to ActionModuleService.
    return (ActionModuleService) Preconditions.checkNotNullFromProvides(instance.provideActionModuleService(sessionRepository, context));
  }
}
