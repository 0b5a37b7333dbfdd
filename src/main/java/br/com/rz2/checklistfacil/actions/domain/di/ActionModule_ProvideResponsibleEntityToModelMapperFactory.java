/*
 * Supplies a ResponsibleEntityToModelMapper by calling
 * ActionModule.provideResponsibleEntityToModelMapper without arguments, so the module is the only
 * state held. Each get() repeats that call and returns the value after
 * Preconditions.checkNotNullFromProvides, so whether one mapper is shared depends on the module.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleEntityToModelMapper;

public final class ActionModule_ProvideResponsibleEntityToModelMapperFactory implements Factory<ResponsibleEntityToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideResponsibleEntityToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  @Override
  public ResponsibleEntityToModelMapper get() {
    return provideResponsibleEntityToModelMapper(module);
  }

  public static ActionModule_ProvideResponsibleEntityToModelMapperFactory create(
      ActionModule module) {
    return new ActionModule_ProvideResponsibleEntityToModelMapperFactory(module);
  }

  public static ResponsibleEntityToModelMapper provideResponsibleEntityToModelMapper(
      ActionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponsibleEntityToModelMapper());
  }
}
