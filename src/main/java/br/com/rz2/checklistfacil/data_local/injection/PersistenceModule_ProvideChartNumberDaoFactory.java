package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao;

import fj.a_2;

/**
 * Builds a ChartNumberDao from the module and an AppDatabase provider, both fixed at construction.
 */
public final class PersistenceModule_ProvideChartNumberDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartNumberDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartNumberDao get() {
    // The provider is read on each call, so every get() delegates to the module again.
    return provideChartNumberDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartNumberDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartNumberDaoFactory(module, appDatabaseProvider);
  }

  public static ChartNumberDao provideChartNumberDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through c_2.d before the cast to ChartNumberDao.
    return (ChartNumberDao) c_2.d(module.provideChartNumberDao(appDatabase));
  }
}
