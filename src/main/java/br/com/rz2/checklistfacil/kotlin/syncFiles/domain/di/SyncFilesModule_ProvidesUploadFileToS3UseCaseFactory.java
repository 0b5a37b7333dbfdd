/*
 * Supplies UploadFilesToS3UseCase from a GetS3SelfSignedLinkRepository, the type that
 * SyncFilesModule_ProvidesGetS3SelfSignedLinkRepositoryFactory produces. get() resolves the
 * repository, passes it to SyncFilesModule and returns the null-checked result. Since only the
 * provider is stored, each call repeats this.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory implements Factory<UploadFilesToS3UseCase> {
  /**
   * Resolved on each get() call, never in the constructor.
   */
  private final Provider<GetS3SelfSignedLinkRepository> repositoryProvider;

  @Override
  public UploadFilesToS3UseCase get() {
    return providesUploadFileToS3UseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor; both only store the provider.
   */
  public static SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory create(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUploadFileToS3UseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates to SyncFilesModule and returns the value after Preconditions.checkNotNullFromProvides.
   */
  public static UploadFilesToS3UseCase providesUploadFileToS3UseCase(
      GetS3SelfSignedLinkRepository repository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesUploadFileToS3UseCase(repository));
  }
}
