/*
 * Supplies an ORMLite Dao for GpsMonitoring rows with Integer ids. get() takes a DatabaseHelper
 * from its Provider and passes it to the module's provideGpsMonitoringDao. The static helper makes
 * that call and rejects a null Dao. Every Dao from this factory depends on the helper obtained
 * during that same get().
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideGpsMonitoringDaoFactory implements Factory<Dao<GpsMonitoring, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Database access object from which the module builds the Dao. It is fetched anew on each get().
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideGpsMonitoringDaoFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<GpsMonitoring, Integer> get() {
    // The helper is resolved first because the module needs it to build the Dao.
    return provideGpsMonitoringDao(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideGpsMonitoringDaoFactory create(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideGpsMonitoringDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<GpsMonitoring, Integer> provideGpsMonitoringDao(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    // A null Dao from the module causes a NullPointerException, so an injected Dao is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGpsMonitoringDao(databaseHelper));
  }
}
