package br.com.rz2.checklistfacil.data_repository.repository.sync;

import Dh.d_2;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource;

import fj.a_2;

/**
 * Builds a SyncSignatureRepositoryImpl around one remote sync-signature source; nothing is cached
 * between get() calls.
 */
public final class SyncSignatureRepositoryImpl_Factory implements d_2 {
  private final a_2<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider;

  public SyncSignatureRepositoryImpl_Factory(
      a_2<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    this.remoteSyncSignatureDataSourceProvider = remoteSyncSignatureDataSourceProvider;
  }

  @Override
  public SyncSignatureRepositoryImpl get() {
    // The provider is consulted every time, so sharing of the remote source depends entirely on
    // how that provider is bound.
    return newInstance(remoteSyncSignatureDataSourceProvider.get());
  }

  public static SyncSignatureRepositoryImpl_Factory create(
      a_2<RemoteSyncSignatureDataSource> remoteSyncSignatureDataSourceProvider) {
    return new SyncSignatureRepositoryImpl_Factory(remoteSyncSignatureDataSourceProvider);
  }

  public static SyncSignatureRepositoryImpl newInstance(
      RemoteSyncSignatureDataSource remoteSyncSignatureDataSourceProvider) {
    return new SyncSignatureRepositoryImpl(remoteSyncSignatureDataSourceProvider);
  }
}
