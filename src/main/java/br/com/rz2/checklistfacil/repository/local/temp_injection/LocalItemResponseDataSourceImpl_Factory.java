/*
 * Creates LocalItemResponseDataSourceImpl objects for Dagger, each wired to an ItemResponse DAO
 * taken from the stored provider. get fetches a DAO and delegates to newInstance, and the static
 * create method builds the factory around a provider.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemResponse;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalItemResponseDataSourceImpl_Factory implements Factory<LocalItemResponseDataSourceImpl> {
  private final Provider<Dao<ItemResponse, Integer>> daoProvider;

  public LocalItemResponseDataSourceImpl_Factory(
      Provider<Dao<ItemResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemResponseDataSourceImpl get() {
    // Every call returns a new data source; whether the DAO is shared is up to the provider.
    return newInstance(daoProvider.get());
  }

  public static LocalItemResponseDataSourceImpl_Factory create(
      Provider<Dao<ItemResponse, Integer>> daoProvider) {
    return new LocalItemResponseDataSourceImpl_Factory(daoProvider);
  }

  public static LocalItemResponseDataSourceImpl newInstance(
      Dao<ItemResponse, Integer> dao) {
    return new LocalItemResponseDataSourceImpl(dao);
  }
}
