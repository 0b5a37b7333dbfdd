package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase;

import fj.a_2;

/**
 * Factory for UpdateSignaturesFileSyncedUseCase; the method names say Signature, singular, while
 * the returned type is UpdateSignaturesFileSyncedUseCase.
 */
public final class SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory implements d_2 {
  private final a_2<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public UpdateSignaturesFileSyncedUseCase get() {
    return providesUpdateSignatureFileSyncedUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory create(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory(repositoryProvider);
  }

  /**
   * Module output is passed through c_2.d; the repository argument is used as given, with no
   * substitution.
   */
  public static UpdateSignaturesFileSyncedUseCase providesUpdateSignatureFileSyncedUseCase(
      GetFilesToSyncForS3Repository repository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesUpdateSignatureFileSyncedUseCase(repository));
  }
}
