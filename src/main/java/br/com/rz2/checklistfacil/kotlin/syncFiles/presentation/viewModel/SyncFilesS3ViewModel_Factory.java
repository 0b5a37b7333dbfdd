/*
 * Builds SyncFilesS3ViewModel instances for Dagger from four providers, one per use case the view
 * model needs. The static create() wraps the providers in a factory. Each get() then resolves
 * every provider and passes the results to newInstance, which calls the view model constructor. A
 * call to get() always constructs a new view model. Whether the use cases it receives are new
 * objects depends on how each provider is scoped. newInstance can also be called directly by code
 * that already holds the four use cases.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.viewModel;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetFilesToSyncForS3UseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UploadFilesToS3UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFilesS3ViewModel_Factory implements Factory<SyncFilesS3ViewModel> {
  private final Provider<GetFilesToSyncForS3UseCase> getFilesToSyncForS3UseCaseProvider;

  /**
   * Supplies the GetS3SelfSignedLinkUseCase that goes into the view model as its second
   * constructor argument.
   */
  private final Provider<GetS3SelfSignedLinkUseCase> getS3SelfSignedLinkRepositoryProvider;

  private final Provider<UploadFilesToS3UseCase> uploadFilesToS3UseCaseProvider;

  private final Provider<UpdateItemFileResponseFileSyncedUseCase> updateSyncedFileUseCaseProvider;

  public SyncFilesS3ViewModel_Factory(
      Provider<GetFilesToSyncForS3UseCase> getFilesToSyncForS3UseCaseProvider,
      Provider<GetS3SelfSignedLinkUseCase> getS3SelfSignedLinkRepositoryProvider,
      Provider<UploadFilesToS3UseCase> uploadFilesToS3UseCaseProvider,
      Provider<UpdateItemFileResponseFileSyncedUseCase> updateSyncedFileUseCaseProvider) {
    this.getFilesToSyncForS3UseCaseProvider = getFilesToSyncForS3UseCaseProvider;
    this.getS3SelfSignedLinkRepositoryProvider = getS3SelfSignedLinkRepositoryProvider;
    this.uploadFilesToS3UseCaseProvider = uploadFilesToS3UseCaseProvider;
    this.updateSyncedFileUseCaseProvider = updateSyncedFileUseCaseProvider;
  }

  @Override
  public SyncFilesS3ViewModel get() {
    // The providers are resolved on every call, not once at construction, so a provider that
    // creates objects hands each view model its own use case. The argument order follows
    // newInstance's parameter list.
    return newInstance(getFilesToSyncForS3UseCaseProvider.get(), getS3SelfSignedLinkRepositoryProvider.get(), uploadFilesToS3UseCaseProvider.get(), updateSyncedFileUseCaseProvider.get());
  }

  public static SyncFilesS3ViewModel_Factory create(
      Provider<GetFilesToSyncForS3UseCase> getFilesToSyncForS3UseCaseProvider,
      Provider<GetS3SelfSignedLinkUseCase> getS3SelfSignedLinkRepositoryProvider,
      Provider<UploadFilesToS3UseCase> uploadFilesToS3UseCaseProvider,
      Provider<UpdateItemFileResponseFileSyncedUseCase> updateSyncedFileUseCaseProvider) {
    return new SyncFilesS3ViewModel_Factory(getFilesToSyncForS3UseCaseProvider, getS3SelfSignedLinkRepositoryProvider, uploadFilesToS3UseCaseProvider, updateSyncedFileUseCaseProvider);
  }

  public static SyncFilesS3ViewModel newInstance(
      GetFilesToSyncForS3UseCase getFilesToSyncForS3UseCase,
      GetS3SelfSignedLinkUseCase getS3SelfSignedLinkUseCase,
      UploadFilesToS3UseCase uploadFilesToS3UseCase,
      UpdateItemFileResponseFileSyncedUseCase updateSyncedFileUseCase) {
    // Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
    // rather than mixing up use cases.
    return new SyncFilesS3ViewModel(getFilesToSyncForS3UseCase, getS3SelfSignedLinkUseCase, uploadFilesToS3UseCase, updateSyncedFileUseCase);
  }
}
