/*
 * Supplies LocalChartGaugeZoneDataSourceImpl objects through Dagger's Factory interface, storing a
 * ChartGaugeZoneDao provider and resolving it inside get() before delegating to newInstance.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao;

import javax.inject.Provider;

public final class LocalChartGaugeZoneDataSourceImpl_Factory implements Factory<LocalChartGaugeZoneDataSourceImpl> {
  private final Provider<ChartGaugeZoneDao> chartGaugeZoneDaoProvider;

  public LocalChartGaugeZoneDataSourceImpl_Factory(
      Provider<ChartGaugeZoneDao> chartGaugeZoneDaoProvider) {
    this.chartGaugeZoneDaoProvider = chartGaugeZoneDaoProvider;
  }

  @Override
  public LocalChartGaugeZoneDataSourceImpl get() {
    // Nothing is cached, so a second call asks the provider again and builds a second data source.
    return newInstance(chartGaugeZoneDaoProvider.get());
  }

  public static LocalChartGaugeZoneDataSourceImpl_Factory create(
      Provider<ChartGaugeZoneDao> chartGaugeZoneDaoProvider) {
    // Wraps the provider without resolving it, the same as the constructor.
    return new LocalChartGaugeZoneDataSourceImpl_Factory(chartGaugeZoneDaoProvider);
  }

  public static LocalChartGaugeZoneDataSourceImpl newInstance(
      ChartGaugeZoneDao chartGaugeZoneDao) {
    return new LocalChartGaugeZoneDataSourceImpl(chartGaugeZoneDao);
  }
}
