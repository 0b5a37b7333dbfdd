/*
 * Dagger factory for LocalGpsMonitoringDataSourceImpl. It holds a provider of the ORMLite Dao for
 * GpsMonitoring records with Integer keys and resolves it only inside get.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.GpsMonitoring;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalGpsMonitoringDataSourceImpl_Factory implements Factory<LocalGpsMonitoringDataSourceImpl> {
  private final Provider<Dao<GpsMonitoring, Integer>> daoProvider;

  public LocalGpsMonitoringDataSourceImpl_Factory(
      Provider<Dao<GpsMonitoring, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalGpsMonitoringDataSourceImpl get() {
    // Every invocation yields a separate data source instance, and the Dao comes from the provider
    // at call time.
    return newInstance(daoProvider.get());
  }

  public static LocalGpsMonitoringDataSourceImpl_Factory create(
      Provider<Dao<GpsMonitoring, Integer>> daoProvider) {
    return new LocalGpsMonitoringDataSourceImpl_Factory(daoProvider);
  }

  public static LocalGpsMonitoringDataSourceImpl newInstance(
      Dao<GpsMonitoring, Integer> dao) {
    return new LocalGpsMonitoringDataSourceImpl(dao);
  }
}
