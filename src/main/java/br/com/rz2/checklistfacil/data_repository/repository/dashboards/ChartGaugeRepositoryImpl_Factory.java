/*
 * Supplies ChartGaugeRepositoryImpl instances wired to LocalChartGaugeDataSource,
 * LocalChartGaugeZoneDataSource and RemoteChartGaugeDataSource. The factory stores one Provider
 * per dependency. Each get() resolves all three in declaration order before calling newInstance,
 * so every call returns a separate repository.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeZoneDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource;

import javax.inject.Provider;

public final class ChartGaugeRepositoryImpl_Factory implements Factory {
  private final Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider;

  /**
   * Second argument everywhere: the constructor, create, newInstance and the repository
   * constructor all place the zone source between the gauge source and the remote source.
   */
  private final Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider;

  private final Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider;

  public ChartGaugeRepositoryImpl_Factory(
      Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider,
      Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider,
      Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider) {
    this.localChartGaugeDataSourceProvider = localChartGaugeDataSourceProvider;
    this.localChartGaugeZoneDataSourceProvider = localChartGaugeZoneDataSourceProvider;
    this.remoteChartGaugeDataSourceProvider = remoteChartGaugeDataSourceProvider;
  }

  @Override
  public ChartGaugeRepositoryImpl get() {
    // Left-to-right evaluation calls gauge, then zone, then remote; an exception from one leaves
    // the later providers uncalled.
    return newInstance(localChartGaugeDataSourceProvider.get(), localChartGaugeZoneDataSourceProvider.get(), remoteChartGaugeDataSourceProvider.get());
  }

  public static ChartGaugeRepositoryImpl_Factory create(
      Provider<LocalChartGaugeDataSource> localChartGaugeDataSourceProvider,
      Provider<LocalChartGaugeZoneDataSource> localChartGaugeZoneDataSourceProvider,
      Provider<RemoteChartGaugeDataSource> remoteChartGaugeDataSourceProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new ChartGaugeRepositoryImpl_Factory(localChartGaugeDataSourceProvider, localChartGaugeZoneDataSourceProvider, remoteChartGaugeDataSourceProvider);
  }

  public static ChartGaugeRepositoryImpl newInstance(
      LocalChartGaugeDataSource localChartGaugeDataSource,
      LocalChartGaugeZoneDataSource localChartGaugeZoneDataSource,
      RemoteChartGaugeDataSource remoteChartGaugeDataSource) {
    // Takes built data sources directly, so a repository can be made without any Provider.
    return new ChartGaugeRepositoryImpl(localChartGaugeDataSource, localChartGaugeZoneDataSource, remoteChartGaugeDataSource);
  }
}
