/*
 * Supplies the ORMLite Dao for Responsible rows keyed by Integer, produced by
 * TempPersistenceModule from a DatabaseHelper. get() pulls a helper from the provider on each call
 * and routes it through the static provideResponsibleDao. That static method also serves callers
 * that already hold both the module and a helper.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideResponsibleDaoFactory implements Factory<Dao<Responsible, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideResponsibleDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Responsible, Integer> get() {
    return provideResponsibleDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideResponsibleDaoFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideResponsibleDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Responsible, Integer> provideResponsibleDao(
      TempPersistenceModule module, DatabaseHelper databaseHelper) {
    // A null Dao from the module ends in NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideResponsibleDao(databaseHelper));
  }
}
