/*
 * Produces ItemResponseRepositoryImpl instances for Dagger from a provider of
 * LocalItemResponseDataSource. create() stores the provider, and get() resolves it and hands the
 * result to newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalItemResponseDataSource;

import javax.inject.Provider;

public final class ItemResponseRepositoryImpl_Factory implements Factory<ItemResponseRepositoryImpl> {
  private final Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider;

  public ItemResponseRepositoryImpl_Factory(
      Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider) {
    this.localItemResponseDataSourceProvider = localItemResponseDataSourceProvider;
  }

  @Override
  public ItemResponseRepositoryImpl get() {
    // The provider is resolved only in this call, so no data source is requested until a
    // repository is needed, and repeated calls each build a separate repository.
    return newInstance(localItemResponseDataSourceProvider.get());
  }

  public static ItemResponseRepositoryImpl_Factory create(
      Provider<LocalItemResponseDataSource> localItemResponseDataSourceProvider) {
    return new ItemResponseRepositoryImpl_Factory(localItemResponseDataSourceProvider);
  }

  public static ItemResponseRepositoryImpl newInstance(
      LocalItemResponseDataSource localItemResponseDataSource) {
    return new ItemResponseRepositoryImpl(localItemResponseDataSource);
  }
}
