/*
 * Supplies UpdateSignaturesFileSyncedUseCase from a GetFilesToSyncForS3Repository. get() resolves
 * the repository, hands it to SyncFilesModule's providesUpdateSignatureFileSyncedUseCase and
 * returns the result after a non-null check. The class holds only the provider, so every get()
 * call resolves the repository and calls the module again.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateSignaturesFileSyncedUseCase;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory implements Factory<UpdateSignaturesFileSyncedUseCase> {
  /**
   * The sole dependency, resolved lazily on each get() call.
   */
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public UpdateSignaturesFileSyncedUseCase get() {
    return providesUpdateSignatureFileSyncedUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alternative to the constructor; it stores the provider without resolving it.
   */
  public static SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUpdateSignatureFileSyncedUseCaseFactory(repositoryProvider);
  }

  /**
   * Module output is passed through Preconditions.checkNotNullFromProvides; the repository argument is used as given, with no
   * substitution.
   */
  public static UpdateSignaturesFileSyncedUseCase providesUpdateSignatureFileSyncedUseCase(
      GetFilesToSyncForS3Repository repository) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesUpdateSignatureFileSyncedUseCase(repository));
  }
}
