/*
 * Supplies ChartComboLineDao to Dagger. On each get call it resolves an AppDatabase through its
 * provider and passes it to PersistenceModule.provideChartComboLineDao. A null return from the
 * module is rejected by checkNotNull. The factory stores only its two inputs, so every get call
 * repeats the module call.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboLineDaoFactory implements Factory<ChartComboLineDao> {
  private final PersistenceModule module;

  /**
   * Queried on each get call, so the database is fetched only when needed.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboLineDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboLineDao get() {
    return provideChartComboLineDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboLineDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboLineDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so a caller that already has a database can skip the factory; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static ChartComboLineDao provideChartComboLineDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboLineDao(appDatabase));
  }
}
