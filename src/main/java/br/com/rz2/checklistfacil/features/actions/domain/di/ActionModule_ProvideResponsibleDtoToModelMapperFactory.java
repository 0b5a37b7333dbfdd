/*
 * Supplies a ResponsibleDtoToModelMapper from ActionModule's no-argument provider method. get()
 * delegates to the static provideResponsibleDtoToModelMapper, which also works without a factory
 * instance.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ResponsibleDtoToModelMapper;

public final class ActionModule_ProvideResponsibleDtoToModelMapperFactory implements Factory<ResponsibleDtoToModelMapper> {
  private final ActionModule module;

  public ActionModule_ProvideResponsibleDtoToModelMapperFactory(ActionModule module) {
    this.module = module;
  }

  /**
   * The module is asked again on every call. A null from it raises a NullPointerException in the
   * null check rather than being returned.
   */
  @Override
  public ResponsibleDtoToModelMapper get() {
    return provideResponsibleDtoToModelMapper(module);
  }

  public static ActionModule_ProvideResponsibleDtoToModelMapperFactory create(
      ActionModule module) {
    return new ActionModule_ProvideResponsibleDtoToModelMapperFactory(module);
  }

  public static ResponsibleDtoToModelMapper provideResponsibleDtoToModelMapper(
      ActionModule instance) {
    // The module result goes through Preconditions.checkNotNullFromProvides before the cast to the mapper type.
    return (ResponsibleDtoToModelMapper) Preconditions.checkNotNullFromProvides(instance.provideResponsibleDtoToModelMapper());
  }
}
