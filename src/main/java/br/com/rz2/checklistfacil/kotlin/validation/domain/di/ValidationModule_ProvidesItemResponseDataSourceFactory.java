package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;

import fj.a_2;

/**
 * Second link in the chain DAO, data source, repository, use case; it turns the DAO from its
 * provider into a data source.
 */
public final class ValidationModule_ProvidesItemResponseDataSourceFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<ItemResponseDao> itemResponseDaoProvider;

  public ValidationModule_ProvidesItemResponseDataSourceFactory(ValidationModule module,
      a_2<ItemResponseDao> itemResponseDaoProvider) {
    this.module = module;
    this.itemResponseDaoProvider = itemResponseDaoProvider;
  }

  @Override
  public ItemResponseDataSource get() {
    // The DAO provider is resolved at this point, which in turn may resolve the database through
    // its own factory.
    return providesItemResponseDataSource(module, itemResponseDaoProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseDataSourceFactory create(
      ValidationModule module, a_2<ItemResponseDao> itemResponseDaoProvider) {
    return new ValidationModule_ProvidesItemResponseDataSourceFactory(module, itemResponseDaoProvider);
  }

  public static ItemResponseDataSource providesItemResponseDataSource(ValidationModule instance,
      ItemResponseDao itemResponseDao) {
    // The module's data source passes through c_2.d before it is returned.
    return c_2.d(instance.providesItemResponseDataSource(itemResponseDao));
  }
}
