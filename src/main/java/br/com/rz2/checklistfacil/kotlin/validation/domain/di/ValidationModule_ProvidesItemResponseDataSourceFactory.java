/*
 * Builds the ItemResponseDataSource on top of an ItemResponseDao. The DAO is requested from its
 * provider inside get() and passed to the module. The module's data source is returned once
 * Dagger's null check accepts it. Its output type is what ItemResponseRepositoryImpl_Factory and
 * the item response repository factory in this package take a provider of.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;

import javax.inject.Provider;

public final class ValidationModule_ProvidesItemResponseDataSourceFactory implements Factory<ItemResponseDataSource> {
  private final ValidationModule module;

  /**
   * Queried once per get(), so each data source receives whatever DAO the provider returns at that
   * moment.
   */
  private final Provider<ItemResponseDao> itemResponseDaoProvider;

  public ValidationModule_ProvidesItemResponseDataSourceFactory(ValidationModule module,
      Provider<ItemResponseDao> itemResponseDaoProvider) {
    this.module = module;
    this.itemResponseDaoProvider = itemResponseDaoProvider;
  }

  @Override
  public ItemResponseDataSource get() {
    // The DAO is obtained before the module call, so an exception from the DAO provider stops the
    // call before any data source is made.
    return providesItemResponseDataSource(module, itemResponseDaoProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseDataSourceFactory create(
      ValidationModule module, Provider<ItemResponseDao> itemResponseDaoProvider) {
    return new ValidationModule_ProvidesItemResponseDataSourceFactory(module, itemResponseDaoProvider);
  }

  public static ItemResponseDataSource providesItemResponseDataSource(ValidationModule instance,
      ItemResponseDao itemResponseDao) {
    // The module's data source passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseDataSource(itemResponseDao));
  }
}
