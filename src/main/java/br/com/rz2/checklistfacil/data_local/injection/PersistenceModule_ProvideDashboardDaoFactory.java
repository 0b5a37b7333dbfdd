package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao;

import fj.a_2;

/**
 * Builds a DashboardDao by passing the provided AppDatabase to PersistenceModule. Both references
 * are final.
 */
public final class PersistenceModule_ProvideDashboardDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideDashboardDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DashboardDao get() {
    // The database is fetched on every call, and no DAO instance is kept in this class.
    return provideDashboardDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideDashboardDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideDashboardDaoFactory(module, appDatabaseProvider);
  }

  public static DashboardDao provideDashboardDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result goes through c_2.d and is then cast to DashboardDao.
    return (DashboardDao) c_2.d(module.provideDashboardDao(appDatabase));
  }
}
