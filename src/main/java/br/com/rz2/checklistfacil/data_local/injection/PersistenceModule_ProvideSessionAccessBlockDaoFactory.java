package br.com.rz2.checklistfacil.data_local.injection;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao;

import fj.a_2;

/**
 * Builds a SessionAccessBlockDao by passing the provided AppDatabase to PersistenceModule. Both
 * references are set once.
 */
public final class PersistenceModule_ProvideSessionAccessBlockDaoFactory implements d_2 {
  private final PersistenceModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideSessionAccessBlockDaoFactory(PersistenceModule module,
      a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SessionAccessBlockDao get() {
    // Every call re-reads the database provider and re-invokes the module, so this class keeps no
    // DAO of its own.
    return provideSessionAccessBlockDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSessionAccessBlockDaoFactory create(
      PersistenceModule module, a_2<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideSessionAccessBlockDaoFactory(module, appDatabaseProvider);
  }

  public static SessionAccessBlockDao provideSessionAccessBlockDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result goes through c_2.d and is then cast to SessionAccessBlockDao.
    return (SessionAccessBlockDao) c_2.d(module.provideSessionAccessBlockDao(appDatabase));
  }
}
