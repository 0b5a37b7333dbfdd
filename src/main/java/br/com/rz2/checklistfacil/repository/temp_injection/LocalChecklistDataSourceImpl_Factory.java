/*
 * Dagger factory for LocalChecklistDataSourceImpl, fed by a provider of the ORMLite Dao for
 * Checklist with Integer ids. Construction stores the provider only, and get resolves it and hands
 * the Dao to newInstance.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.Checklist;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalChecklistDataSourceImpl_Factory implements Factory<LocalChecklistDataSourceImpl> {
  private final Provider<Dao<Checklist, Integer>> daoProvider;

  public LocalChecklistDataSourceImpl_Factory(
      Provider<Dao<Checklist, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistDataSourceImpl get() {
    // There is no caching here, so repeated get calls return distinct data sources.
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistDataSourceImpl_Factory create(
      Provider<Dao<Checklist, Integer>> daoProvider) {
    return new LocalChecklistDataSourceImpl_Factory(daoProvider);
  }

  public static LocalChecklistDataSourceImpl newInstance(
      Dao<Checklist, Integer> dao) {
    return new LocalChecklistDataSourceImpl(dao);
  }
}
