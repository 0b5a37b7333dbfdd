/*
 * Turns a Provider of ChartComboLinePointDao into LocalChartComboLinePointDataSourceImpl instances
 * for Dagger, resolving the DAO lazily on each get() and delegating construction to the static
 * newInstance.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao;

import javax.inject.Provider;

public final class LocalChartComboLinePointDataSourceImpl_Factory implements Factory<LocalChartComboLinePointDataSourceImpl> {
  /**
   * Kept instead of a resolved DAO, so every get() sees whatever the provider supplies at call
   * time.
   */
  private final Provider<ChartComboLinePointDao> chartComboLinePointDaoProvider;

  public LocalChartComboLinePointDataSourceImpl_Factory(
      Provider<ChartComboLinePointDao> chartComboLinePointDaoProvider) {
    this.chartComboLinePointDaoProvider = chartComboLinePointDaoProvider;
  }

  @Override
  public LocalChartComboLinePointDataSourceImpl get() {
    return newInstance(chartComboLinePointDaoProvider.get());
  }

  public static LocalChartComboLinePointDataSourceImpl_Factory create(
      Provider<ChartComboLinePointDao> chartComboLinePointDaoProvider) {
    return new LocalChartComboLinePointDataSourceImpl_Factory(chartComboLinePointDaoProvider);
  }

  /**
   * Creates a new object per call and hands the DAO argument to the constructor unchanged.
   */
  public static LocalChartComboLinePointDataSourceImpl newInstance(
      ChartComboLinePointDao chartComboLinePointDao) {
    return new LocalChartComboLinePointDataSourceImpl(chartComboLinePointDao);
  }
}
