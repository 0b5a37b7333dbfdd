/*
 * Supplies a DashboardDao for injection. get() fetches an AppDatabase from its provider, then the
 * static provideDashboardDao has the stored PersistenceModule build the DAO and rejects a null
 * result.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDashboardDaoFactory implements Factory<DashboardDao> {
  private final PersistenceModule module;

  /**
   * Asked for the database on each get(); this class keeps no reference to the database it
   * returns.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideDashboardDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DashboardDao get() {
    return provideDashboardDao(module, appDatabaseProvider.get());
  }

  /**
   * Builds the factory from a module and provider without resolving either.
   */
  public static PersistenceModule_ProvideDashboardDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideDashboardDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Usable with a database already in hand; a null from the module leads to NullPointerException.
   */
  public static DashboardDao provideDashboardDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result goes through Preconditions.d and is then cast to DashboardDao.
    return (DashboardDao) Preconditions.checkNotNullFromProvides(module.provideDashboardDao(appDatabase));
  }
}
