package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.ItemResponseFile;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalItemResponseFileDataSourceImpl over a DAO for ItemResponseFile keyed by Integer.
 */
public final class LocalItemResponseFileDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<ItemResponseFile, Integer>> daoProvider;

  public LocalItemResponseFileDataSourceImpl_Factory(
      a_2<e_2<ItemResponseFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemResponseFileDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalItemResponseFileDataSourceImpl_Factory create(
      a_2<e_2<ItemResponseFile, Integer>> daoProvider) {
    return new LocalItemResponseFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalItemResponseFileDataSourceImpl newInstance(
      e_2<ItemResponseFile, Integer> dao) {
    return new LocalItemResponseFileDataSourceImpl(dao);
  }
}
