/*
 * Dagger factory that wraps an ORMLite Dao for ActionFile rows with Integer keys into a
 * LocalActionFileDataSourceImpl. create and the constructor only store the provider; no Dao is
 * requested until get is called.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ActionFile;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalActionFileDataSourceImpl_Factory implements Factory<LocalActionFileDataSourceImpl> {
  private final Provider<Dao<ActionFile, Integer>> daoProvider;

  public LocalActionFileDataSourceImpl_Factory(
      Provider<Dao<ActionFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalActionFileDataSourceImpl get() {
    // A new LocalActionFileDataSourceImpl is built on every get, backed by whatever Dao the
    // provider yields then.
    return newInstance(daoProvider.get());
  }

  public static LocalActionFileDataSourceImpl_Factory create(
      Provider<Dao<ActionFile, Integer>> daoProvider) {
    return new LocalActionFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalActionFileDataSourceImpl newInstance(
      Dao<ActionFile, Integer> dao) {
    return new LocalActionFileDataSourceImpl(dao);
  }
}
