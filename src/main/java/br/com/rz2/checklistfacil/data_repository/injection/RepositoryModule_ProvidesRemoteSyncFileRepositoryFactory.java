/*
 * Builds the FileSyncService for Dagger by resolving a RemoteSyncFileDataSource and passing it to
 * RepositoryModule.providesRemoteSyncFileRepository. The factory's declared type is
 * FileSyncService, so injection sites see whatever the module returns only through that type.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.sync.FileSyncService;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory implements Factory<FileSyncService> {
  private final RepositoryModule module;

  private final Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider;

  public RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory(RepositoryModule module,
      Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider) {
    this.module = module;
    this.remoteSyncFileDataSourceProvider = remoteSyncFileDataSourceProvider;
  }

  @Override
  public FileSyncService get() {
    // The remote data source is resolved on every call, and this factory keeps no instance between
    // calls.
    return providesRemoteSyncFileRepository(module, remoteSyncFileDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory create(RepositoryModule module,
      Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider) {
    return new RepositoryModule_ProvidesRemoteSyncFileRepositoryFactory(module, remoteSyncFileDataSourceProvider);
  }

  public static FileSyncService providesRemoteSyncFileRepository(RepositoryModule instance,
      RemoteSyncFileDataSource remoteSyncFileDataSource) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteSyncFileRepository(remoteSyncFileDataSource));
  }
}
