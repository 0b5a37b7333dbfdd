package br.com.rz2.checklistfacil.data_repository.repository.files;

import Dh.d_2;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemFileDataSource;

import fj.a_2;

/**
 * Holds a provider rather than a data source, so each get call resolves a fresh
 * LocalItemFileDataSource and builds a new ItemFileRepositoryImpl from it.
 */
public final class ItemFileRepositoryImpl_Factory implements d_2<ItemFileRepositoryImpl> {
  private final a_2<LocalItemFileDataSource> localItemFileDataSourceProvider;

  public ItemFileRepositoryImpl_Factory(
      a_2<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    this.localItemFileDataSourceProvider = localItemFileDataSourceProvider;
  }

  @Override
  public ItemFileRepositoryImpl get() {
    // Each call yields a separate repository instance, and no result is reused.
    return newInstance(localItemFileDataSourceProvider.get());
  }

  public static ItemFileRepositoryImpl_Factory create(
      a_2<LocalItemFileDataSource> localItemFileDataSourceProvider) {
    return new ItemFileRepositoryImpl_Factory(localItemFileDataSourceProvider);
  }

  /**
   * Direct construction path used by get, and it is usable when the data source is already at
   * hand.
   */
  public static ItemFileRepositoryImpl newInstance(
      LocalItemFileDataSource localItemFileDataSource) {
    return new ItemFileRepositoryImpl(localItemFileDataSource);
  }
}
