/*
 * Dagger Factory for LocalChartComboComboDataSourceImpl that keeps a Provider of
 * ChartComboComboDao and turns it into a new data source each time get() is called.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao;

import javax.inject.Provider;

public final class LocalChartComboComboDataSourceImpl_Factory implements Factory<LocalChartComboComboDataSourceImpl> {
  private final Provider<ChartComboComboDao> chartComboComboDaoProvider;

  public LocalChartComboComboDataSourceImpl_Factory(
      Provider<ChartComboComboDao> chartComboComboDaoProvider) {
    // A null argument is accepted here and only fails later, when get() dereferences the provider.
    this.chartComboComboDaoProvider = chartComboComboDaoProvider;
  }

  @Override
  public LocalChartComboComboDataSourceImpl get() {
    return newInstance(chartComboComboDaoProvider.get());
  }

  public static LocalChartComboComboDataSourceImpl_Factory create(
      Provider<ChartComboComboDao> chartComboComboDaoProvider) {
    // Does the same as the public constructor, with no extra checks and no resolution of the
    // provider.
    return new LocalChartComboComboDataSourceImpl_Factory(chartComboComboDaoProvider);
  }

  public static LocalChartComboComboDataSourceImpl newInstance(
      ChartComboComboDao chartComboComboDao) {
    return new LocalChartComboComboDataSourceImpl(chartComboComboDao);
  }
}
