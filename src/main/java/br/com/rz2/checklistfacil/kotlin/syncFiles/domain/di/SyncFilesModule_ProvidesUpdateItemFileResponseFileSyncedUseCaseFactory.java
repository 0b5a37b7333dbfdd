package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase;

import fj.a_2;

/**
 * Factory for UpdateItemFileResponseFileSyncedUseCase; it shares GetFilesToSyncForS3Repository
 * with the other S3 sync factories but keeps no instance itself.
 */
public final class SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory implements d_2 {
  private final a_2<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public UpdateItemFileResponseFileSyncedUseCase get() {
    return providesUpdateItemFileResponseFileSyncedUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory create(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates construction to SyncFilesModule and returns the result after c_2.d, so nothing is
   * held between calls.
   */
  public static UpdateItemFileResponseFileSyncedUseCase providesUpdateItemFileResponseFileSyncedUseCase(
      GetFilesToSyncForS3Repository repository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesUpdateItemFileResponseFileSyncedUseCase(repository));
  }
}
