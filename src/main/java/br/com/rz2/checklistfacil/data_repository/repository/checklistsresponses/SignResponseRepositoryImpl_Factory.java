/*
 * Hands out SignResponseRepositoryImpl objects: get() takes a LocalSignResponseDataSource from the
 * stored Provider and builds the repository through newInstance.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource;

import javax.inject.Provider;

public final class SignResponseRepositoryImpl_Factory implements Factory {
  private final Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider;

  public SignResponseRepositoryImpl_Factory(
      Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider) {
    // The provider is kept instead of its value, so each get() can resolve it anew.
    this.localSignResponseDataSourceProvider = localSignResponseDataSourceProvider;
  }

  @Override
  public SignResponseRepositoryImpl get() {
    return newInstance(localSignResponseDataSourceProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory without calling it.
   */
  public static SignResponseRepositoryImpl_Factory create(
      Provider<LocalSignResponseDataSource> localSignResponseDataSourceProvider) {
    return new SignResponseRepositoryImpl_Factory(localSignResponseDataSourceProvider);
  }

  /**
   * Direct constructor path, used by get() and callable without any provider.
   */
  public static SignResponseRepositoryImpl newInstance(
      LocalSignResponseDataSource localSignResponseDataSource) {
    return new SignResponseRepositoryImpl(localSignResponseDataSource);
  }
}
