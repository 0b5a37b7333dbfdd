/*
 * Obtains the ORMLite DAO for ActionEntity by asking TempPersistenceModule to derive it from a
 * DatabaseHelper. get() first resolves the helper from its provider, then passes the module and
 * helper to the static provideActionEntityDao. That method returns the module's DAO and rejects a
 * null result.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideActionEntityDaoFactory implements Factory<Dao<ActionEntity, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Resolved on each get(). The DAO is derived from whatever helper this yields, so this
   * provider's binding decides which helper backs the DAO.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideActionEntityDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ActionEntity, Integer> get() {
    return provideActionEntityDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideActionEntityDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideActionEntityDaoFactory(module, databaseHelperProvider);
  }

  /**
   * Static so that callers holding a module and a helper can get the DAO without building a
   * factory. A null from the module throws NullPointerException.
   */
  public static Dao<ActionEntity, Integer> provideActionEntityDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionEntityDao(databaseHelper));
  }
}
