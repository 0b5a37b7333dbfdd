/*
 * Hands out ChartGaugeZoneDao instances to injection by delegating to PersistenceModule with a
 * database taken from a provider. A null DAO from the module becomes a NullPointerException rather
 * than a null result.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartGaugeZoneDaoFactory implements Factory<ChartGaugeZoneDao> {
  private final PersistenceModule module;

  /**
   * Source of the AppDatabase; its get() runs once for each call to this factory's get().
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartGaugeZoneDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Two calls mean two provider lookups and two module calls; whether they yield the same DAO
   * depends on the provider and the module.
   */
  @Override
  public ChartGaugeZoneDao get() {
    return provideChartGaugeZoneDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartGaugeZoneDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartGaugeZoneDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Callable without a factory instance when an AppDatabase is already at hand; the null check
   * still applies.
   */
  public static ChartGaugeZoneDao provideChartGaugeZoneDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The result goes through Preconditions.d and is then cast to ChartGaugeZoneDao.
    return (ChartGaugeZoneDao) Preconditions.checkNotNullFromProvides(module.provideChartGaugeZoneDao(appDatabase));
  }
}
