/*
 * Supplies a SessionAccessBlockDao for injection. get() obtains an AppDatabase from its provider
 * and passes it, with the stored PersistenceModule, to the static provideSessionAccessBlockDao,
 * which asks the module for the DAO and throws if the DAO is null.
 */
package br.com.rz2.checklistfacil.data_local.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_local.db.AppDatabase;
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSessionAccessBlockDaoFactory implements Factory<SessionAccessBlockDao> {
  private final PersistenceModule module;

  /**
   * Resolved lazily: the database is requested from this provider only inside get().
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideSessionAccessBlockDaoFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * No instance is retained, so each call re-queries the provider and calls the module again.
   */
  @Override
  public SessionAccessBlockDao get() {
    return provideSessionAccessBlockDao(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideSessionAccessBlockDaoFactory create(
      PersistenceModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideSessionAccessBlockDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Can be called directly with an existing database; a null DAO still causes
   * NullPointerException.
   */
  public static SessionAccessBlockDao provideSessionAccessBlockDao(PersistenceModule module,
      AppDatabase appDatabase) {
    // The module's result goes through Preconditions.d and is then cast to SessionAccessBlockDao.
    return (SessionAccessBlockDao) Preconditions.checkNotNullFromProvides(module.provideSessionAccessBlockDao(appDatabase));
  }
}
