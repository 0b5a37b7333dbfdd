/*
 * Dagger factory that builds LocalItemResponseFileDataSourceImpl over an ORMLite Dao for
 * ItemResponseFile with Integer ids. Because only the provider is stored, creating the factory
 * does not touch the database layer; the Dao is obtained on each get.
 */
package br.com.rz2.checklistfacil.repository.temp_injection;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.entity.ItemResponseFile;

import javax.inject.Provider;

import com.j256.ormlite.dao.Dao;

public final class LocalItemResponseFileDataSourceImpl_Factory implements Factory<LocalItemResponseFileDataSourceImpl> {
  private final Provider<Dao<ItemResponseFile, Integer>> daoProvider;

  public LocalItemResponseFileDataSourceImpl_Factory(
      Provider<Dao<ItemResponseFile, Integer>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalItemResponseFileDataSourceImpl get() {
    // A new data source is created per call; sharing of the Dao is decided by the provider's
    // binding.
    return newInstance(daoProvider.get());
  }

  public static LocalItemResponseFileDataSourceImpl_Factory create(
      Provider<Dao<ItemResponseFile, Integer>> daoProvider) {
    return new LocalItemResponseFileDataSourceImpl_Factory(daoProvider);
  }

  public static LocalItemResponseFileDataSourceImpl newInstance(
      Dao<ItemResponseFile, Integer> dao) {
    return new LocalItemResponseFileDataSourceImpl(dao);
  }
}
