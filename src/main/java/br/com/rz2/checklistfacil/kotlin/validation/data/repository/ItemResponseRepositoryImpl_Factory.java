/*
 * Builds ItemResponseRepositoryImpl instances for Dagger by taking an ItemResponseDataSource from
 * the held provider and passing it to the constructor. get() resolves the dependency at call time,
 * while newInstance lets a caller that already holds a data source build the repository directly.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;

import javax.inject.Provider;

public final class ItemResponseRepositoryImpl_Factory implements Factory<ItemResponseRepositoryImpl> {
  private final Provider<ItemResponseDataSource> dataSourceProvider;

  public ItemResponseRepositoryImpl_Factory(Provider<ItemResponseDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ItemResponseRepositoryImpl get() {
    // Each call asks the provider again and runs the constructor again, so this factory keeps no
    // repository between calls.
    return newInstance(dataSourceProvider.get());
  }

  public static ItemResponseRepositoryImpl_Factory create(
      Provider<ItemResponseDataSource> dataSourceProvider) {
    return new ItemResponseRepositoryImpl_Factory(dataSourceProvider);
  }

  public static ItemResponseRepositoryImpl newInstance(ItemResponseDataSource dataSource) {
    return new ItemResponseRepositoryImpl(dataSource);
  }
}
