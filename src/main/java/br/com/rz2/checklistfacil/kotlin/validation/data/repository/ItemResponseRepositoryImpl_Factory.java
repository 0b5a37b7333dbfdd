package br.com.rz2.checklistfacil.kotlin.validation.data.repository;

import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;

import fj.a_2;

/**
 * Builds a new ItemResponseRepositoryImpl on every get(), reading the data source from its
 * provider each time; it holds no instance of its own.
 */
public final class ItemResponseRepositoryImpl_Factory implements d_2 {
  private final a_2<ItemResponseDataSource> dataSourceProvider;

  public ItemResponseRepositoryImpl_Factory(a_2<ItemResponseDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ItemResponseRepositoryImpl get() {
    // The data source is fetched at call time rather than at construction, so whatever scoping the
    // provider applies decides whether instances are shared.
    return newInstance(dataSourceProvider.get());
  }

  public static ItemResponseRepositoryImpl_Factory create(
      a_2<ItemResponseDataSource> dataSourceProvider) {
    return new ItemResponseRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Static entry point so callers that already hold a data source can build the repository without
   * a provider.
   */
  public static ItemResponseRepositoryImpl newInstance(ItemResponseDataSource dataSource) {
    return new ItemResponseRepositoryImpl(dataSource);
  }
}
