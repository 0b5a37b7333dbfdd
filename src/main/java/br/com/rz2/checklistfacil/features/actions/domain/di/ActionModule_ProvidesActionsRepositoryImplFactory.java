/*
 * Supplies the ActionsRepository by giving ActionModule a local ActionDatasource and a remote
 * ActionsRemoteDataSource to combine. get() resolves the local source before the remote one and
 * passes them to the static providesActionsRepositoryImpl. The remote source type matches what
 * ActionModule_ProvidesActionsRemoteDataSourceImplFactory returns.
 * ActionModule_ProvidesRepositoryFactory also takes the ActionDatasource type, so both
 * repositories draw on the same kind of local source.
 */
package br.com.rz2.checklistfacil.features.actions.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.features.actions.domain.repository.ActionsRepository;

import actions.ActionDatasource;

import javax.inject.Provider;

public final class ActionModule_ProvidesActionsRepositoryImplFactory implements Factory<ActionsRepository> {
  private final ActionModule module;

  /**
   * Local data source, passed as the module's first argument.
   */
  private final Provider<ActionDatasource> actionsLocalDataSourceProvider;

  /**
   * Remote data source, passed as the module's second argument.
   */
  private final Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider;

  public ActionModule_ProvidesActionsRepositoryImplFactory(ActionModule module,
      Provider<ActionDatasource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    this.module = module;
    this.actionsLocalDataSourceProvider = actionsLocalDataSourceProvider;
    this.actionsRemoteDataSourceProvider = actionsRemoteDataSourceProvider;
  }

  /**
   * Nothing is cached: each call asks both providers and the module again. A null module result
   * becomes a NullPointerException.
   */
  @Override
  public ActionsRepository get() {
    return providesActionsRepositoryImpl(module, actionsLocalDataSourceProvider.get(), actionsRemoteDataSourceProvider.get());
  }

  public static ActionModule_ProvidesActionsRepositoryImplFactory create(ActionModule module,
      Provider<ActionDatasource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    return new ActionModule_ProvidesActionsRepositoryImplFactory(module, actionsLocalDataSourceProvider, actionsRemoteDataSourceProvider);
  }

  public static ActionsRepository providesActionsRepositoryImpl(ActionModule instance,
      ActionDatasource actionsLocalDataSource, ActionsRemoteDataSource actionsRemoteDataSource) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being cast to ActionsRepository.
    return (ActionsRepository) Preconditions.checkNotNullFromProvides(instance.providesActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource));
  }
}
