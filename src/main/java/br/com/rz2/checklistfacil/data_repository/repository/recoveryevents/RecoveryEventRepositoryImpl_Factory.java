package br.com.rz2.checklistfacil.data_repository.repository.recoveryevents;

import Dh.d_2;

import app.session.SessionSettings;

import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource;

import fj.a_2;

/**
 * Builds a RecoveryEventRepositoryImpl from two local sources, one remote source and
 * SessionSettings; the four providers are each queried once per get().
 */
public final class RecoveryEventRepositoryImpl_Factory implements d_2 {
  private final a_2<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider;

  private final a_2<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider;

  private final a_2<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider;

  private final a_2<SessionSettings> sessionRepositoryProvider;

  public RecoveryEventRepositoryImpl_Factory(
      a_2<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      a_2<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      a_2<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      a_2<SessionSettings> sessionRepositoryProvider) {
    this.localRecoveryEventDataSourceProvider = localRecoveryEventDataSourceProvider;
    this.localRecoveryEventObjectDataSourceProvider = localRecoveryEventObjectDataSourceProvider;
    this.remoteRecoveryEventDataSourceProvider = remoteRecoveryEventDataSourceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RecoveryEventRepositoryImpl get() {
    // Arguments are resolved left to right in declaration order, so a provider with side effects
    // sees the local sources requested before the remote one and the session last.
    return newInstance(localRecoveryEventDataSourceProvider.get(), localRecoveryEventObjectDataSourceProvider.get(), remoteRecoveryEventDataSourceProvider.get(), sessionRepositoryProvider.get());
  }

  public static RecoveryEventRepositoryImpl_Factory create(
      a_2<LocalRecoveryEventDataSource> localRecoveryEventDataSourceProvider,
      a_2<LocalRecoveryEventObjectDataSource> localRecoveryEventObjectDataSourceProvider,
      a_2<RemoteRecoveryEventDataSource> remoteRecoveryEventDataSourceProvider,
      a_2<SessionSettings> sessionRepositoryProvider) {
    return new RecoveryEventRepositoryImpl_Factory(localRecoveryEventDataSourceProvider, localRecoveryEventObjectDataSourceProvider, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }

  /**
   * Parameters are plain instances despite their Provider suffix; the order matches
   * RecoveryEventRepositoryImpl's constructor and must change with it.
   */
  public static RecoveryEventRepositoryImpl newInstance(
      LocalRecoveryEventDataSource localRecoveryEventDataSourceProvider,
      LocalRecoveryEventObjectDataSource localRecoveryEventObjectDataSourceProvider,
      RemoteRecoveryEventDataSource remoteRecoveryEventDataSourceProvider,
      SessionSettings sessionRepositoryProvider) {
    return new RecoveryEventRepositoryImpl(localRecoveryEventDataSourceProvider, localRecoveryEventObjectDataSourceProvider, remoteRecoveryEventDataSourceProvider, sessionRepositoryProvider);
  }
}
