package br.com.rz2.checklistfacil.repository.local.temp_injection;

import Dh.Factory;

import br.com.rz2.checklistfacil.entity.ItemResponse;

import fj.Provider;

import qg.e_2;

/**
 * Dependency-injection factory for LocalItemResponseDataSourceImpl, holding only the DAO provider.
 */
public final class LocalItemResponseDataSourceImpl_Factory implements Factory {
  private final Provider<e_2<ItemResponse, Integer>> daoProvider;

  public LocalItemResponseDataSourceImpl_Factory(
      Provider<e_2<ItemResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Each call asks the provider for a DAO and returns a new instance, with nothing cached here.
   */
  @Override
  public LocalItemResponseDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalItemResponseDataSourceImpl_Factory create(
      Provider<e_2<ItemResponse, Integer>> daoProvider) {
    return new LocalItemResponseDataSourceImpl_Factory(daoProvider);
  }

  /**
   * Wraps an existing DAO directly, skipping the provider.
   */
  public static LocalItemResponseDataSourceImpl newInstance(
      e_2<ItemResponse, Integer> dao) {
    return new LocalItemResponseDataSourceImpl(dao);
  }
}
