/*
 * Supplies an ORMLite Dao for ItemFile keyed by Integer. The DatabaseHelper comes from an injected
 * Provider and is handed to the module's provideItemFileDao inside a null check. get() and the
 * static helper follow the same path.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideItemFileDaoFactory implements Factory<Dao<ItemFile, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Asked for a helper every time get() runs; this class stores no Dao.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideItemFileDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ItemFile, Integer> get() {
    // Resolves the helper, then delegates Dao construction to the module through the static
    // method.
    return provideItemFileDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideItemFileDaoFactory create(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideItemFileDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ItemFile, Integer> provideItemFileDao(TempPersistenceModule instance,
      DatabaseHelper databaseHelper) {
    // A null Dao from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideItemFileDao(databaseHelper));
  }
}
