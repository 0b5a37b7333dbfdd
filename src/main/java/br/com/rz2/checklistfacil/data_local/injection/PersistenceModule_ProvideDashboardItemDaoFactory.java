/*
 * Provides DashboardItemDao instances for injection. get() resolves an AppDatabase, and the static
 * provideDashboardItemDao passes it to the stored PersistenceModule, then checks that the DAO it
 * gets back is not null.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDashboardItemDaoFactory implements Factory<DashboardItemDao> {
  private final PersistenceModule module;

  /**
   * Provider consulted on each request, so every get() triggers a fresh database lookup.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideDashboardItemDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Nothing is cached; repeated calls hit the provider and the module each time.
   */
  @Override
  public DashboardItemDao get() {
    return provideDashboardItemDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideDashboardItemDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideDashboardItemDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws NullPointerException instead of passing a null DAO on to the caller.
   */
  public static DashboardItemDao provideDashboardItemDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The result passes through Preconditions.d before the cast to DashboardItemDao.
    return (DashboardItemDao) Preconditions.checkNotNullFromProvides(module.provideDashboardItemDao(appDatabase));
  }
}
