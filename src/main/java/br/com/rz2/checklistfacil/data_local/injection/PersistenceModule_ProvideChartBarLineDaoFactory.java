/*
 * Supplies ChartBarLineDao to Dagger. On each get call it resolves the AppDatabase provider and
 * passes the database to PersistenceModule.provideChartBarLineDao. A null return is rejected by
 * throwing instead of being injected. No DAO is kept between calls, so every get call asks the
 * module again.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartBarLineDaoFactory implements Factory<ChartBarLineDao> {
  private final PersistenceModule module;

  /**
   * Looked up on every get call, not when the factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartBarLineDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartBarLineDao get() {
    return provideChartBarLineDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartBarLineDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartBarLineDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so code with a database in hand can skip the factory; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static ChartBarLineDao provideChartBarLineDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartBarLineDao(appDatabase));
  }
}
