/*
 * Supplies the local store for sensor-backed item answers, which is an ORMLite Dao for
 * ItemAnswerWithSensorsResponse keyed by Integer. get() draws a DatabaseHelper from its Provider,
 * and the module's provideLocalSensorDataSource turns it into that Dao under a null check. The
 * factory itself holds only the module and the helper provider.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.repository.local.DatabaseHelper;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class TempPersistenceModule_ProvideLocalSensorDataSourceFactory implements Factory<Dao<ItemAnswerWithSensorsResponse, Integer>> {
  private final TempPersistenceModule module;

  /**
   * Resolved per get(); the Dao returned is whatever the module builds from the helper at that
   * moment.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TempPersistenceModule_ProvideLocalSensorDataSourceFactory(TempPersistenceModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ItemAnswerWithSensorsResponse, Integer> get() {
    // The helper is fetched before the module method because that method takes it as its only
    // input.
    return provideLocalSensorDataSource(module, databaseHelperProvider.get());
  }

  public static TempPersistenceModule_ProvideLocalSensorDataSourceFactory create(
      TempPersistenceModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new TempPersistenceModule_ProvideLocalSensorDataSourceFactory(module, databaseHelperProvider);
  }

  public static Dao<ItemAnswerWithSensorsResponse, Integer> provideLocalSensorDataSource(
      TempPersistenceModule instance, DatabaseHelper databaseHelper) {
    // A null from the module causes a NullPointerException, so the injected Dao is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSensorDataSource(databaseHelper));
  }
}
