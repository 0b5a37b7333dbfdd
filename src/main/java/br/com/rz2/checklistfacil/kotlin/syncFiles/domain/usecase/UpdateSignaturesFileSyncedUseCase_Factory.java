/*
 * Supplies UpdateSignaturesFileSyncedUseCase instances to Dagger, each wrapping a
 * GetFilesToSyncForS3Repository. On every call, get pulls the repository from the stored provider
 * and forwards it to newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;

import javax.inject.Provider;

public final class UpdateSignaturesFileSyncedUseCase_Factory implements Factory<UpdateSignaturesFileSyncedUseCase> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  public UpdateSignaturesFileSyncedUseCase_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSignaturesFileSyncedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns the same kind of factory as the public constructor, storing the provider without
   * resolving it.
   */
  public static UpdateSignaturesFileSyncedUseCase_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new UpdateSignaturesFileSyncedUseCase_Factory(repositoryProvider);
  }

  public static UpdateSignaturesFileSyncedUseCase newInstance(
      GetFilesToSyncForS3Repository repository) {
    return new UpdateSignaturesFileSyncedUseCase(repository);
  }
}
