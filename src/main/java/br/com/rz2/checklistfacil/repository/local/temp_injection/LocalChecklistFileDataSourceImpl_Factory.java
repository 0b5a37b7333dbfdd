/*
 * Supplies LocalChecklistFileDataSourceImpl instances for Dagger. The factory holds a provider of
 * the ChecklistFile DAO; each get call asks that provider for a DAO and passes it to a new data
 * source. The static create and newInstance methods build the factory or the data source directly.
 */
package br.com.rz2.checklistfacil.repository.local.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ChecklistFile;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalChecklistFileDataSourceImpl_Factory implements Factory<LocalChecklistFileDataSourceImpl> {
  private final Provider<Dao<ChecklistFile, Integer>> daoProvider;

  public LocalChecklistFileDataSourceImpl_Factory(
      Provider<Dao<ChecklistFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistFileDataSourceImpl get() {
    // Each call builds a fresh data source; whether they share a DAO depends on the provider.
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistFileDataSourceImpl_Factory create(
      Provider<Dao<ChecklistFile, Integer>> daoProvider) {
    return new LocalChecklistFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalChecklistFileDataSourceImpl newInstance(
      Dao<ChecklistFile, Integer> dao) {
    return new LocalChecklistFileDataSourceImpl(dao);
  }
}
