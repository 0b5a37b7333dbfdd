package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.ActionFile;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalActionFileDataSourceImpl over a DAO for ActionFile keyed by Integer.
 */
public final class LocalActionFileDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<ActionFile, Integer>> daoProvider;

  public LocalActionFileDataSourceImpl_Factory(
      a_2<e_2<ActionFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalActionFileDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalActionFileDataSourceImpl_Factory create(
      a_2<e_2<ActionFile, Integer>> daoProvider) {
    return new LocalActionFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalActionFileDataSourceImpl newInstance(
      e_2<ActionFile, Integer> dao) {
    return new LocalActionFileDataSourceImpl(dao);
  }
}
