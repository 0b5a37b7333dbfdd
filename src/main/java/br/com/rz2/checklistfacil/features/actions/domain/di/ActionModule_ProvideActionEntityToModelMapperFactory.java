/*
 * Supplies an ActionEntityToModelMapper by delegating to ActionModule's no-argument provider
 * method. get() forwards to the static provideActionEntityToModelMapper, which can also be called
 * directly with any module instance.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

public final class ActionModule_ProvideActionEntityToModelMapperFactory implements Factory<ActionEntityToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideActionEntityToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call asks the module again. A null result from the module fails
   * with a NullPointerException instead of reaching the caller.
   */
  @Override
  public ActionEntityToModelMapper get() {
    return provideActionEntityToModelMapper(module);
  }

  public static ActionModule_ProvideActionEntityToModelMapperFactory create(ActionModule module) {
    return new ActionModule_ProvideActionEntityToModelMapperFactory(module);
  }

  public static ActionEntityToModelMapper provideActionEntityToModelMapper(
      ActionModule instance) {
    // The module result goes through Preconditions.checkNotNullFromProvides before the cast to the mapper type.
    return (ActionEntityToModelMapper) Preconditions.checkNotNullFromProvides(instance.provideActionEntityToModelMapper());
  }
}
