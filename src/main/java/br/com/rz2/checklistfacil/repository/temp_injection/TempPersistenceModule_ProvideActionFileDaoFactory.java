/*
 * Provides the ORMLite DAO for ActionFile rows. On each get() it pulls a DatabaseHelper from its
 * provider and lets TempPersistenceModule turn that helper into a DAO, checking the result for
 * null before returning it.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideActionFileDaoFactory implements Factory<Dao<ActionFile, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Looked up lazily, so creating the factory does not open or touch the database helper.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideActionFileDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ActionFile, Integer> get() {
    return provideActionFileDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideActionFileDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideActionFileDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Shared by get() and any direct caller. It fails fast with NullPointerException if the module
   * method returns null.
   */
  public static Dao<ActionFile, Integer> provideActionFileDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionFileDao(databaseHelper));
  }
}
