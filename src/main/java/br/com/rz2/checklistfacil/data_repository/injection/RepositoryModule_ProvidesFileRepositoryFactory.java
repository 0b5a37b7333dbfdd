/*
 * Supplies a FileRepository to Dagger by passing the LocalFileDataSource from its provider to
 * RepositoryModule.providesFileRepository. get() resolves the data source and calls the module
 * method on every call, since the factory stores no result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.storage.FileRepository;

import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFileRepositoryFactory implements Factory<FileRepository> {
  private final RepositoryModule module;

  private final Provider<LocalFileDataSource> localFileDataSourceProvider;

  public RepositoryModule_ProvidesFileRepositoryFactory(RepositoryModule module,
      Provider<LocalFileDataSource> localFileDataSourceProvider) {
    this.module = module;
    this.localFileDataSourceProvider = localFileDataSourceProvider;
  }

  @Override
  public FileRepository get() {
    // The provider is asked on each call, so whether the same LocalFileDataSource comes back
    // depends on how that provider is scoped.
    return providesFileRepository(module, localFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesFileRepositoryFactory create(RepositoryModule module,
      Provider<LocalFileDataSource> localFileDataSourceProvider) {
    return new RepositoryModule_ProvidesFileRepositoryFactory(module, localFileDataSourceProvider);
  }

  public static FileRepository providesFileRepository(RepositoryModule instance,
      LocalFileDataSource localFileDataSource) {
    // Returns the module's FileRepository unchanged, or throws NullPointerException if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesFileRepository(localFileDataSource));
  }
}
