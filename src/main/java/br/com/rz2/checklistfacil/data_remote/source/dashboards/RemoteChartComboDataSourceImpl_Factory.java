/*
 * Supplies RemoteChartComboDataSourceImpl instances to Dagger by pairing a ChartComboService
 * provider with a SessionSettings provider. create stores both providers. get() resolves each of
 * them once per call and hands the pair to newInstance, which calls the constructor, so two get()
 * calls give two distinct objects.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboService;

import javax.inject.Provider;

public final class RemoteChartComboDataSourceImpl_Factory implements Factory<RemoteChartComboDataSourceImpl> {
  private final Provider<ChartComboService> chartComboServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  /**
   * The constructor only keeps the providers and invokes neither, so building the factory triggers
   * no service or session lookup.
   */
  public RemoteChartComboDataSourceImpl_Factory(
      Provider<ChartComboService> chartComboServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.chartComboServiceProvider = chartComboServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RemoteChartComboDataSourceImpl get() {
    return newInstance(chartComboServiceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RemoteChartComboDataSourceImpl_Factory create(
      Provider<ChartComboService> chartComboServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RemoteChartComboDataSourceImpl_Factory(chartComboServiceProvider, sessionRepositoryProvider);
  }

  /**
   * A plain constructor call that needs no provider, for callers that already hold both
   * dependencies.
   */
  public static RemoteChartComboDataSourceImpl newInstance(ChartComboService chartComboService,
      SessionSettings sessionRepository) {
    return new RemoteChartComboDataSourceImpl(chartComboService, sessionRepository);
  }
}
