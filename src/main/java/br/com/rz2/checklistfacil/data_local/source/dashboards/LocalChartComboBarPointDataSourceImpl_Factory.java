/*
 * Produces LocalChartComboBarPointDataSourceImpl instances for Dagger: the provider captured at
 * construction is consulted on each get(), and the resulting ChartComboBarPointDao goes straight
 * to newInstance.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao;

import javax.inject.Provider;

public final class LocalChartComboBarPointDataSourceImpl_Factory implements Factory<LocalChartComboBarPointDataSourceImpl> {
  /**
   * Final and set once, so the factory draws from the same provider for its whole life.
   */
  private final Provider<ChartComboBarPointDao> chartComboBarPointDaoProvider;

  public LocalChartComboBarPointDataSourceImpl_Factory(
      Provider<ChartComboBarPointDao> chartComboBarPointDaoProvider) {
    this.chartComboBarPointDaoProvider = chartComboBarPointDaoProvider;
  }

  @Override
  public LocalChartComboBarPointDataSourceImpl get() {
    return newInstance(chartComboBarPointDaoProvider.get());
  }

  public static LocalChartComboBarPointDataSourceImpl_Factory create(
      Provider<ChartComboBarPointDao> chartComboBarPointDaoProvider) {
    return new LocalChartComboBarPointDataSourceImpl_Factory(chartComboBarPointDaoProvider);
  }

  /**
   * Usable without a factory object by any caller that already holds a DAO, and it returns a new
   * data source each time.
   */
  public static LocalChartComboBarPointDataSourceImpl newInstance(
      ChartComboBarPointDao chartComboBarPointDao) {
    return new LocalChartComboBarPointDataSourceImpl(chartComboBarPointDao);
  }
}
