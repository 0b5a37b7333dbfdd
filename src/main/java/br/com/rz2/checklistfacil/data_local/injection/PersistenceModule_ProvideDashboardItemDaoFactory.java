package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao;

import fj.a_2;

/**
 * Builds a DashboardItemDao from the module and an AppDatabase provider, both fixed at
 * construction.
 */
public final class PersistenceModule_ProvideDashboardItemDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideDashboardItemDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DashboardItemDao get() {
    // The provider is read on each call, so repeated calls repeat the module call.
    return provideDashboardItemDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideDashboardItemDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideDashboardItemDaoFactory(module, appDatabaseProvider);
  }

  public static DashboardItemDao provideDashboardItemDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The result passes through c_2.d before the cast to DashboardItemDao.
    return (DashboardItemDao) c_2.d(module.provideDashboardItemDao(appDatabase));
  }
}
