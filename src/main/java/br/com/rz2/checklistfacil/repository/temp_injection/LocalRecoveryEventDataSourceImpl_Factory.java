/*
 * Dagger factory for LocalRecoveryEventDataSourceImpl, which receives an ORMLite Dao for
 * RecoveryEvent with Integer keys. The provider passed to create or the constructor is resolved
 * only when get runs.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.RecoveryEvent;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalRecoveryEventDataSourceImpl_Factory implements Factory<LocalRecoveryEventDataSourceImpl> {
  private final Provider<Dao<RecoveryEvent, Integer>> daoProvider;

  public LocalRecoveryEventDataSourceImpl_Factory(
      Provider<Dao<RecoveryEvent, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRecoveryEventDataSourceImpl get() {
    // No instance is cached: each get resolves the Dao and returns a freshly built data source.
    return newInstance(daoProvider.get());
  }

  public static LocalRecoveryEventDataSourceImpl_Factory create(
      Provider<Dao<RecoveryEvent, Integer>> daoProvider) {
    return new LocalRecoveryEventDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRecoveryEventDataSourceImpl newInstance(
      Dao<RecoveryEvent, Integer> dao) {
    return new LocalRecoveryEventDataSourceImpl(dao);
  }
}
