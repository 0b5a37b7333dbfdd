/*
 * Supplies RemoteSyncFileDataSourceImpl objects from three providers: the sync file service, the
 * session settings and the upload analytics reporter. get() resolves all three in constructor
 * order and passes them to newInstance, which builds the data source. create builds the factory
 * itself without resolving anything.
 */
package br.com.rz2.checklistfacil.data_remote.source.sync;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService;

import app.session.SessionSettings;
import app.utils.UploadAnalyticsReporter;

import javax.inject.Provider;

public final class RemoteSyncFileDataSourceImpl_Factory implements Factory<RemoteSyncFileDataSourceImpl> {
  private final Provider<SyncFileService> syncFileServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<UploadAnalyticsReporter> logRegisterProvider;

  public RemoteSyncFileDataSourceImpl_Factory(Provider<SyncFileService> syncFileServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<UploadAnalyticsReporter> logRegisterProvider) {
    this.syncFileServiceProvider = syncFileServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.logRegisterProvider = logRegisterProvider;
  }

  @Override
  public RemoteSyncFileDataSourceImpl get() {
    // A fresh data source is built on every call, using whatever each provider returns at that
    // moment.
    return newInstance(syncFileServiceProvider.get(), sessionRepositoryProvider.get(), logRegisterProvider.get());
  }

  public static RemoteSyncFileDataSourceImpl_Factory create(
      Provider<SyncFileService> syncFileServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<UploadAnalyticsReporter> logRegisterProvider) {
    return new RemoteSyncFileDataSourceImpl_Factory(syncFileServiceProvider, sessionRepositoryProvider, logRegisterProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the data source directly
   * without going through providers.
   */
  public static RemoteSyncFileDataSourceImpl newInstance(SyncFileService syncFileService,
      SessionSettings sessionRepository, UploadAnalyticsReporter logRegister) {
    return new RemoteSyncFileDataSourceImpl(syncFileService, sessionRepository, logRegister);
  }
}
