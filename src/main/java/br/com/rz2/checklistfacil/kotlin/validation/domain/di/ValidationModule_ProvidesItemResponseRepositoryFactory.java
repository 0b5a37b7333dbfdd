package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;

import fj.a_2;

/**
 * Wraps the data source in the domain-level ItemResponseRepository through the module, which is
 * separate from the ItemResponseRepositoryImpl factory.
 */
public final class ValidationModule_ProvidesItemResponseRepositoryFactory implements d_2 {
  private final ValidationModule module;

  private final a_2<ItemResponseDataSource> itemResponseDataSourceProvider;

  public ValidationModule_ProvidesItemResponseRepositoryFactory(ValidationModule module,
      a_2<ItemResponseDataSource> itemResponseDataSourceProvider) {
    this.module = module;
    this.itemResponseDataSourceProvider = itemResponseDataSourceProvider;
  }

  @Override
  public ItemResponseRepository get() {
    // Resolving the data source here pulls the DAO and database through their own providers first.
    return providesItemResponseRepository(module, itemResponseDataSourceProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseRepositoryFactory create(
      ValidationModule module,
      a_2<ItemResponseDataSource> itemResponseDataSourceProvider) {
    return new ValidationModule_ProvidesItemResponseRepositoryFactory(module, itemResponseDataSourceProvider);
  }

  public static ItemResponseRepository providesItemResponseRepository(ValidationModule instance,
      ItemResponseDataSource itemResponseDataSource) {
    // The repository the module returns goes through c_2.d before callers receive it.
    return c_2.d(instance.providesItemResponseRepository(itemResponseDataSource));
  }
}
