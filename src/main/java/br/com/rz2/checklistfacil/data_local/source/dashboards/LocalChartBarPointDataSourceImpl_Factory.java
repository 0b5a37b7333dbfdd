/*
 * Wires a ChartBarPointDao into LocalChartBarPointDataSourceImpl for Dagger, keeping only the
 * provider until an instance is asked for.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao;

import javax.inject.Provider;

public final class LocalChartBarPointDataSourceImpl_Factory implements Factory<LocalChartBarPointDataSourceImpl> {
  private final Provider<ChartBarPointDao> chartBarPointDaoProvider;

  public LocalChartBarPointDataSourceImpl_Factory(
      Provider<ChartBarPointDao> chartBarPointDaoProvider) {
    this.chartBarPointDaoProvider = chartBarPointDaoProvider;
  }

  @Override
  public LocalChartBarPointDataSourceImpl get() {
    // The provider is resolved before construction, so if it throws, the exception propagates and
    // no data source is created.
    return newInstance(chartBarPointDaoProvider.get());
  }

  public static LocalChartBarPointDataSourceImpl_Factory create(
      Provider<ChartBarPointDao> chartBarPointDaoProvider) {
    return new LocalChartBarPointDataSourceImpl_Factory(chartBarPointDaoProvider);
  }

  /**
   * Direct construction path that bypasses the provider and passes the DAO to the constructor as
   * is.
   */
  public static LocalChartBarPointDataSourceImpl newInstance(
      ChartBarPointDao chartBarPointDao) {
    return new LocalChartBarPointDataSourceImpl(chartBarPointDao);
  }
}
