/*
 * Builds RemoteChartBarDataSourceImpl objects for Dagger from two providers, one for
 * ChartBarService and one for SessionSettings. The static create method only wraps the providers.
 * Each later get() call pulls one value from each provider and passes them to newInstance, which
 * runs the constructor, so every get() yields a separate data source.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarService;

import javax.inject.Provider;

public final class RemoteChartBarDataSourceImpl_Factory implements Factory<RemoteChartBarDataSourceImpl> {
  private final Provider<ChartBarService> chartBarServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RemoteChartBarDataSourceImpl_Factory(Provider<ChartBarService> chartBarServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.chartBarServiceProvider = chartBarServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteChartBarDataSourceImpl get() {
    // The providers are read only here, so both dependencies are resolved when a data source is
    // requested, not when the factory is built.
    return newInstance(chartBarServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RemoteChartBarDataSourceImpl_Factory create(
      Provider<ChartBarService> chartBarServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteChartBarDataSourceImpl_Factory(chartBarServiceProvider, sessionRepositoryProvider);
  }

  public static RemoteChartBarDataSourceImpl newInstance(ChartBarService chartBarService,
      SessionSettings sessionRepository) {
    return new RemoteChartBarDataSourceImpl(chartBarService, sessionRepository);
  }
}
