package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalSensorDataSourceImpl from two DAOs: one for sensor answers and one for item
 * responses, both keyed by Integer.
 */
public final class LocalSensorDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<ItemAnswerWithSensorsResponse, Integer>> daoProvider;

  private final a_2<e_2<ItemResponse, Integer>> daoItemResponseProvider;

  public LocalSensorDataSourceImpl_Factory(
      a_2<e_2<ItemAnswerWithSensorsResponse, Integer>> daoProvider,
      a_2<e_2<ItemResponse, Integer>> daoItemResponseProvider) {
    this.daoProvider = daoProvider;
    this.daoItemResponseProvider = daoItemResponseProvider;
  }

  @Override
  public LocalSensorDataSourceImpl get() {
    // The order matters here: the sensor-answer DAO comes first and the item-response DAO second,
    // matching the constructor; both are fetched again on every call.
    return newInstance(daoProvider.get(), daoItemResponseProvider.get());
  }

  public static LocalSensorDataSourceImpl_Factory create(
      a_2<e_2<ItemAnswerWithSensorsResponse, Integer>> daoProvider,
      a_2<e_2<ItemResponse, Integer>> daoItemResponseProvider) {
    return new LocalSensorDataSourceImpl_Factory(daoProvider, daoItemResponseProvider);
  }

  /**
   * The two DAOs have different entity types, so passing them in the wrong order fails to compile.
   */
  public static LocalSensorDataSourceImpl newInstance(
      e_2<ItemAnswerWithSensorsResponse, Integer> dao,
      e_2<ItemResponse, Integer> daoItemResponse) {
    return new LocalSensorDataSourceImpl(dao, daoItemResponse);
  }
}
