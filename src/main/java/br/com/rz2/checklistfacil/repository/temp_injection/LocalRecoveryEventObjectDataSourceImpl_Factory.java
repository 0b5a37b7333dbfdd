package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.RecoveryEventObject;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalRecoveryEventObjectDataSourceImpl over a DAO for RecoveryEventObject keyed by
 * Integer.
 */
public final class LocalRecoveryEventObjectDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<RecoveryEventObject, Integer>> daoProvider;

  public LocalRecoveryEventObjectDataSourceImpl_Factory(
      a_2<e_2<RecoveryEventObject, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRecoveryEventObjectDataSourceImpl get() {
    // The DAO is taken from the provider on every call, so each data source may receive a
    // different instance.
    return newInstance(daoProvider.get());
  }

  public static LocalRecoveryEventObjectDataSourceImpl_Factory create(
      a_2<e_2<RecoveryEventObject, Integer>> daoProvider) {
    return new LocalRecoveryEventObjectDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRecoveryEventObjectDataSourceImpl newInstance(
      e_2<RecoveryEventObject, Integer> dao) {
    return new LocalRecoveryEventObjectDataSourceImpl(dao);
  }
}
