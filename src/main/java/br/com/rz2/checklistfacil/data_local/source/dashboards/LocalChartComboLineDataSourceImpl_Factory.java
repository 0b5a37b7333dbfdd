/*
 * Supplies LocalChartComboLineDataSourceImpl through Dagger's Factory interface, storing the
 * ChartComboLineDao provider at construction and resolving it only inside get().
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao;

import javax.inject.Provider;

public final class LocalChartComboLineDataSourceImpl_Factory implements Factory<LocalChartComboLineDataSourceImpl> {
  private final Provider<ChartComboLineDao> chartComboLineDaoProvider;

  public LocalChartComboLineDataSourceImpl_Factory(
      Provider<ChartComboLineDao> chartComboLineDaoProvider) {
    this.chartComboLineDaoProvider = chartComboLineDaoProvider;
  }

  @Override
  public LocalChartComboLineDataSourceImpl get() {
    // Delegates to newInstance, so provider-based and direct construction share one code path.
    return newInstance(chartComboLineDaoProvider.get());
  }

  public static LocalChartComboLineDataSourceImpl_Factory create(
      Provider<ChartComboLineDao> chartComboLineDaoProvider) {
    // Static alternative to the constructor that stores the provider and resolves nothing.
    return new LocalChartComboLineDataSourceImpl_Factory(chartComboLineDaoProvider);
  }

  public static LocalChartComboLineDataSourceImpl newInstance(
      ChartComboLineDao chartComboLineDao) {
    return new LocalChartComboLineDataSourceImpl(chartComboLineDao);
  }
}
