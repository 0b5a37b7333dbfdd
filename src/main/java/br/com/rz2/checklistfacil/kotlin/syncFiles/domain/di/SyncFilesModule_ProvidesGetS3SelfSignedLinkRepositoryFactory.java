/*
 * Supplies GetS3SelfSignedLinkRepository to the Dagger graph by resolving a remote and a local
 * sync-file data source from their providers and handing both to SyncFilesModule. The class keeps
 * only the two providers, so each get() call resolves the data sources again and asks the module
 * for a result; nothing is cached here. The module's result is null-checked before it reaches the
 * caller.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory implements Factory<GetS3SelfSignedLinkRepository> {
  /**
   * Resolved first on each get(), since Java evaluates the call's arguments left to right.
   */
  private final Provider<SyncFileRemoteDataSource> remoteDataSourceProvider;

  /**
   * Resolved second, after the remote data source; the module receives it as its second argument.
   */
  private final Provider<SyncFileLocalDataSource> localDataSourceProvider;

  @Override
  public GetS3SelfSignedLinkRepository get() {
    return providesGetS3SelfSignedLinkRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  /**
   * Only stores the providers and calls neither of them, so no data source is created until get()
   * runs.
   */
  public SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory(
      Provider<SyncFileRemoteDataSource> remoteDataSourceProvider,
      Provider<SyncFileLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory create(
      Provider<SyncFileRemoteDataSource> remoteDataSourceProvider,
      Provider<SyncFileLocalDataSource> localDataSourceProvider) {
    return new SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Static entry point usable without a factory instance; the module result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static GetS3SelfSignedLinkRepository providesGetS3SelfSignedLinkRepository(
      SyncFileRemoteDataSource remoteDataSource, SyncFileLocalDataSource localDataSource) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesGetS3SelfSignedLinkRepository(remoteDataSource, localDataSource));
  }
}
