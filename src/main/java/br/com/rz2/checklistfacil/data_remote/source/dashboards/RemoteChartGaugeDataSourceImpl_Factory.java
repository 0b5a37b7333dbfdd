/*
 * Creates RemoteChartGaugeDataSourceImpl objects for Dagger, combining a ChartGaugeService
 * provider with a SessionSettings provider. create and the public constructor both just store the
 * providers. Every get() resolves both and calls newInstance, which runs the constructor, so each
 * request returns a new data source.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartGaugeService;

import javax.inject.Provider;

public final class RemoteChartGaugeDataSourceImpl_Factory implements Factory<RemoteChartGaugeDataSourceImpl> {
  private final Provider<ChartGaugeService> chartGaugeServiceProvider;

  /**
   * Typed as SessionSettings despite its name, and passed to the data source's sessionRepository
   * parameter.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RemoteChartGaugeDataSourceImpl_Factory(
      Provider<ChartGaugeService> chartGaugeServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.chartGaugeServiceProvider = chartGaugeServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteChartGaugeDataSourceImpl get() {
    return newInstance(chartGaugeServiceProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor and serves as a static entry point that touches
   * neither provider.
   */
  public static RemoteChartGaugeDataSourceImpl_Factory create(
      Provider<ChartGaugeService> chartGaugeServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteChartGaugeDataSourceImpl_Factory(chartGaugeServiceProvider, sessionRepositoryProvider);
  }

  public static RemoteChartGaugeDataSourceImpl newInstance(ChartGaugeService chartGaugeService,
      SessionSettings sessionRepository) {
    return new RemoteChartGaugeDataSourceImpl(chartGaugeService, sessionRepository);
  }
}
