/*
 * Supplies GetSignaturesFilesToSyncS3UseCase by combining a GetFilesToSyncForS3Repository with a
 * SignResponseLocalRepository. Each get() call resolves the file repository first and the sign
 * response repository second, then passes them in that order to SyncFilesModule. The module's
 * result is null-checked before return. Only the two providers are stored, so repeated get() calls
 * repeat the resolution and the module call.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory implements Factory<GetSignaturesFilesToSyncS3UseCase> {
  /**
   * Resolved first on each get(); the module receives it as its first argument.
   */
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  /**
   * Resolved second; the two providers cannot be swapped in the constructor because their types
   * differ.
   */
  private final Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider;

  @Override
  public GetSignaturesFilesToSyncS3UseCase get() {
    return providesSignaturesFilesToS3UseCase(repositoryProvider.get(), signResponseLocalRepositoryProvider.get());
  }

  public SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.signResponseLocalRepositoryProvider = signResponseLocalRepositoryProvider;
  }

  /**
   * Same as the constructor, with providers in the order file repository, then sign response
   * repository.
   */
  public static SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    return new SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory(repositoryProvider, signResponseLocalRepositoryProvider);
  }

  /**
   * Static form that takes already resolved dependencies and routes them through SyncFilesModule
   * and Preconditions.checkNotNullFromProvides.
   */
  public static GetSignaturesFilesToSyncS3UseCase providesSignaturesFilesToS3UseCase(
      GetFilesToSyncForS3Repository repository,
      SignResponseLocalRepository signResponseLocalRepository) {
    // A null from the module raises NullPointerException inside checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesSignaturesFilesToS3UseCase(repository, signResponseLocalRepository));
  }
}
