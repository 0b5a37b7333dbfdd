/*
 * Produces a ChartGaugeDao for injection. get() reads an AppDatabase from its provider and hands
 * it, with the stored PersistenceModule, to the static provideChartGaugeDao, which fails on a null
 * result.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartGaugeDaoFactory implements Factory<ChartGaugeDao> {
  private final PersistenceModule module;

  /**
   * Queried on each get() rather than at construction, so the database is resolved only when a DAO
   * is requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartGaugeDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartGaugeDao get() {
    return provideChartGaugeDao(module, appDatabaseProvider.get());
  }

  /**
   * Only wraps the given module and provider; nothing is resolved until get() runs.
   */
  public static PersistenceModule_ProvideChartGaugeDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartGaugeDaoFactory(module, appDatabaseProvider);
  }

  /**
   * If the module returns null, the check throws NullPointerException instead of returning.
   */
  public static ChartGaugeDao provideChartGaugeDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through Preconditions.d before the cast to ChartGaugeDao.
    return (ChartGaugeDao) Preconditions.checkNotNullFromProvides(module.provideChartGaugeDao(appDatabase));
  }
}
