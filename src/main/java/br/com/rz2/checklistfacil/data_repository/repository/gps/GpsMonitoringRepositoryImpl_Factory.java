/*
 * Dagger factory for GpsMonitoringRepositoryImpl, whose single dependency is a
 * LocalGpsMonitoringDataSource obtained from a stored provider.
 */
package br.com.rz2.checklistfacil.data_repository.repository.gps;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalGpsMonitoringDataSource;

import javax.inject.Provider;

public final class GpsMonitoringRepositoryImpl_Factory implements Factory<GpsMonitoringRepositoryImpl> {
  /**
   * Kept as a provider rather than an instance, so the data source is looked up again on every
   * get() call.
   */
  private final Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider;

  public GpsMonitoringRepositoryImpl_Factory(
      Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider) {
    this.localGpsMonitoringDataSourceProvider = localGpsMonitoringDataSourceProvider;
  }

  @Override
  public GpsMonitoringRepositoryImpl get() {
    return newInstance(localGpsMonitoringDataSourceProvider.get());
  }

  public static GpsMonitoringRepositoryImpl_Factory create(
      Provider<LocalGpsMonitoringDataSource> localGpsMonitoringDataSourceProvider) {
    return new GpsMonitoringRepositoryImpl_Factory(localGpsMonitoringDataSourceProvider);
  }

  /**
   * Skips the provider entirely and is the single place in this factory that calls the repository
   * constructor, for callers that already have the data source.
   */
  public static GpsMonitoringRepositoryImpl newInstance(
      LocalGpsMonitoringDataSource localGpsMonitoringDataSource) {
    return new GpsMonitoringRepositoryImpl(localGpsMonitoringDataSource);
  }
}
