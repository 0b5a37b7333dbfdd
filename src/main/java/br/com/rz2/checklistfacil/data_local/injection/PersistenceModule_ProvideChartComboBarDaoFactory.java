/*
 * Supplies ChartComboBarDao to Dagger. On each get call it resolves an AppDatabase through its
 * provider and hands it to PersistenceModule.provideChartComboBarDao. checkNotNull turns a null
 * result into an immediate exception. The factory keeps no DAO of its own, so every get call
 * produces a fresh module call.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboBarDaoFactory implements Factory<ChartComboBarDao> {
  private final PersistenceModule module;

  /**
   * Resolved on every get call rather than at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboBarDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboBarDao get() {
    return provideChartComboBarDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboBarDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboBarDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so a caller with a database can skip the factory; checkNotNull throws
   * NullPointerException when the module returns null.
   */
  public static ChartComboBarDao provideChartComboBarDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboBarDao(appDatabase));
  }
}
