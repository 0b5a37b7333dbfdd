/*
 * Produces RemoteChartDonutDataSourceImpl objects for Dagger from a ChartDonutService provider and
 * a SessionSettings provider. The providers are stored at construction, through create or the
 * public constructor. Each get() asks both providers for a value and builds a new data source from
 * them through newInstance.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartDonutService;

import javax.inject.Provider;

public final class RemoteChartDonutDataSourceImpl_Factory implements Factory<RemoteChartDonutDataSourceImpl> {
  private final Provider<ChartDonutService> chartDonutServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RemoteChartDonutDataSourceImpl_Factory(
      Provider<ChartDonutService> chartDonutServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.chartDonutServiceProvider = chartDonutServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteChartDonutDataSourceImpl get() {
    // The argument order must match newInstance and the constructor: the donut chart service
    // first, the session settings second.
    return newInstance(chartDonutServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RemoteChartDonutDataSourceImpl_Factory create(
      Provider<ChartDonutService> chartDonutServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteChartDonutDataSourceImpl_Factory(chartDonutServiceProvider, sessionRepositoryProvider);
  }

  /**
   * A direct constructor wrapper that get() delegates to, so get() and manual construction build
   * the object the same way.
   */
  public static RemoteChartDonutDataSourceImpl newInstance(ChartDonutService chartDonutService,
      SessionSettings sessionRepository) {
    return new RemoteChartDonutDataSourceImpl(chartDonutService, sessionRepository);
  }
}
