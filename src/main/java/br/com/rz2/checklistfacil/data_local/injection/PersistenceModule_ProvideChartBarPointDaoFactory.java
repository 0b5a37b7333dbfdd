/*
 * Supplies ChartBarPointDao to Dagger. On each get call it fetches an AppDatabase from its
 * provider, passes it to PersistenceModule.provideChartBarPointDao, and throws if the module
 * returns null. The factory stores only the module and the provider, so every get call repeats the
 * module call.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartBarPointDaoFactory implements Factory<ChartBarPointDao> {
  private final PersistenceModule module;

  /**
   * Queried lazily, once per get call.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartBarPointDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartBarPointDao get() {
    return provideChartBarPointDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartBarPointDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartBarPointDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so callers holding a database can skip the factory; a null DAO from the module becomes
   * a NullPointerException from checkNotNull.
   */
  public static ChartBarPointDao provideChartBarPointDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartBarPointDao(appDatabase));
  }
}
