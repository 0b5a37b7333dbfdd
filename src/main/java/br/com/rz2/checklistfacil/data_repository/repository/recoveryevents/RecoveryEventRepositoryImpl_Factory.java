/*
 * Creates RecoveryEventRepositoryImpl by combining four collaborators: a local recovery-event data
 * source, a local recovery-event object data source, a remote recovery-event data source and the
 * session settings. Each is held as a provider, and get resolves all four and routes them through
 * newInstance into the repository constructor. create and the public constructor are equivalent
 * ways to build the factory. newInstance lets callers skip the providers when they already hold
 * the values.
 */
package br.com.rz2.checklistfacil.data_repository.repository.recoveryevents;

import dagger.internal.Factory;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import javax.inject.Provider;

public final class RecoveryEventRepositoryImpl_Factory implements Factory {
  /**
   * The four provider fields mirror the constructor order of RecoveryEventRepositoryImpl, so keep
   * them aligned when a dependency is added or removed.
   */
  private final Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider;

  private final Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider;

  private final Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  public RecoveryEventRepositoryImpl_Factory(
      Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    this.localRecoveryEventDataSourceProvider = localRecoveryEventDataSourceProvider;
    this.localRecoveryEventObjectDataSourceProvider = localRecoveryEventObjectDataSourceProvider;
    this.remoteRecoveryEventDataSourceProvider = remoteRecoveryEventDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RecoveryEventRepositoryImpl get() {
    // Values are fetched in field order: both local sources first, then the remote source, then
    // the session settings. A fresh repository is built each time, since this factory caches
    // nothing.
    return newInstance(localRecoveryEventDataSourceProvider.get(), localRecoveryEventObjectDataSourceProvider.get(), remoteRecoveryEventDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RecoveryEventRepositoryImpl_Factory create(
      Provider<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      Provider<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      Provider<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      Provider<SessionSettings> sessionRepositoryProvider) {
    return new RecoveryEventRepositoryImpl_Factory(localRecoveryEventDataSourceProvider, localRecoveryEventObjectDataSourceProvider, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }

  /**
   * Argument order matters here. All four types differ, so a mix-up fails to compile, but adding a
   * dependency of a type already listed would lose that protection.
   */
  public static RecoveryEventRepositoryImpl newInstance(
      LocalRecoveryEventDataSource localRecoveryEventDataSourceProvider,
      LocalRecoveryEventObjectDataSource localRecoveryEventObjectDataSourceProvider,
      RemoteRecoveryEventDataSource remoteRecoveryEventDataSourceProvider,
      SessionSettings sessionRepositoryProvider) {
    return new RecoveryEventRepositoryImpl(localRecoveryEventDataSourceProvider, localRecoveryEventObjectDataSourceProvider, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }
}
