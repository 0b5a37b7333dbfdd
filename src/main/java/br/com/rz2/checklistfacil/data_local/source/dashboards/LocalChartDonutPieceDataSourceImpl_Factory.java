/*
 * Dagger Factory that pairs a ChartDonutPieceDao provider with LocalChartDonutPieceDataSourceImpl,
 * fetching the DAO only when an instance is requested and building it through newInstance.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao;

import javax.inject.Provider;

public final class LocalChartDonutPieceDataSourceImpl_Factory implements Factory<LocalChartDonutPieceDataSourceImpl> {
  private final Provider<ChartDonutPieceDao> chartDonutPieceDaoProvider;

  public LocalChartDonutPieceDataSourceImpl_Factory(
      Provider<ChartDonutPieceDao> chartDonutPieceDaoProvider) {
    // Not validated, so passing null here would only fail at the first get().
    this.chartDonutPieceDaoProvider = chartDonutPieceDaoProvider;
  }

  @Override
  public LocalChartDonutPieceDataSourceImpl get() {
    // Each invocation returns a distinct data source, even if the provider hands back the same
    // DAO.
    return newInstance(chartDonutPieceDaoProvider.get());
  }

  public static LocalChartDonutPieceDataSourceImpl_Factory create(
      Provider<ChartDonutPieceDao> chartDonutPieceDaoProvider) {
    return new LocalChartDonutPieceDataSourceImpl_Factory(chartDonutPieceDaoProvider);
  }

  public static LocalChartDonutPieceDataSourceImpl newInstance(
      ChartDonutPieceDao chartDonutPieceDao) {
    return new LocalChartDonutPieceDataSourceImpl(chartDonutPieceDao);
  }
}
