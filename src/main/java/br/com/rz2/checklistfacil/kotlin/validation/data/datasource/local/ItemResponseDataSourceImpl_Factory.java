/*
 * Builds ItemResponseDataSourceImpl objects around an ItemResponseDao. create stores the DAO
 * provider without calling it, and each get asks the provider for a DAO and hands it to
 * newInstance. The data source is therefore new on every call, while whether the DAO is shared
 * depends on how the provider was set up.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;

import javax.inject.Provider;

public final class ItemResponseDataSourceImpl_Factory implements Factory<ItemResponseDataSourceImpl> {
  private final Provider<ItemResponseDao> itemResponseDaoProvider;

  public ItemResponseDataSourceImpl_Factory(Provider<ItemResponseDao> itemResponseDaoProvider) {
    this.itemResponseDaoProvider = itemResponseDaoProvider;
  }

  @Override
  public ItemResponseDataSourceImpl get() {
    return newInstance(itemResponseDaoProvider.get());
  }

  public static ItemResponseDataSourceImpl_Factory create(
      Provider<ItemResponseDao> itemResponseDaoProvider) {
    return new ItemResponseDataSourceImpl_Factory(itemResponseDaoProvider);
  }

  public static ItemResponseDataSourceImpl newInstance(ItemResponseDao itemResponseDao) {
    return new ItemResponseDataSourceImpl(itemResponseDao);
  }
}
