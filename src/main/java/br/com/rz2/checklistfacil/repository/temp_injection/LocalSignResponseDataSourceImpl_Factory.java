/*
 * Dagger factory that builds LocalSignResponseDataSourceImpl over an ORMLite Dao for SignResponse
 * with Integer ids. The provider is held and resolved lazily, so each get yields a new data
 * source.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.SignResponse;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalSignResponseDataSourceImpl_Factory implements Factory<LocalSignResponseDataSourceImpl> {
  private final Provider<Dao<SignResponse, Integer>> daoProvider;

  public LocalSignResponseDataSourceImpl_Factory(
      Provider<Dao<SignResponse, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalSignResponseDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static LocalSignResponseDataSourceImpl_Factory create(
      Provider<Dao<SignResponse, Integer>> daoProvider) {
    return new LocalSignResponseDataSourceImpl_Factory(daoProvider);
  }

  /**
   * A direct construction path for callers that already hold the Dao.
   */
  public static LocalSignResponseDataSourceImpl newInstance(
      Dao<SignResponse, Integer> dao) {
    return new LocalSignResponseDataSourceImpl(dao);
  }
}
