package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.SignResponse;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalSignResponseDataSourceImpl over a DAO for SignResponse keyed by Integer.
 */
public final class LocalSignResponseDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<SignResponse, Integer>> daoProvider;

  public LocalSignResponseDataSourceImpl_Factory(
      a_2<e_2<SignResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalSignResponseDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalSignResponseDataSourceImpl_Factory create(
      a_2<e_2<SignResponse, Integer>> daoProvider) {
    return new LocalSignResponseDataSourceImpl_Factory(daoProvider);
  }

  public static LocalSignResponseDataSourceImpl newInstance(
      e_2<SignResponse, Integer> dao) {
    return new LocalSignResponseDataSourceImpl(dao);
  }
}
