/*
 * Provides the ORMLite DAO for ChecklistResponse. It keeps the module and a DatabaseHelper
 * provider. On get() it resolves the helper, lets provideChecklistResponseDao ask the module for
 * the DAO, and fails on a null result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideChecklistResponseDaoFactory implements Factory<Dao<ChecklistResponse, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Resolved freshly on every get(), so the helper passed to the module follows this provider's
   * scoping.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideChecklistResponseDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ChecklistResponse, Integer> get() {
    return provideChecklistResponseDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideChecklistResponseDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideChecklistResponseDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static so the DAO can be built without a factory instance. A null result from the module
   * surfaces here as NullPointerException.
   */
  public static Dao<ChecklistResponse, Integer> provideChecklistResponseDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistResponseDao(databaseHelper));
  }
}
