/*
 * Supplies the ORMLite Dao for RecoveryEventObject rows with Integer ids, built by
 * TempPersistenceModule from a DatabaseHelper. The factory holds only the module and a helper
 * provider. The helper is resolved inside get(), not at construction, so wiring the factory does
 * not touch the database helper.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.RecoveryEventObject;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideRecoveryEventObjectDataSourceFactory implements Factory<Dao<RecoveryEventObject, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideRecoveryEventObjectDataSourceFactory(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<RecoveryEventObject, Integer> get() {
    // Resolves a fresh helper from the provider on each call before delegating.
    return provideRecoveryEventObjectDataSource(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideRecoveryEventObjectDataSourceFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideRecoveryEventObjectDataSourceFactory(module, databaseHelperProvider);
  }

  public static Dao<RecoveryEventObject, Integer> provideRecoveryEventObjectDataSource(
      TempPersistenceModule module, DatabaseHelper databaseHelper) {
    // The Dao is returned unchanged unless it is null, in which case checkNotNullFromProvides
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRecoveryEventObjectDataSource(databaseHelper));
  }
}
