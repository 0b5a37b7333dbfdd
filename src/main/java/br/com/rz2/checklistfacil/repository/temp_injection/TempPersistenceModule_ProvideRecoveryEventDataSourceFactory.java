/*
 * Supplies the ORMLite Dao for RecoveryEvent rows keyed by Integer, obtained through
 * TempPersistenceModule from a DatabaseHelper. get() fetches the helper from its provider and
 * delegates to the static provideRecoveryEventDataSource. Callers already holding a helper can
 * call that static method directly, without a Provider.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.RecoveryEvent;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideRecoveryEventDataSourceFactory implements Factory<Dao<RecoveryEvent, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideRecoveryEventDataSourceFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<RecoveryEvent, Integer> get() {
    // No instance is cached here, so each call reaches the module again; any reuse of the Dao
    // depends on what the module and helper return.
    return provideRecoveryEventDataSource(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideRecoveryEventDataSourceFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideRecoveryEventDataSourceFactory(module, databaseHelperProvider);
  }

  public static Dao<RecoveryEvent, Integer> provideRecoveryEventDataSource(
      TempPersistenceModule module, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideRecoveryEventDataSource(databaseHelper));
  }
}
