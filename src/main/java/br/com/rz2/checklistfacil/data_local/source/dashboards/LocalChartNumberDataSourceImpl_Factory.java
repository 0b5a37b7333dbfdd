/*
 * Produces LocalChartNumberDataSourceImpl instances for Dagger from a stored ChartNumberDao
 * provider, which is resolved each time an instance is requested.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao;

import javax.inject.Provider;

public final class LocalChartNumberDataSourceImpl_Factory implements Factory<LocalChartNumberDataSourceImpl> {
  /**
   * Assigned once in the constructor and never replaced.
   */
  private final Provider<ChartNumberDao> chartNumberDaoProvider;

  public LocalChartNumberDataSourceImpl_Factory(Provider<ChartNumberDao> chartNumberDaoProvider) {
    this.chartNumberDaoProvider = chartNumberDaoProvider;
  }

  @Override
  public LocalChartNumberDataSourceImpl get() {
    // Delegates to newInstance, so both entry points construct the data source the same way.
    return newInstance(chartNumberDaoProvider.get());
  }

  public static LocalChartNumberDataSourceImpl_Factory create(
      Provider<ChartNumberDao> chartNumberDaoProvider) {
    return new LocalChartNumberDataSourceImpl_Factory(chartNumberDaoProvider);
  }

  public static LocalChartNumberDataSourceImpl newInstance(ChartNumberDao chartNumberDao) {
    // Creates a new object on every call, holding the given DAO.
    return new LocalChartNumberDataSourceImpl(chartNumberDao);
  }
}
