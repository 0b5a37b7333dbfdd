package br.com.rz2.checklistfacil.repository.local.temp_injection;

import Dh.Factory;

import br.com.rz2.checklistfacil.entity.ItemFile;

import fj.Provider;

import qg.e_2;

/**
 * Dependency-injection factory for LocalItemFileDataSourceImpl; it holds the provider, not a DAO.
 */
public final class LocalItemFileDataSourceImpl_Factory implements Factory {
  private final Provider<e_2<ItemFile, Integer>> daoProvider;

  public LocalItemFileDataSourceImpl_Factory(
      Provider<e_2<ItemFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Each call asks the provider for a DAO and returns a new instance.
   */
  @Override
  public LocalItemFileDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalItemFileDataSourceImpl_Factory create(
      Provider<e_2<ItemFile, Integer>> daoProvider) {
    return new LocalItemFileDataSourceImpl_Factory(daoProvider);
  }

  /**
   * Wraps a given DAO without going through the provider.
   */
  public static LocalItemFileDataSourceImpl newInstance(e_2<ItemFile, Integer> dao) {
    return new LocalItemFileDataSourceImpl(dao);
  }
}
