/*
 * Supplies an ORMLite Dao for ItemResponse keyed by Integer. get() obtains a DatabaseHelper from
 * its Provider, and the static provideItemResponseDao passes it to the module and null-checks the
 * Dao that comes back. Callers holding a helper can use the static method without a factory.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideItemResponseDaoFactory implements Factory<Dao<ItemResponse, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Source of the DatabaseHelper, resolved on every get() before the module is consulted.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideItemResponseDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ItemResponse, Integer> get() {
    // The helper must exist before the module call, because the module builds the Dao from it.
    return provideItemResponseDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideItemResponseDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideItemResponseDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ItemResponse, Integer> provideItemResponseDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    // A null from the module causes a NullPointerException instead of injecting an empty
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideItemResponseDao(databaseHelper));
  }
}
