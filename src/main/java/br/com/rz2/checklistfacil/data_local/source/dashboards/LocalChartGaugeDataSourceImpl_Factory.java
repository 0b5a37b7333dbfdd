/*
 * Creates LocalChartGaugeDataSourceImpl instances on demand from a captured Provider of
 * ChartGaugeDao, following Dagger's Factory pattern.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao;

import javax.inject.Provider;

public final class LocalChartGaugeDataSourceImpl_Factory implements Factory<LocalChartGaugeDataSourceImpl> {
  private final Provider<ChartGaugeDao> chartGaugeDaoProvider;

  public LocalChartGaugeDataSourceImpl_Factory(Provider<ChartGaugeDao> chartGaugeDaoProvider) {
    this.chartGaugeDaoProvider = chartGaugeDaoProvider;
  }

  @Override
  public LocalChartGaugeDataSourceImpl get() {
    // Provider lookup happens here rather than in the constructor, so building the factory never
    // touches the DAO.
    return newInstance(chartGaugeDaoProvider.get());
  }

  public static LocalChartGaugeDataSourceImpl_Factory create(
      Provider<ChartGaugeDao> chartGaugeDaoProvider) {
    return new LocalChartGaugeDataSourceImpl_Factory(chartGaugeDaoProvider);
  }

  /**
   * Static builder that shares construction with get() and takes the DAO as is.
   */
  public static LocalChartGaugeDataSourceImpl newInstance(ChartGaugeDao chartGaugeDao) {
    return new LocalChartGaugeDataSourceImpl(chartGaugeDao);
  }
}
