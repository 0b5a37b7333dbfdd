package br.com.rz2.checklistfacil.repository.temp_injection;

import Dh.d_2;

import br.com.rz2.checklistfacil.entity.Region;

import fj.a_2;

import qg.e_2;

/**
 * Builds LocalRegionDataSourceImpl over a DAO for Region keyed by Integer.
 */
public final class LocalRegionDataSourceImpl_Factory implements d_2 {
  private final a_2<e_2<Region, Integer>> daoProvider;

  public LocalRegionDataSourceImpl_Factory(
      a_2<e_2<Region, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalRegionDataSourceImpl get() {
    // The DAO is taken from the provider on every call, not cached by this factory.
    return newInstance(daoProvider.get());
  }

  public static LocalRegionDataSourceImpl_Factory create(
      a_2<e_2<Region, Integer>> daoProvider) {
    return new LocalRegionDataSourceImpl_Factory(daoProvider);
  }

  public static LocalRegionDataSourceImpl newInstance(e_2<Region, Integer> dao) {
    return new LocalRegionDataSourceImpl(dao);
  }
}
