/*
 * Produces SyncSignatureRepositoryImpl objects around a remote sync-signature data source. create
 * or the constructor stores a provider for it, and get resolves that provider on demand.
 * newInstance performs the actual constructor call.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;

import javax.inject.Provider;

public final class SyncSignatureRepositoryImpl_Factory implements Factory {
  private final Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider;

  public SyncSignatureRepositoryImpl_Factory(
      Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    this.remoteSyncSignatureDataSourceProvider = remoteSyncSignatureDataSourceProvider;
  }

  @Override
  public SyncSignatureRepositoryImpl get() {
    // Nothing is kept between calls, so every get yields a new repository over the provider's
    // current data source.
    return newInstance(remoteSyncSignatureDataSourceProvider.get());
  }

  public static SyncSignatureRepositoryImpl_Factory create(
      Provider<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    return new SyncSignatureRepositoryImpl_Factory(remoteSyncSignatureDataSourceProvider);
  }

  /**
   * Takes the data source itself, letting callers build the repository without a provider.
   */
  public static SyncSignatureRepositoryImpl newInstance(
      RemoteSyncSignatureDataSource remoteSyncSignatureDataSourceProvider) {
    return new SyncSignatureRepositoryImpl(remoteSyncSignatureDataSourceProvider);
  }
}
