/*
 * Supplies ChartComboBarPointDao to Dagger. On each get call it fetches an AppDatabase from its
 * provider and passes it to PersistenceModule.provideChartComboBarPointDao. checkNotNull rejects a
 * null DAO so that a null is never injected. Only the module and the provider are held, so every
 * get call repeats both lookups.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboBarPointDaoFactory implements Factory<ChartComboBarPointDao> {
  private final PersistenceModule module;

  /**
   * Queried lazily on each get call, so the database is requested only when this DAO is needed.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboBarPointDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboBarPointDao get() {
    return provideChartComboBarPointDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboBarPointDaoFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboBarPointDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so callers holding a database can skip the factory; checkNotNull throws
   * NullPointerException if the module yields null.
   */
  public static ChartComboBarPointDao provideChartComboBarPointDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboBarPointDao(appDatabase));
  }
}
