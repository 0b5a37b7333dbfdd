/*
 * Builds ActionsRepositoryImpl objects by pairing a local and a remote actions data source taken
 * from two stored providers. Each get() queries both providers and forwards the values to
 * newInstance, which calls the constructor directly. Because nothing is cached, every get()
 * produces a distinct repository built from whatever the providers return at that moment.
 */
package br.com.rz2.checklistfacil.actions.data.repository;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource;
import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource;

import javax.inject.Provider;

public final class ActionsRepositoryImpl_Factory implements Factory<ActionsRepositoryImpl> {
  private final Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider;

  private final Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider;

  public ActionsRepositoryImpl_Factory(
      Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    this.actionsLocalDataSourceProvider = actionsLocalDataSourceProvider;
    this.actionsRemoteDataSourceProvider = actionsRemoteDataSourceProvider;
  }

  @Override
  public ActionsRepositoryImpl get() {
    // The local source is fetched before the remote one, matching the constructor's parameter
    // order, so any side effects of the providers happen in that order.
    return newInstance(actionsLocalDataSourceProvider.get(), actionsRemoteDataSourceProvider.get());
  }

  public static ActionsRepositoryImpl_Factory create(
      Provider<ActionsLocalDataSource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    return new ActionsRepositoryImpl_Factory(actionsLocalDataSourceProvider, actionsRemoteDataSourceProvider);
  }

  public static ActionsRepositoryImpl newInstance(ActionsLocalDataSource actionsLocalDataSource,
      ActionsRemoteDataSource actionsRemoteDataSource) {
    return new ActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource);
  }
}
