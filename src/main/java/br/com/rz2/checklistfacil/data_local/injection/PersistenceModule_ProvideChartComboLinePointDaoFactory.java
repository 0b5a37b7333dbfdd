/*
 * Supplies ChartComboLinePointDao to Dagger. On each get call it pulls an AppDatabase from its
 * provider and passes it to PersistenceModule.provideChartComboLinePointDao, throwing if the
 * module returns null. No DAO is kept between calls, so each get call asks both the provider and
 * the module again.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboLinePointDaoFactory implements Factory<ChartComboLinePointDao> {
  private final PersistenceModule module;

  /**
   * Resolved lazily on each get call rather than at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboLinePointDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboLinePointDao get() {
    return provideChartComboLinePointDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboLinePointDaoFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboLinePointDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so callers holding a database can skip the factory; checkNotNull throws
   * NullPointerException if the module's method returns null.
   */
  public static ChartComboLinePointDao provideChartComboLinePointDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboLinePointDao(appDatabase));
  }
}
