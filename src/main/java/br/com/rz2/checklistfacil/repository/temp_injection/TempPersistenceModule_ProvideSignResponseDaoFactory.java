/*
 * Supplies the ORMLite Dao for SignResponse rows keyed by Integer via TempPersistenceModule. The
 * constructor and create only store the module and a DatabaseHelper provider. The helper is
 * fetched in get(), once per call, and handed to the static provideSignResponseDao for the module
 * call and null check.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideSignResponseDaoFactory implements Factory<Dao<SignResponse, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideSignResponseDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<SignResponse, Integer> get() {
    // Each call asks the provider anew, so a provider that builds new helpers yields a new helper
    // each time.
    return provideSignResponseDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideSignResponseDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideSignResponseDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<SignResponse, Integer> provideSignResponseDao(
      TempPersistenceModule module, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideSignResponseDao(databaseHelper));
  }
}
