/*
 * Supplies UpdateItemFileResponseFileSyncedUseCaseImpl instances to Dagger from a
 * GetFilesToSyncForS3Repository. The factory only stores the provider. get resolves it and passes
 * the repository to newInstance, which invokes the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;

import javax.inject.Provider;

public final class UpdateItemFileResponseFileSyncedUseCaseImpl_Factory implements Factory<UpdateItemFileResponseFileSyncedUseCaseImpl> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  public UpdateItemFileResponseFileSyncedUseCaseImpl_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateItemFileResponseFileSyncedUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateItemFileResponseFileSyncedUseCaseImpl_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new UpdateItemFileResponseFileSyncedUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Static, so the use case can be built from an existing repository without first constructing a
   * factory or supplying a provider.
   */
  public static UpdateItemFileResponseFileSyncedUseCaseImpl newInstance(
      GetFilesToSyncForS3Repository repository) {
    return new UpdateItemFileResponseFileSyncedUseCaseImpl(repository);
  }
}
