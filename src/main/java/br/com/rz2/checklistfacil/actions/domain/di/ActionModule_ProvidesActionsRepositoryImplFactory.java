/*
 * Supplies an ActionsRepository by calling ActionModule.providesActionsRepositoryImpl with a local
 * and a remote actions data source from two stored providers. Each get() queries both providers
 * afresh, and the module's result is checked through Preconditions.checkNotNullFromProvides before
 * it is returned as the interface type. ActionsRepositoryImpl_Factory takes the same two inputs
 * but always invokes the ActionsRepositoryImpl constructor, while this route lets the module
 * choose the object.
 */
package br.com.rz2.checklistfacil.actions.domain.di;

import Ng.Factory;
import Ng.Preconditions;

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource;
import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsRepository;

import javax.inject.Provider;

public final class ActionModule_ProvidesActionsRepositoryImplFactory implements Factory<ActionsRepository> {
  private final ActionModule module;

  private final Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider;

  private final Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider;

  public ActionModule_ProvidesActionsRepositoryImplFactory(ActionModule module,
      Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    this.module = module;
    this.actionsLocalDataSourceProvider = actionsLocalDataSourceProvider;
    this.actionsRemoteDataSourceProvider = actionsRemoteDataSourceProvider;
  }

  @Override
  public ActionsRepository get() {
    // The local provider is asked before the remote one, matching the order in which the module
    // method takes its arguments.
    return providesActionsRepositoryImpl(module, actionsLocalDataSourceProvider.get(), actionsRemoteDataSourceProvider.get());
  }

  public static ActionModule_ProvidesActionsRepositoryImplFactory create(ActionModule module,
      Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    return new ActionModule_ProvidesActionsRepositoryImplFactory(module, actionsLocalDataSourceProvider, actionsRemoteDataSourceProvider);
  }

  public static ActionsRepository providesActionsRepositoryImpl(ActionModule instance,
      ActionsLocalDataSource actionsLocalDataSource,
      ActionsRemoteDataSource actionsRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource));
  }
}
