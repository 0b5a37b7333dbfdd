/*
 * Builds FileRepositoryImpl instances for Dagger from a stored provider of LocalFileDataSource.
 * get() asks the provider for a data source at call time and passes it to newInstance, so every
 * get() constructs a fresh repository. create() only wraps the provider and builds nothing yet.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;

import javax.inject.Provider;

public final class FileRepositoryImpl_Factory implements Factory<FileRepositoryImpl> {
  private final Provider<LocalFileDataSource> localFileDataSourceProvider;

  public FileRepositoryImpl_Factory(Provider<LocalFileDataSource> localFileDataSourceProvider) {
    this.localFileDataSourceProvider = localFileDataSourceProvider;
  }

  @Override
  public FileRepositoryImpl get() {
    return newInstance(localFileDataSourceProvider.get());
  }

  public static FileRepositoryImpl_Factory create(
      Provider<LocalFileDataSource> localFileDataSourceProvider) {
    return new FileRepositoryImpl_Factory(localFileDataSourceProvider);
  }

  public static FileRepositoryImpl newInstance(LocalFileDataSource localFileDataSource) {
    return new FileRepositoryImpl(localFileDataSource);
  }
}
