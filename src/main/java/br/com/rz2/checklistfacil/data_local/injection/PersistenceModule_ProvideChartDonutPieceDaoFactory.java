package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao;

import fj.a_2;

/**
 * Builds a ChartDonutPieceDao by handing the AppDatabase from its provider to PersistenceModule.
 * Both references are fixed at construction.
 */
public final class PersistenceModule_ProvideChartDonutPieceDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartDonutPieceDaoFactory(PersistenceModule module, a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChartDonutPieceDao get() {
    // The database is fetched from the provider on every call, so each get() runs the module
    // method again.
    return provideChartDonutPieceDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartDonutPieceDaoFactory create(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartDonutPieceDaoFactory(module, appDatabaseProvider);
  }

  public static ChartDonutPieceDao provideChartDonutPieceDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through c_2.d and is cast back to the DAO type.
    return (ChartDonutPieceDao) c_2.d(module.provideChartDonutPieceDao(appDatabase));
  }
}
