package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao;

import fj.a_2;

/**
 * Builds a ChartGaugeZoneDao by passing the provided AppDatabase to PersistenceModule. The module
 * and provider never change after construction.
 */
public final class PersistenceModule_ProvideChartGaugeZoneDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartGaugeZoneDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartGaugeZoneDao get() {
    // Each call fetches the database again and re-invokes the module, so this class holds no
    // instance of its own.
    return provideChartGaugeZoneDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartGaugeZoneDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartGaugeZoneDaoFactory(module, appDatabaseProvider);
  }

  public static ChartGaugeZoneDao provideChartGaugeZoneDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The result goes through c_2.d and is then cast to ChartGaugeZoneDao.
    return (ChartGaugeZoneDao) c_2.d(module.provideChartGaugeZoneDao(appDatabase));
  }
}
