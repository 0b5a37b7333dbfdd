/*
 * Builds ActionsLocalRepositoryImpl objects around one ActionsLocalDataSource drawn from a stored
 * provider. Each get() fetches the data source and passes it to newInstance, which calls the
 * constructor, so a fresh repository is made on every call.
 */
package br.com.rz2.checklistfacil.actions.data.repository.local;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.data.datasource.local.ActionsLocalDataSource;

import javax.inject.Provider;

public final class ActionsLocalRepositoryImpl_Factory implements Factory<ActionsLocalRepositoryImpl> {
  private final Provider<ActionsLocalDataSource> datasourceProvider;

  public ActionsLocalRepositoryImpl_Factory(
      Provider<ActionsLocalDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ActionsLocalRepositoryImpl get() {
    // The provider is asked anew on each call rather than once at construction.
    return newInstance(datasourceProvider.get());
  }

  public static ActionsLocalRepositoryImpl_Factory create(
      Provider<ActionsLocalDataSource> datasourceProvider) {
    return new ActionsLocalRepositoryImpl_Factory(datasourceProvider);
  }

  public static ActionsLocalRepositoryImpl newInstance(ActionsLocalDataSource datasource) {
    return new ActionsLocalRepositoryImpl(datasource);
  }
}
