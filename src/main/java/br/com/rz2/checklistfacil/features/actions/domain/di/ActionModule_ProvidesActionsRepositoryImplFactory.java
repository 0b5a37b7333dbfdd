package br.com.rz2.checklistfacil.features.actions.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import actions.ActionDatasource;

import fj.a_2;

/**
 * Combines the local ActionDatasource with the remote data source; both are fetched on every
 * get(), so this factory caches neither source nor the repository it builds.
 */
public final class ActionModule_ProvidesActionsRepositoryImplFactory implements d_2 {
  private final ActionModule module;

  private final a_2<ActionDatasource> actionsLocalDataSourceProvider;

  private final a_2<ActionsRemoteDataSource> actionsRemoteDataSourceProvider;

  public ActionModule_ProvidesActionsRepositoryImplFactory(ActionModule module,
      a_2<ActionDatasource> actionsLocalDataSourceProvider,
      a_2<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    this.module = module;
    this.actionsLocalDataSourceProvider = actionsLocalDataSourceProvider;
    this.actionsRemoteDataSourceProvider = actionsRemoteDataSourceProvider;
  }

  @Override
  public ActionsRepository get() {
    // The local source must come first and the remote source second; swapping the providers would
    // not compile, since their types differ.
    return providesActionsRepositoryImpl(module, actionsLocalDataSourceProvider.get(), actionsRemoteDataSourceProvider.get());
  }

  public static ActionModule_ProvidesActionsRepositoryImplFactory create(ActionModule module,
      a_2<ActionDatasource> actionsLocalDataSourceProvider,
      a_2<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    return new ActionModule_ProvidesActionsRepositoryImplFactory(module, actionsLocalDataSourceProvider, actionsRemoteDataSourceProvider);
  }

  public static ActionsRepository providesActionsRepositoryImpl(ActionModule instance,
      ActionDatasource actionsLocalDataSource, ActionsRemoteDataSource actionsRemoteDataSource) {
    // The module result passes through c_2.d before being cast to ActionsRepository.
    return (ActionsRepository) c_2.d(instance.providesActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource));
  }
}
