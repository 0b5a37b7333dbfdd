package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import android.content.Context;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data.remote.actions.ActionModuleService;

import fj.a_2;

/**
 * Both the session settings and the context are fetched from their providers on every get(), so a
 * service is built with the values current at call time, not at construction.
 */
public final class ActionModule_ProvideActionModuleServiceFactory implements d_2 {
  private final ActionModule module;

  private final a_2<SessionSettings> sessionRepositoryProvider;

  private final a_2<Context> contextProvider;

  public ActionModule_ProvideActionModuleServiceFactory(ActionModule module,
      a_2<SessionSettings> sessionRepositoryProvider, a_2<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionModuleService get() {
    // Argument order must match provideActionModuleService: session settings first, context
    // second.
    return provideActionModuleService(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static ActionModule_ProvideActionModuleServiceFactory create(ActionModule module,
      a_2<SessionSettings> sessionRepositoryProvider, a_2<Context> contextProvider) {
    return new ActionModule_ProvideActionModuleServiceFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static ActionModuleService provideActionModuleService(ActionModule instance,
      SessionSettings sessionRepository, Context context) {
    // The module result passes through c_2.d before being cast to ActionModuleService.
    return (ActionModuleService) c_2.d(instance.provideActionModuleService(sessionRepository, context));
  }
}
