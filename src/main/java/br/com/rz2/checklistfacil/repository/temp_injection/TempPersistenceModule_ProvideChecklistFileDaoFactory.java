/*
 * Yields the ORMLite DAO for ChecklistFile. Each get() asks the helper provider for a
 * DatabaseHelper and passes it with the stored module to provideChecklistFileDao, which delegates
 * to the module and null-checks what comes back.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideChecklistFileDaoFactory implements Factory<Dao<ChecklistFile, Integer>> {
  private final TempPersistenceModule module;

  /**
   * No helper is obtained until get() runs, so the factory can be wired before the database layer
   * exists.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideChecklistFileDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ChecklistFile, Integer> get() {
    return provideChecklistFileDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideChecklistFileDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideChecklistFileDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Can be called directly with a module and helper. If the module returns null,
   * NullPointerException is thrown instead of a DAO being returned.
   */
  public static Dao<ChecklistFile, Integer> provideChecklistFileDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChecklistFileDao(databaseHelper));
  }
}
