/*
 * Dagger factory that yields LocalRecoveryEventObjectDataSourceImpl backed by an ORMLite Dao for
 * RecoveryEventObject keyed by Integer. The factory stores just the provider, so the Dao is
 * requested at get time and passed through newInstance to the data source constructor.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.RecoveryEventObject;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalRecoveryEventObjectDataSourceImpl_Factory implements Factory<LocalRecoveryEventObjectDataSourceImpl> {
  private final Provider<Dao<RecoveryEventObject, Integer>> daoProvider;

  public LocalRecoveryEventObjectDataSourceImpl_Factory(
      Provider<Dao<RecoveryEventObject, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRecoveryEventObjectDataSourceImpl get() {
    // Repeated calls give distinct data sources, each built with whatever Dao the provider returns
    // then.
    return newInstance(daoProvider.get());
  }

  public static LocalRecoveryEventObjectDataSourceImpl_Factory create(
      Provider<Dao<RecoveryEventObject, Integer>> daoProvider) {
    return new LocalRecoveryEventObjectDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRecoveryEventObjectDataSourceImpl newInstance(
      Dao<RecoveryEventObject, Integer> dao) {
    return new LocalRecoveryEventObjectDataSourceImpl(dao);
  }
}
