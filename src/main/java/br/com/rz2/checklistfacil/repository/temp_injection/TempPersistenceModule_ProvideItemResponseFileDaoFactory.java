/*
 * Supplies an ORMLite Dao for ItemResponseFile with Integer keys. A DatabaseHelper is pulled from
 * an injected Provider and passed to the module's provideItemResponseFileDao. The result is
 * null-checked before it is returned. Both get() and the static helper end in that same module
 * call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideItemResponseFileDaoFactory implements Factory<Dao<ItemResponseFile, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Helper supplier, read again on each get(); whether the same helper returns each time depends
   * on its binding.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideItemResponseFileDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ItemResponseFile, Integer> get() {
    // Two ordered steps: resolve the helper, then have the module derive the Dao from it.
    return provideItemResponseFileDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideItemResponseFileDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideItemResponseFileDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ItemResponseFile, Integer> provideItemResponseFileDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    // A null Dao from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideItemResponseFileDao(databaseHelper));
  }
}
