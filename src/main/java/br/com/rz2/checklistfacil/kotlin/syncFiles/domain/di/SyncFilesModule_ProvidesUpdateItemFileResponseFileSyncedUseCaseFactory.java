/*
 * Supplies UpdateItemFileResponseFileSyncedUseCase from a GetFilesToSyncForS3Repository, the same
 * repository type that the save-URL-list and update-signature factories depend on. get() resolves
 * the repository, passes it to SyncFilesModule and returns the null-checked result. Only the
 * provider is stored, so each call repeats the resolution and the module call.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.UpdateItemFileResponseFileSyncedUseCase;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory implements Factory<UpdateItemFileResponseFileSyncedUseCase> {
  /**
   * Resolved on each get() call rather than once at construction.
   */
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public UpdateItemFileResponseFileSyncedUseCase get() {
    return providesUpdateItemFileResponseFileSyncedUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor; both just store the provider.
   */
  public static SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesUpdateItemFileResponseFileSyncedUseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates construction to SyncFilesModule and returns the result after Preconditions.checkNotNullFromProvides, so nothing is
   * held between calls.
   */
  public static UpdateItemFileResponseFileSyncedUseCase providesUpdateItemFileResponseFileSyncedUseCase(
      GetFilesToSyncForS3Repository repository) {
    // Throws NullPointerException from checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesUpdateItemFileResponseFileSyncedUseCase(repository));
  }
}
