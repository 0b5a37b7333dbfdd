/*
 * Dagger factory for LocalRegionDataSourceImpl built on an ORMLite Dao for Region with Integer
 * ids. get resolves the stored provider and delegates construction to newInstance.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.Region;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalRegionDataSourceImpl_Factory implements Factory<LocalRegionDataSourceImpl> {
  private final Provider<Dao<Region, Integer>> daoProvider;

  public LocalRegionDataSourceImpl_Factory(
      Provider<Dao<Region, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRegionDataSourceImpl get() {
    // No memoization, so each call returns a new data source.
    return newInstance(daoProvider.get());
  }

  public static LocalRegionDataSourceImpl_Factory create(
      Provider<Dao<Region, Integer>> daoProvider) {
    return new LocalRegionDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRegionDataSourceImpl newInstance(Dao<Region, Integer> dao) {
    return new LocalRegionDataSourceImpl(dao);
  }
}
