/*
 * Supplies SyncFileRepositoryImpl objects whose single dependency is a remote sync-file data
 * source. get resolves the stored provider and passes the result to newInstance, which calls the
 * repository constructor.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource;

import javax.inject.Provider;

public final class SyncFileRepositoryImpl_Factory implements Factory {
  private final Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider;

  public SyncFileRepositoryImpl_Factory(
      Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider) {
    this.remoteSyncFileDataSourceProvider = remoteSyncFileDataSourceProvider;
  }

  @Override
  public SyncFileRepositoryImpl get() {
    // Resolution happens on each call, so repeated gets produce distinct repositories.
    return newInstance(remoteSyncFileDataSourceProvider.get());
  }

  public static SyncFileRepositoryImpl_Factory create(
      Provider<RemoteSyncFileDataSource> remoteSyncFileDataSourceProvider) {
    return new SyncFileRepositoryImpl_Factory(remoteSyncFileDataSourceProvider);
  }

  /**
   * The parameter is a resolved data source despite its Provider-suffixed name.
   */
  public static SyncFileRepositoryImpl newInstance(
      RemoteSyncFileDataSource remoteSyncFileDataSourceProvider) {
    return new SyncFileRepositoryImpl(remoteSyncFileDataSourceProvider);
  }
}
