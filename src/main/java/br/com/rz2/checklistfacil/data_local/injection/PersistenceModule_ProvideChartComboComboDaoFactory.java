/*
 * Supplies ChartComboComboDao to Dagger. On every get call it resolves the AppDatabase provider
 * and passes the database to PersistenceModule.provideChartComboComboDao. A null DAO raises an
 * exception at once. Nothing is cached here, so each get call asks the module again.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartComboComboDaoFactory implements Factory<ChartComboComboDao> {
  private final PersistenceModule module;

  /**
   * Resolved at each get call, not when this factory is constructed.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartComboComboDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartComboComboDao get() {
    return provideChartComboComboDao(module, appDatabaseProvider.get());
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static PersistenceModule_ProvideChartComboComboDaoFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartComboComboDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static so code with a database in hand can skip the factory; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static ChartComboComboDao provideChartComboComboDao(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideChartComboComboDao(appDatabase));
  }
}
