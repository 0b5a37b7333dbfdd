/*
 * Supplies the ORMLite DAO for Checklist. get() resolves a DatabaseHelper from the provider, then
 * hands the module and helper to provideChecklistDao, which calls the module's method and rejects
 * a null DAO.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideChecklistDaoFactory implements Factory<Dao<Checklist, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Consulted on each get() rather than at construction. The helper's binding therefore controls
   * which DAO the module hands back.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideChecklistDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Checklist, Integer> get() {
    return provideChecklistDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideChecklistDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideChecklistDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static path for callers that already own a helper. A null result throws NullPointerException
   * here.
   */
  public static Dao<Checklist, Integer> provideChecklistDao(TempPersistenceModule instance,
      DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistDao(databaseHelper));
  }
}
