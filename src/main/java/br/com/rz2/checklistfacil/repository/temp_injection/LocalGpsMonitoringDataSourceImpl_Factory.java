package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.GpsMonitoring;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalGpsMonitoringDataSourceImpl over a DAO for GpsMonitoring keyed by Integer.
 */
public final class LocalGpsMonitoringDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<GpsMonitoring, Integer>> daoProvider;

  public LocalGpsMonitoringDataSourceImpl_Factory(
      a_2<e_2<GpsMonitoring, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalGpsMonitoringDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalGpsMonitoringDataSourceImpl_Factory create(
      a_2<e_2<GpsMonitoring, Integer>> daoProvider) {
    return new LocalGpsMonitoringDataSourceImpl_Factory(daoProvider);
  }

  public static LocalGpsMonitoringDataSourceImpl newInstance(
      e_2<GpsMonitoring, Integer> dao) {
    return new LocalGpsMonitoringDataSourceImpl(dao);
  }
}
