/*
 * Supplies an ActionEntityToModelMapper by calling ActionModule.provideActionEntityToModelMapper,
 * which takes no arguments, so no providers are needed. Each get() calls the module again, and the
 * result passes through Preconditions.checkNotNullFromProvides.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;

public final class ActionModule_ProvideActionEntityToModelMapperFactory implements Factory<ActionEntityToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideActionEntityToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  @Override
  public ActionEntityToModelMapper get() {
    return provideActionEntityToModelMapper(module);
  }

  public static ActionModule_ProvideActionEntityToModelMapperFactory create(ActionModule module) {
    return new ActionModule_ProvideActionEntityToModelMapperFactory(module);
  }

  public static ActionEntityToModelMapper provideActionEntityToModelMapper(ActionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionEntityToModelMapper());
  }
}
