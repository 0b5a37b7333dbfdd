package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.Checklist;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalChecklistDataSourceImpl over a DAO for Checklist keyed by Integer.
 */
public final class LocalChecklistDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<Checklist, Integer>> daoProvider;

  public LocalChecklistDataSourceImpl_Factory(
      a_2<e_2<Checklist, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistDataSourceImpl_Factory create(
      a_2<e_2<Checklist, Integer>> daoProvider) {
    return new LocalChecklistDataSourceImpl_Factory(daoProvider);
  }

  public static LocalChecklistDataSourceImpl newInstance(
      e_2<Checklist, Integer> dao) {
    return new LocalChecklistDataSourceImpl(dao);
  }
}
