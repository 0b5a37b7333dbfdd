/*
 * Supplies RemoteSyncSignatureDataSourceImpl objects, which need four dependencies: the sync
 * payload service, the sync file service, the session settings and the error logger. The factory
 * stores one provider for each. get() resolves them in that order and passes the results to
 * newInstance, which calls the data source constructor. create returns a factory around the same
 * providers without resolving any of them.
 */
package br.com.rz2.checklistfacil.data_remote.source.sync;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService;

import app.analytics2.ErrorLogger;
import app.session.SessionSettings;

import javax.inject.Provider;

public final class RemoteSyncSignatureDataSourceImpl_Factory implements Factory<RemoteSyncSignatureDataSourceImpl> {
  /**
   * Unlike the sync file data source factory, this one needs the payload service as well as the
   * file service.
   */
  private final Provider<SyncPayloadService> syncPayloadServiceProvider;

  private final Provider<SyncFileService> syncFileServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<ErrorLogger> logErrorServiceProvider;

  public RemoteSyncSignatureDataSourceImpl_Factory(
      Provider<SyncPayloadService> syncPayloadServiceProvider,
      Provider<SyncFileService> syncFileServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.syncPayloadServiceProvider = syncPayloadServiceProvider;
    this.syncFileServiceProvider = syncFileServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public RemoteSyncSignatureDataSourceImpl get() {
    // Each call resolves all four providers and constructs a new data source; this factory caches
    // nothing.
    return newInstance(syncPayloadServiceProvider.get(), syncFileServiceProvider.get(), sessionRepositoryProvider.get(), logErrorServiceProvider.get());
  }

  public static RemoteSyncSignatureDataSourceImpl_Factory create(
      Provider<SyncPayloadService> syncPayloadServiceProvider,
      Provider<SyncFileService> syncFileServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new RemoteSyncSignatureDataSourceImpl_Factory(syncPayloadServiceProvider, syncFileServiceProvider, sessionRepositoryProvider, logErrorServiceProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved; get() goes through it, and it can
   * also be called without providers.
   */
  public static RemoteSyncSignatureDataSourceImpl newInstance(
      SyncPayloadService syncPayloadService, SyncFileService syncFileService,
      SessionSettings sessionRepository, ErrorLogger logErrorService) {
    return new RemoteSyncSignatureDataSourceImpl(syncPayloadService, syncFileService, sessionRepository, logErrorService);
  }
}
