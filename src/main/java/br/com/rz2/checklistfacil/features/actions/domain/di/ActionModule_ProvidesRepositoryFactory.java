package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import actions.ActionDatasource;
import actions.ActionRepository;

import fj.a_2;

/**
 * Unlike the repository factory above, this one uses only the local ActionDatasource and returns
 * the ActionRepository type from the actions package.
 */
public final class ActionModule_ProvidesRepositoryFactory implements d_2 {
  private final ActionModule module;

  private final a_2<ActionDatasource> dataSourceProvider;

  public ActionModule_ProvidesRepositoryFactory(ActionModule module,
      a_2<ActionDatasource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ActionRepository get() {
    return providesRepository(module, dataSourceProvider.get());
  }

  public static ActionModule_ProvidesRepositoryFactory create(ActionModule module,
      a_2<ActionDatasource> dataSourceProvider) {
    return new ActionModule_ProvidesRepositoryFactory(module, dataSourceProvider);
  }

  public static ActionRepository providesRepository(ActionModule instance,
      ActionDatasource dataSource) {
    // The module result goes through c_2.d before the cast to ActionRepository.
    return (ActionRepository) c_2.d(instance.providesRepository(dataSource));
  }
}
