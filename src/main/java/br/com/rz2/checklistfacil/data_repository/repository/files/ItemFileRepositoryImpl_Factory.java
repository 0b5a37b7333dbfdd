/*
 * Supplies ItemFileRepositoryImpl objects to Dagger by wrapping a provider of
 * LocalItemFileDataSource.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;

import javax.inject.Provider;

public final class ItemFileRepositoryImpl_Factory implements Factory<ItemFileRepositoryImpl> {
  private final Provider<LocalItemFileDataSource> localItemFileDataSourceProvider;

  public ItemFileRepositoryImpl_Factory(
      Provider<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    this.localItemFileDataSourceProvider = localItemFileDataSourceProvider;
  }

  @Override
  public ItemFileRepositoryImpl get() {
    // The data source is fetched only when get() runs, not when the factory is built, so each call
    // yields a new repository bound to whatever the provider returns then.
    return newInstance(localItemFileDataSourceProvider.get());
  }

  public static ItemFileRepositoryImpl_Factory create(
      Provider<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    return new ItemFileRepositoryImpl_Factory(localItemFileDataSourceProvider);
  }

  /**
   * Static, so callers that already hold a data source can build the repository without going
   * through a provider.
   */
  public static ItemFileRepositoryImpl newInstance(
      LocalItemFileDataSource localItemFileDataSource) {
    return new ItemFileRepositoryImpl(localItemFileDataSource);
  }
}
