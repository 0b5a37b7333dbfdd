/*
 * Builds ActionsRepositoryImpl objects for Dagger from two providers, one for an ActionDatasource
 * and one for an ActionsRemoteDataSource. create only stores the providers. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor directly.
 */
package br.com.rz2.checklistfacil.features.actions.domain.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data.remote.actions.ActionsRemoteDataSource;

import javax.inject.Provider;

import actions.ActionDatasource;

public final class ActionsRepositoryImpl_Factory implements Factory<ActionsRepositoryImpl> {
  /**
   * Supplies the first constructor argument; get asks it for a value on every call.
   */
  private final Provider<ActionDatasource> actionsLocalDataSourceProvider;

  private final Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider;

  public ActionsRepositoryImpl_Factory(
      Provider<ActionDatasource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    this.actionsLocalDataSourceProvider = actionsLocalDataSourceProvider;
    this.actionsRemoteDataSourceProvider = actionsRemoteDataSourceProvider;
  }

  @Override
  public ActionsRepositoryImpl get() {
    // The local source is fetched before the remote one, since Java evaluates arguments left to
    // right, and a new repository is built on each call.
    return newInstance(
        actionsLocalDataSourceProvider.get(), actionsRemoteDataSourceProvider.get());
  }

  public static ActionsRepositoryImpl_Factory create(
      Provider<ActionDatasource> actionsLocalDataSourceProvider,
      Provider<ActionsRemoteDataSource> actionsRemoteDataSourceProvider) {
    return new ActionsRepositoryImpl_Factory(
        actionsLocalDataSourceProvider, actionsRemoteDataSourceProvider);
  }

  public static ActionsRepositoryImpl newInstance(ActionDatasource actionsLocalDataSource,
      ActionsRemoteDataSource actionsRemoteDataSource) {
    return new ActionsRepositoryImpl(actionsLocalDataSource, actionsRemoteDataSource);
  }
}
