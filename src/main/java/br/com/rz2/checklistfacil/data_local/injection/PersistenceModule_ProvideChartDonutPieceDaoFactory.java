/*
 * Supplies a ChartDonutPieceDao for dependency injection by asking PersistenceModule to build one
 * from an AppDatabase. get() takes the database from its provider and passes it, with the stored
 * module, to the static provideChartDonutPieceDao, which refuses to return null.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChartDonutPieceDaoFactory implements Factory<ChartDonutPieceDao> {
  /**
   * Module whose provideChartDonutPieceDao builds the DAO; the same instance serves every get()
   * call.
   */
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideChartDonutPieceDaoFactory(PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The factory keeps no cached DAO, so each call repeats the provider lookup and the module call.
   */
  @Override
  public ChartDonutPieceDao get() {
    return provideChartDonutPieceDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideChartDonutPieceDaoFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideChartDonutPieceDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException when the module yields null, so
   * callers never receive null here.
   */
  public static ChartDonutPieceDao provideChartDonutPieceDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result passes through Preconditions.d and is cast back to the DAO type.
    return (ChartDonutPieceDao) Preconditions.checkNotNullFromProvides(module.provideChartDonutPieceDao(appDatabase));
  }
}
