package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;

import fj.a_2;

/**
 * Builds a GetS3SelfSignedLinkRepository by delegating to SyncFilesModule; no instance is cached
 * here, so each get() produces a new result from the module.
 */
public final class SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory implements d_2 {
  private final a_2<SyncFileRemoteDataSource> remoteDataSourceProvider;

  private final a_2<SyncFileLocalDataSource> localDataSourceProvider;

  /**
   * Both providers are resolved on every call, so the repository receives whatever instances those
   * providers hand out at that moment.
   */
  @Override
  public GetS3SelfSignedLinkRepository get() {
    return providesGetS3SelfSignedLinkRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory(
      a_2<SyncFileRemoteDataSource> remoteDataSourceProvider,
      a_2<SyncFileLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory create(
      a_2<SyncFileRemoteDataSource> remoteDataSourceProvider,
      a_2<SyncFileLocalDataSource> localDataSourceProvider) {
    return new SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Static entry point usable without a factory instance; the module result passes through c_2.d
   * before it is returned.
   */
  public static GetS3SelfSignedLinkRepository providesGetS3SelfSignedLinkRepository(
      SyncFileRemoteDataSource remoteDataSource, SyncFileLocalDataSource localDataSource) {
    return c_2.d(SyncFilesModule.INSTANCE.providesGetS3SelfSignedLinkRepository(remoteDataSource, localDataSource));
  }
}
