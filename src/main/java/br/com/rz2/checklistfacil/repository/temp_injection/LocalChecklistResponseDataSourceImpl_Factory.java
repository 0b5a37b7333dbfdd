package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.ChecklistResponse;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalChecklistResponseDataSourceImpl over a DAO for ChecklistResponse keyed by Integer.
 */
public final class LocalChecklistResponseDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<ChecklistResponse, Integer>> daoProvider;

  public LocalChecklistResponseDataSourceImpl_Factory(
      a_2<e_2<ChecklistResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistResponseDataSourceImpl get() {
    // The DAO is taken from the provider on every call, so each data source may receive a
    // different instance.
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistResponseDataSourceImpl_Factory create(
      a_2<e_2<ChecklistResponse, Integer>> daoProvider) {
    return new LocalChecklistResponseDataSourceImpl_Factory(daoProvider);
  }

  public static LocalChecklistResponseDataSourceImpl newInstance(
      e_2<ChecklistResponse, Integer> dao) {
    return new LocalChecklistResponseDataSourceImpl(dao);
  }
}
