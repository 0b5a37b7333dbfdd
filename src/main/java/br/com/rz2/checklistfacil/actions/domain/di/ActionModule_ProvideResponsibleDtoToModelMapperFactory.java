/*
 * Supplies a ResponsibleDtoToModelMapper by calling
 * ActionModule.provideResponsibleDtoToModelMapper, which takes no arguments, so only the module is
 * stored. Each get() calls the module again, and the result is passed through
 * Preconditions.checkNotNullFromProvides.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.domain.mapper.ResponsibleDtoToModelMapper;

public final class ActionModule_ProvideResponsibleDtoToModelMapperFactory implements Factory<ResponsibleDtoToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideResponsibleDtoToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  @Override
  public ResponsibleDtoToModelMapper get() {
    return provideResponsibleDtoToModelMapper(module);
  }

  public static ActionModule_ProvideResponsibleDtoToModelMapperFactory create(ActionModule module) {
    return new ActionModule_ProvideResponsibleDtoToModelMapperFactory(module);
  }

  public static ResponsibleDtoToModelMapper provideResponsibleDtoToModelMapper(ActionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponsibleDtoToModelMapper());
  }
}
