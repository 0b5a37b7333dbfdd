/*
 * Supplies LocalUnitDataSourceImpl objects to a Dagger graph. Each one is built around the Unit
 * DAO that the held provider returns at the moment get() runs.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.Unit;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalUnitDataSourceImpl_Factory implements Factory<LocalUnitDataSourceImpl> {
  /**
   * This provider is queried again on every get(), so each new data source takes whatever DAO the
   * provider's binding hands out at that time.
   */
  private final Provider<Dao<Unit, Integer>> daoProvider;

  public LocalUnitDataSourceImpl_Factory(Provider<Dao<Unit, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalUnitDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalUnitDataSourceImpl_Factory create(
      Provider<Dao<Unit, Integer>> daoProvider) {
    return new LocalUnitDataSourceImpl_Factory(daoProvider);
  }

  public static LocalUnitDataSourceImpl newInstance(Dao<Unit, Integer> dao) {
    return new LocalUnitDataSourceImpl(dao);
  }
}
