/*
 * Dagger factory for LocalSensorDataSourceImpl, which needs two ORMLite Daos with Integer keys:
 * one for ItemAnswerWithSensorsResponse and one for ItemResponse. Both providers are stored and
 * resolved together inside get. The sensor-answer Dao always comes first and the item-response Dao
 * second, in the order newInstance and the constructor expect.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalSensorDataSourceImpl_Factory implements Factory<LocalSensorDataSourceImpl> {
  private final Provider<Dao<ItemAnswerWithSensorsResponse, Integer>> daoProvider;

  private final Provider<Dao<ItemResponse, Integer>> daoItemResponseProvider;

  /**
   * The parameter order here must match create and newInstance; swapping the two providers of
   * identical generic shape would not be caught at compile time only if their types matched, and
   * here they differ.
   */
  public LocalSensorDataSourceImpl_Factory(
      Provider<Dao<ItemAnswerWithSensorsResponse, Integer>> daoProvider,
      Provider<Dao<ItemResponse, Integer>> daoItemResponseProvider) {
    this.daoProvider = daoProvider;
    this.daoItemResponseProvider = daoItemResponseProvider;
  }

  @Override
  public LocalSensorDataSourceImpl get() {
    // Each call builds a new data source, and both Daos are fetched fresh from their providers.
    return newInstance(daoProvider.get(), daoItemResponseProvider.get());
  }

  public static LocalSensorDataSourceImpl_Factory create(
      Provider<Dao<ItemAnswerWithSensorsResponse, Integer>> daoProvider,
      Provider<Dao<ItemResponse, Integer>> daoItemResponseProvider) {
    return new LocalSensorDataSourceImpl_Factory(daoProvider, daoItemResponseProvider);
  }

  public static LocalSensorDataSourceImpl newInstance(
      Dao<ItemAnswerWithSensorsResponse, Integer> dao,
      Dao<ItemResponse, Integer> daoItemResponse) {
    return new LocalSensorDataSourceImpl(dao, daoItemResponse);
  }
}
