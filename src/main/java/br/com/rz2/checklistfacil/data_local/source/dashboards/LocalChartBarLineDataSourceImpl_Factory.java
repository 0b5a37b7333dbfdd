/*
 * Creates LocalChartBarLineDataSourceImpl objects on demand: create() or the constructor captures
 * a Provider of ChartBarLineDao, and get() resolves it and hands the DAO to newInstance.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao;

import javax.inject.Provider;

public final class LocalChartBarLineDataSourceImpl_Factory implements Factory<LocalChartBarLineDataSourceImpl> {
  private final Provider<ChartBarLineDao> chartBarLineDaoProvider;

  public LocalChartBarLineDataSourceImpl_Factory(
      Provider<ChartBarLineDao> chartBarLineDaoProvider) {
    this.chartBarLineDaoProvider = chartBarLineDaoProvider;
  }

  @Override
  public LocalChartBarLineDataSourceImpl get() {
    // No instance is reused, so every call yields a new data source around whatever DAO the
    // provider returns then.
    return newInstance(chartBarLineDaoProvider.get());
  }

  public static LocalChartBarLineDataSourceImpl_Factory create(
      Provider<ChartBarLineDao> chartBarLineDaoProvider) {
    // Only stores the provider, so no DAO is fetched until get() is called.
    return new LocalChartBarLineDataSourceImpl_Factory(chartBarLineDaoProvider);
  }

  public static LocalChartBarLineDataSourceImpl newInstance(ChartBarLineDao chartBarLineDao) {
    return new LocalChartBarLineDataSourceImpl(chartBarLineDao);
  }
}
