/*
 * Supplies the ORMLite Dao for Unit rows keyed by Integer, built by the module's
 * provideUnitEntityDao from a DatabaseHelper. get() resolves a helper and forwards it with the
 * module to the static method of the same name, which returns the Dao or throws
 * NullPointerException when it is null.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideUnitEntityDaoFactory implements Factory<Dao<Unit, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Queried on every get(); this class stores no helper or Dao of its own.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideUnitEntityDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Unit, Integer> get() {
    return provideUnitEntityDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideUnitEntityDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideUnitEntityDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Unit, Integer> provideUnitEntityDao(TempPersistenceModule module,
      DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideUnitEntityDao(databaseHelper));
  }
}
