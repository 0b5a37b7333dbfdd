/*
 * Supplies ChartDonutDao to Dagger. On each get call it takes an AppDatabase from its provider,
 * passes it to PersistenceModule.provideChartDonutDao, and rejects a null result with an
 * exception. The factory keeps no DAO, so every get call produces a fresh module call.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartDonutDaoFactory implements Factory<ChartDonutDao> {
  private final PersistenceModule module;

  /**
   * Queried on every get call, not when the factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartDonutDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartDonutDao get() {
    return provideChartDonutDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartDonutDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartDonutDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so code with a database in hand can skip the factory; checkNotNull throws
   * NullPointerException when the module returns null.
   */
  public static ChartDonutDao provideChartDonutDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartDonutDao(appDatabase));
  }
}
