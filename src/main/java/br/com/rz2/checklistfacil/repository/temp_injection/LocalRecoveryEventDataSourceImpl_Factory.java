package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.RecoveryEvent;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalRecoveryEventDataSourceImpl over a DAO for RecoveryEvent keyed by Integer.
 */
public final class LocalRecoveryEventDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<RecoveryEvent, Integer>> daoProvider;

  public LocalRecoveryEventDataSourceImpl_Factory(
      a_2<e_2<RecoveryEvent, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRecoveryEventDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalRecoveryEventDataSourceImpl_Factory create(
      a_2<e_2<RecoveryEvent, Integer>> daoProvider) {
    return new LocalRecoveryEventDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRecoveryEventDataSourceImpl newInstance(
      e_2<RecoveryEvent, Integer> dao) {
    return new LocalRecoveryEventDataSourceImpl(dao);
  }
}
