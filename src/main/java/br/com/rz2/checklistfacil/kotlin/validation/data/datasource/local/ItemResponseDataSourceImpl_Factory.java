package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local;

import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;

import fj.a_2;

/**
 * The DAO is pulled from its provider on every get(), so each data source wraps whatever DAO the
 * provider yields then.
 */
public final class ItemResponseDataSourceImpl_Factory implements d_2 {
  private final a_2<ItemResponseDao> itemResponseDaoProvider;

  public ItemResponseDataSourceImpl_Factory(a_2<ItemResponseDao> itemResponseDaoProvider) {
    this.itemResponseDaoProvider = itemResponseDaoProvider;
  }

  @Override
  public ItemResponseDataSourceImpl get() {
    return newInstance(itemResponseDaoProvider.get());
  }

  /**
   * Builds a new factory per call, since each one keeps its own DAO provider.
   */
  public static ItemResponseDataSourceImpl_Factory create(
      a_2<ItemResponseDao> itemResponseDaoProvider) {
    return new ItemResponseDataSourceImpl_Factory(itemResponseDaoProvider);
  }

  public static ItemResponseDataSourceImpl newInstance(ItemResponseDao itemResponseDao) {
    return new ItemResponseDataSourceImpl(itemResponseDao);
  }
}
