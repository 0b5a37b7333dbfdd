/*
 * Supplies a ResponsibleEntityToModelMapper through ActionModule's no-argument provider method.
 * get() forwards to the static provideResponsibleEntityToModelMapper, which direct callers may use
 * too.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleEntityToModelMapper;

public final class ActionModule_ProvideResponsibleEntityToModelMapperFactory implements Factory<ResponsibleEntityToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideResponsibleEntityToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  /**
   * The factory keeps no mapper, so each call returns whatever the module builds at that moment.
   * The null check turns a null result into a NullPointerException.
   */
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
    // The module result passes through Preconditions.checkNotNullFromProvides before being cast to the mapper type.
    return (ResponsibleEntityToModelMapper) Preconditions.checkNotNullFromProvides(instance.provideResponsibleEntityToModelMapper());
  }
}
