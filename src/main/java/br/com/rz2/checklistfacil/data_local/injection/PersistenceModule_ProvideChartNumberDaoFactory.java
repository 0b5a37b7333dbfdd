/*
 * Makes ChartNumberDao available for injection. The factory stores a PersistenceModule and an
 * AppDatabase provider; get() resolves the database, then the static provideChartNumberDao asks
 * the module for the DAO and throws if it is null.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartNumberDaoFactory implements Factory<ChartNumberDao> {
  private final PersistenceModule module;

  /**
   * Looked up lazily, on every get(), not when the factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartNumberDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The database is obtained before the module is called, so a failure in the provider means the
   * module is never reached.
   */
  @Override
  public ChartNumberDao get() {
    return provideChartNumberDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartNumberDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartNumberDaoFactory(module, appDatabaseProvider);
  }

  /**
   * A null DAO from the module makes this throw NullPointerException.
   */
  public static ChartNumberDao provideChartNumberDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through Preconditions.d before the cast to ChartNumberDao.
    return (ChartNumberDao) Preconditions.checkNotNullFromProvides(module.provideChartNumberDao(appDatabase));
  }
}
