package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.ActionEntity;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalActionDataSourceImpl over a DAO for ActionEntity keyed by Integer.
 */
public final class LocalActionDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<ActionEntity, Integer>> daoProvider;

  public LocalActionDataSourceImpl_Factory(
      a_2<e_2<ActionEntity, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalActionDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalActionDataSourceImpl_Factory create(
      a_2<e_2<ActionEntity, Integer>> daoProvider) {
    return new LocalActionDataSourceImpl_Factory(daoProvider);
  }

  public static LocalActionDataSourceImpl newInstance(e_2<ActionEntity, Integer> dao) {
    return new LocalActionDataSourceImpl(dao);
  }
}
