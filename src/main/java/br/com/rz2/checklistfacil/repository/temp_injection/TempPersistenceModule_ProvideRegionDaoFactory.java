/*
 * Supplies the ORMLite Dao for Region rows keyed by Integer through TempPersistenceModule. On each
 * get() a DatabaseHelper is taken from the stored provider and passed to the static
 * provideRegionDao, which applies the module method and a null check.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideRegionDaoFactory implements Factory<Dao<Region, Integer>> {
  private final TempPersistenceModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideRegionDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Region, Integer> get() {
    return provideRegionDao(module, databaseHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; both only store the arguments and do no work until get().
   */
  public static TempPersistenceModule_ProvideRegionDaoFactory create(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideRegionDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Region, Integer> provideRegionDao(TempPersistenceModule module,
      DatabaseHelper databaseHelper) {
    // Throws NullPointerException when the module yields null, so the Dao handed out is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideRegionDao(databaseHelper));
  }
}
