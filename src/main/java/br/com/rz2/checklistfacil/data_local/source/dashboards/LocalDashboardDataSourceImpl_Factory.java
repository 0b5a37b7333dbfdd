/*
 * Assembles LocalDashboardDataSourceImpl from two DAOs, DashboardDao and DashboardItemDao, each
 * held as a separate Provider and resolved only when get() runs. create() and the constructor just
 * store both providers. newInstance takes DAOs that are already resolved, in the same order the
 * data source constructor expects.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao;

import javax.inject.Provider;

public final class LocalDashboardDataSourceImpl_Factory implements Factory<LocalDashboardDataSourceImpl> {
  private final Provider<DashboardDao> dashboardDaoProvider;

  private final Provider<DashboardItemDao> dashboardItemDaoProvider;

  public LocalDashboardDataSourceImpl_Factory(Provider<DashboardDao> dashboardDaoProvider,
      Provider<DashboardItemDao> dashboardItemDaoProvider) {
    this.dashboardDaoProvider = dashboardDaoProvider;
    this.dashboardItemDaoProvider = dashboardItemDaoProvider;
  }

  @Override
  public LocalDashboardDataSourceImpl get() {
    // The arguments are evaluated left to right, so the dashboard provider is resolved first, and
    // if it throws, the item provider is never consulted.
    return newInstance(dashboardDaoProvider.get(), dashboardItemDaoProvider.get());
  }

  public static LocalDashboardDataSourceImpl_Factory create(
      Provider<DashboardDao> dashboardDaoProvider,
      Provider<DashboardItemDao> dashboardItemDaoProvider) {
    return new LocalDashboardDataSourceImpl_Factory(dashboardDaoProvider, dashboardItemDaoProvider);
  }

  /**
   * Argument order must match the constructor: the dashboard DAO first, the item DAO second.
   */
  public static LocalDashboardDataSourceImpl newInstance(DashboardDao dashboardDao,
      DashboardItemDao dashboardItemDao) {
    return new LocalDashboardDataSourceImpl(dashboardDao, dashboardItemDao);
  }
}
