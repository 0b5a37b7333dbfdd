/*
 * Dagger factory that builds LocalActionDataSourceImpl around an ORMLite Dao for ActionEntity
 * keyed by Integer. The provider is held rather than the Dao itself, so the Dao is fetched only
 * when get runs.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ActionEntity;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalActionDataSourceImpl_Factory implements Factory<LocalActionDataSourceImpl> {
  private final Provider<Dao<ActionEntity, Integer>> daoProvider;

  public LocalActionDataSourceImpl_Factory(
      Provider<Dao<ActionEntity, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalActionDataSourceImpl get() {
    // Each call produces a new data source; whether the Dao is shared depends on the provider's
    // binding.
    return newInstance(daoProvider.get());
  }

  public static LocalActionDataSourceImpl_Factory create(
      Provider<Dao<ActionEntity, Integer>> daoProvider) {
    return new LocalActionDataSourceImpl_Factory(daoProvider);
  }

  public static LocalActionDataSourceImpl newInstance(Dao<ActionEntity, Integer> dao) {
    return new LocalActionDataSourceImpl(dao);
  }
}
