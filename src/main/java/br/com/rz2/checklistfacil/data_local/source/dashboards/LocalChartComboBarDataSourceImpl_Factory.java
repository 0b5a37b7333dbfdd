/*
 * Lazily assembles LocalChartComboBarDataSourceImpl from a Provider of ChartComboBarDao, following
 * Dagger's Factory shape: get() resolves the dependency and newInstance builds the object.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao;

import javax.inject.Provider;

public final class LocalChartComboBarDataSourceImpl_Factory implements Factory<LocalChartComboBarDataSourceImpl> {
  private final Provider<ChartComboBarDao> chartComboBarDaoProvider;

  public LocalChartComboBarDataSourceImpl_Factory(
      Provider<ChartComboBarDao> chartComboBarDaoProvider) {
    this.chartComboBarDaoProvider = chartComboBarDaoProvider;
  }

  @Override
  public LocalChartComboBarDataSourceImpl get() {
    // Two calls give two distinct data sources; whether they share a DAO depends on the provider's
    // own scoping.
    return newInstance(chartComboBarDaoProvider.get());
  }

  public static LocalChartComboBarDataSourceImpl_Factory create(
      Provider<ChartComboBarDao> chartComboBarDaoProvider) {
    // Only stores the provider; nothing is resolved yet.
    return new LocalChartComboBarDataSourceImpl_Factory(chartComboBarDaoProvider);
  }

  public static LocalChartComboBarDataSourceImpl newInstance(
      ChartComboBarDao chartComboBarDao) {
    return new LocalChartComboBarDataSourceImpl(chartComboBarDao);
  }
}
