/*
 * Builds LocalChartDonutDataSourceImpl objects for Dagger by resolving a stored ChartDonutDao
 * provider whenever get() is called.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao;

import javax.inject.Provider;

public final class LocalChartDonutDataSourceImpl_Factory implements Factory<LocalChartDonutDataSourceImpl> {
  private final Provider<ChartDonutDao> chartDonutDaoProvider;

  public LocalChartDonutDataSourceImpl_Factory(Provider<ChartDonutDao> chartDonutDaoProvider) {
    this.chartDonutDaoProvider = chartDonutDaoProvider;
  }

  @Override
  public LocalChartDonutDataSourceImpl get() {
    // Any exception from the provider propagates unchanged, before a data source is constructed.
    return newInstance(chartDonutDaoProvider.get());
  }

  public static LocalChartDonutDataSourceImpl_Factory create(
      Provider<ChartDonutDao> chartDonutDaoProvider) {
    return new LocalChartDonutDataSourceImpl_Factory(chartDonutDaoProvider);
  }

  /**
   * For callers holding a ChartDonutDao directly, with no provider involved.
   */
  public static LocalChartDonutDataSourceImpl newInstance(ChartDonutDao chartDonutDao) {
    return new LocalChartDonutDataSourceImpl(chartDonutDao);
  }
}
