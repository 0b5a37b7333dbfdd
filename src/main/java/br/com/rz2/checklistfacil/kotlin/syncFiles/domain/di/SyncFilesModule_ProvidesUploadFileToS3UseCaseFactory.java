package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase;

import fj.a_2;

/**
 * Factory for UploadFilesToS3UseCase; it depends on GetS3SelfSignedLinkRepository, not on the
 * local S3 file repository the other use cases take.
 */
public final class SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory implements d_2 {
  private final a_2<GetS3SelfSignedLinkRepository> repositoryProvider;

  @Override
  public UploadFilesToS3UseCase get() {
    return providesUploadFileToS3UseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory(
      a_2<GetS3SelfSignedLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory create(
      a_2<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates to SyncFilesModule and returns the value after c_2.d.
   */
  public static UploadFilesToS3UseCase providesUploadFileToS3UseCase(
      GetS3SelfSignedLinkRepository repository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesUploadFileToS3UseCase(repository));
  }
}
