/*
 * Supplies ChartComboDao to Dagger. On each get call it takes an AppDatabase from its provider and
 * passes it to PersistenceModule.provideChartComboDao, and a null result throws instead of being
 * injected. The factory holds no DAO between calls.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboDaoFactory implements Factory<ChartComboDao> {
  private final PersistenceModule module;

  /**
   * Looked up lazily on every get call.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboDao get() {
    return provideChartComboDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so callers holding a database can skip the factory; checkNotNull throws
   * NullPointerException when the module's method yields null.
   */
  public static ChartComboDao provideChartComboDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboDao(appDatabase));
  }
}
