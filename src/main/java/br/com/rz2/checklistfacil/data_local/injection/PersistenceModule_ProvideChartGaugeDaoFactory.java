package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao;

import fj.a_2;

/**
 * Builds a ChartGaugeDao from the module and an AppDatabase provider, both fixed at construction.
 */
public final class PersistenceModule_ProvideChartGaugeDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartGaugeDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartGaugeDao get() {
    // The provider is read on each call, so nothing is cached here and repeated calls repeat the
    // module call.
    return provideChartGaugeDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartGaugeDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartGaugeDaoFactory(module, appDatabaseProvider);
  }

  public static ChartGaugeDao provideChartGaugeDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through c_2.d before the cast to ChartGaugeDao.
    return (ChartGaugeDao) c_2.d(module.provideChartGaugeDao(appDatabase));
  }
}
