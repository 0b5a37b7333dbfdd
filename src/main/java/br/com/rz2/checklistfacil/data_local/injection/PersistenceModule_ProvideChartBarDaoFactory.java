/*
 * Supplies ChartBarDao to Dagger. On each get call it pulls an AppDatabase from its provider and
 * passes it to PersistenceModule.provideChartBarDao, and a null DAO fails at once instead of being
 * injected. Nothing is cached here between calls.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartBarDaoFactory implements Factory<ChartBarDao> {
  private final PersistenceModule module;

  /**
   * Resolved lazily on each get call, so the database is obtained only when the DAO is requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartBarDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartBarDao get() {
    return provideChartBarDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartBarDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartBarDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so callers holding a database can skip the factory; checkNotNull throws
   * NullPointerException on a null DAO.
   */
  public static ChartBarDao provideChartBarDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartBarDao(appDatabase));
  }
}
