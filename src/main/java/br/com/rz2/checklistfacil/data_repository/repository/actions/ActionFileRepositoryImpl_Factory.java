/*
 * Builds ActionFileRepositoryImpl instances for dependency injection by taking a
 * LocalActionFileDataSource from a stored Provider on each get() call and passing it to the
 * repository constructor through newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.actions;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource;

import javax.inject.Provider;

public final class ActionFileRepositoryImpl_Factory implements Factory {
  private final Provider<LocalActionFileDataSource> localActionFileDataSourceProvider;

  public ActionFileRepositoryImpl_Factory(
      Provider<LocalActionFileDataSource> localActionFileDataSourceProvider) {
    this.localActionFileDataSourceProvider = localActionFileDataSourceProvider;
  }

  @Override
  public ActionFileRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, because this factory
    // keeps no cached instance.
    return newInstance(localActionFileDataSourceProvider.get());
  }

  public static ActionFileRepositoryImpl_Factory create(
      Provider<LocalActionFileDataSource> localActionFileDataSourceProvider) {
    return new ActionFileRepositoryImpl_Factory(localActionFileDataSourceProvider);
  }

  /**
   * Skips the provider, for callers that already hold the data source.
   */
  public static ActionFileRepositoryImpl newInstance(
      LocalActionFileDataSource localActionFileDataSource) {
    return new ActionFileRepositoryImpl(localActionFileDataSource);
  }
}
