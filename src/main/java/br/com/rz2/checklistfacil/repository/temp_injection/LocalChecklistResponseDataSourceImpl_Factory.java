/*
 * Dagger factory that supplies LocalChecklistResponseDataSourceImpl with an ORMLite Dao for
 * ChecklistResponse keyed by Integer. The provider is kept and resolved lazily: each get fetches a
 * Dao and constructs a new data source through newInstance.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ChecklistResponse;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalChecklistResponseDataSourceImpl_Factory implements Factory<LocalChecklistResponseDataSourceImpl> {
  private final Provider<Dao<ChecklistResponse, Integer>> daoProvider;

  public LocalChecklistResponseDataSourceImpl_Factory(
      Provider<Dao<ChecklistResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalChecklistResponseDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalChecklistResponseDataSourceImpl_Factory create(
      Provider<Dao<ChecklistResponse, Integer>> daoProvider) {
    return new LocalChecklistResponseDataSourceImpl_Factory(daoProvider);
  }

  /**
   * This can be called directly with a ready Dao, bypassing the provider.
   */
  public static LocalChecklistResponseDataSourceImpl newInstance(
      Dao<ChecklistResponse, Integer> dao) {
    return new LocalChecklistResponseDataSourceImpl(dao);
  }
}
