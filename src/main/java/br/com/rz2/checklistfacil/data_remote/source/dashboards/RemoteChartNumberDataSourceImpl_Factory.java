/*
 * Yields RemoteChartNumberDataSourceImpl objects for Dagger from providers of ChartNumberService
 * and SessionSettings. Both providers are held as final fields from construction onward. On each
 * get() call the factory takes one value from each provider and passes them to newInstance, whose
 * constructor call gives a fresh data source per request.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberService;

import javax.inject.Provider;

public final class RemoteChartNumberDataSourceImpl_Factory implements Factory<RemoteChartNumberDataSourceImpl> {
  private final Provider<ChartNumberService> chartNumberServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RemoteChartNumberDataSourceImpl_Factory(
      Provider<ChartNumberService> chartNumberServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.chartNumberServiceProvider = chartNumberServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteChartNumberDataSourceImpl get() {
    // Both providers are consulted on every call, so whatever each provider returns at that moment
    // goes into the new instance.
    return newInstance(chartNumberServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RemoteChartNumberDataSourceImpl_Factory create(
      Provider<ChartNumberService> chartNumberServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteChartNumberDataSourceImpl_Factory(chartNumberServiceProvider, sessionRepositoryProvider);
  }

  /**
   * Callable on its own with ready-made dependencies, bypassing the providers.
   */
  public static RemoteChartNumberDataSourceImpl newInstance(
      ChartNumberService chartNumberService, SessionSettings sessionRepository) {
    return new RemoteChartNumberDataSourceImpl(chartNumberService, sessionRepository);
  }
}
