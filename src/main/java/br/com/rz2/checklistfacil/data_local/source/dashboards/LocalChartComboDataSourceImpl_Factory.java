/*
 * Holds a Provider of ChartComboDao and, on request, constructs a fresh
 * LocalChartComboDataSourceImpl around the DAO it yields, per Dagger's Factory interface.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao;

import javax.inject.Provider;

public final class LocalChartComboDataSourceImpl_Factory implements Factory<LocalChartComboDataSourceImpl> {
  private final Provider<ChartComboDao> chartComboDaoProvider;

  public LocalChartComboDataSourceImpl_Factory(Provider<ChartComboDao> chartComboDaoProvider) {
    this.chartComboDaoProvider = chartComboDaoProvider;
  }

  @Override
  public LocalChartComboDataSourceImpl get() {
    // The DAO is fetched anew on every call rather than once at construction, so the provider's
    // scoping decides whether instances share it.
    return newInstance(chartComboDaoProvider.get());
  }

  public static LocalChartComboDataSourceImpl_Factory create(
      Provider<ChartComboDao> chartComboDaoProvider) {
    return new LocalChartComboDataSourceImpl_Factory(chartComboDaoProvider);
  }

  /**
   * Bypasses the provider and builds directly from the DAO given.
   */
  public static LocalChartComboDataSourceImpl newInstance(ChartComboDao chartComboDao) {
    return new LocalChartComboDataSourceImpl(chartComboDao);
  }
}
