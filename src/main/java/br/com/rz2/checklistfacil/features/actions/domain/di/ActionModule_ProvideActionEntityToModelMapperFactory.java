package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.features.actions.domain.mapper.ActionEntityToModelMapper;

/**
 * No providers are held, so every get() delegates straight to the module with no inputs; repeated
 * calls yield whatever the module returns each time.
 */
public final class ActionModule_ProvideActionEntityToModelMapperFactory implements d_2 {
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

  public static ActionEntityToModelMapper provideActionEntityToModelMapper(
      ActionModule instance) {
    // The module result goes through c_2.d before the cast to the mapper type.
    return (ActionEntityToModelMapper) c_2.d(instance.provideActionEntityToModelMapper());
  }
}
