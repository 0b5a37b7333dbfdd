/*
 * Assembles FirebaseStorageRepositoryImpl from two dependencies: a remote recovery-event data
 * source and the session settings. The factory holds a provider for each, and get pulls one value
 * from both. It passes them to newInstance, which calls the repository constructor in that same
 * order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.recoveryevents;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import javax.inject.Provider;

public final class FirebaseStorageRepositoryImpl_Factory implements Factory {
  private final Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider;

  /**
   * Supplies the SessionSettings value that becomes the repository's second constructor argument.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  public FirebaseStorageRepositoryImpl_Factory(
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.remoteRecoveryEventDataSourceProvider = remoteRecoveryEventDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public FirebaseStorageRepositoryImpl get() {
    // Providers are resolved left to right on every call, with no caching, so each call yields a
    // new repository.
    return newInstance(remoteRecoveryEventDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static FirebaseStorageRepositoryImpl_Factory create(
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new FirebaseStorageRepositoryImpl_Factory(remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }

  /**
   * The parameters here are plain instances despite the Provider suffix. Swapping them would not
   * compile, because their types differ.
   */
  public static FirebaseStorageRepositoryImpl newInstance(
      RemoteRecoveryEventDataSource remoteRecoveryEventDataSourceProvider,
      SessionSettings sessionRepositoryProvider) {
    return new FirebaseStorageRepositoryImpl(remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }
}
