package br.com.rz2.checklistfacil.repository.local.temp_injection;

import Dh.Factory;

import br.com.rz2.checklistfacil.entity.ChecklistFile;

import fj.Provider;

import qg.e_2;

/**
 * Dependency-injection factory that builds a LocalChecklistFileDataSourceImpl from a provided DAO.
 */
public final class LocalChecklistFileDataSourceImpl_Factory implements Factory {
  private final Provider<e_2<ChecklistFile, Integer>> daoProvider;

  public LocalChecklistFileDataSourceImpl_Factory(
      Provider<e_2<ChecklistFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Fetches the DAO on each call, so every call yields a new data source instance.
   */
  @Override
  public LocalChecklistFileDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistFileDataSourceImpl_Factory create(
      Provider<e_2<ChecklistFile, Integer>> daoProvider) {
    return new LocalChecklistFileDataSourceImpl_Factory(daoProvider);
  }

  /**
   * Builds a data source directly, bypassing the provider, for callers that already hold a DAO.
   */
  public static LocalChecklistFileDataSourceImpl newInstance(
      e_2<ChecklistFile, Integer> dao) {
    return new LocalChecklistFileDataSourceImpl(dao);
  }
}
