/*
 * Builds LocalItemFileDataSourceImpl objects for Dagger from a provider of the ItemFile DAO. get
 * asks the provider for a DAO on every call and hands it to newInstance, which constructs the data
 * source. create wraps a provider in a new factory.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemFile;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalItemFileDataSourceImpl_Factory implements Factory<LocalItemFileDataSourceImpl> {
  private final Provider<Dao<ItemFile, Integer>> daoProvider;

  public LocalItemFileDataSourceImpl_Factory(
      Provider<Dao<ItemFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemFileDataSourceImpl get() {
    // Each call yields a new data source; how many DAOs exist depends on the provider.
    return newInstance(daoProvider.get());
  }

  public static LocalItemFileDataSourceImpl_Factory create(
      Provider<Dao<ItemFile, Integer>> daoProvider) {
    return new LocalItemFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalItemFileDataSourceImpl newInstance(Dao<ItemFile, Integer> dao) {
    return new LocalItemFileDataSourceImpl(dao);
  }
}
