/*
 * Turns a Provider of LocalItemResponseFileDataSource into ItemResponseFileRepositoryImpl objects:
 * get() fetches the data source, then newInstance wraps it in a new repository.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalItemResponseFileDataSource;

import javax.inject.Provider;

public final class ItemResponseFileRepositoryImpl_Factory implements Factory {
  private final Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider;

  public ItemResponseFileRepositoryImpl_Factory(
      Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider) {
    this.localItemResponseFileDataSourceProvider = localItemResponseFileDataSourceProvider;
  }

  @Override
  public ItemResponseFileRepositoryImpl get() {
    // The provider is called here rather than in the constructor, so no data source is requested
    // until a repository is actually asked for.
    return newInstance(localItemResponseFileDataSourceProvider.get());
  }

  public static ItemResponseFileRepositoryImpl_Factory create(
      Provider<LocalItemResponseFileDataSource> localItemResponseFileDataSourceProvider) {
    return new ItemResponseFileRepositoryImpl_Factory(localItemResponseFileDataSourceProvider);
  }

  /**
   * Returns a new repository on every call and does not validate its argument.
   */
  public static ItemResponseFileRepositoryImpl newInstance(
      LocalItemResponseFileDataSource localItemResponseFileDataSource) {
    return new ItemResponseFileRepositoryImpl(localItemResponseFileDataSource);
  }
}
