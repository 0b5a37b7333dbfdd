/*
 * Supplies LocalChartBarDataSourceImpl instances through Dagger's Factory contract, deferring
 * lookup of the ChartBarDao until get() runs.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao;

import javax.inject.Provider;

public final class LocalChartBarDataSourceImpl_Factory implements Factory<LocalChartBarDataSourceImpl> {
  /**
   * Stored without a null check, so a null provider surfaces as a NullPointerException on the
   * first get(), not at construction.
   */
  private final Provider<ChartBarDao> chartBarDaoProvider;

  public LocalChartBarDataSourceImpl_Factory(Provider<ChartBarDao> chartBarDaoProvider) {
    this.chartBarDaoProvider = chartBarDaoProvider;
  }

  @Override
  public LocalChartBarDataSourceImpl get() {
    return newInstance(chartBarDaoProvider.get());
  }

  public static LocalChartBarDataSourceImpl_Factory create(
      Provider<ChartBarDao> chartBarDaoProvider) {
    return new LocalChartBarDataSourceImpl_Factory(chartBarDaoProvider);
  }

  /**
   * Static path for callers that already hold a DAO, skipping the provider entirely.
   */
  public static LocalChartBarDataSourceImpl newInstance(ChartBarDao chartBarDao) {
    return new LocalChartBarDataSourceImpl(chartBarDao);
  }
}
