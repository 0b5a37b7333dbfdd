/*
 * Supplies SaveS3UrlListUseCaseImpl instances to Dagger, each built around a
 * GetFilesToSyncForS3Repository taken from the stored provider. get resolves that provider and
 * delegates to newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;

import javax.inject.Provider;

public final class SaveS3UrlListUseCaseImpl_Factory implements Factory<SaveS3UrlListUseCaseImpl> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  public SaveS3UrlListUseCaseImpl_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveS3UrlListUseCaseImpl get() {
    // Produces a fresh use case per call; the provider decides whether the repository behind it is
    // new or reused.
    return newInstance(repositoryProvider.get());
  }

  public static SaveS3UrlListUseCaseImpl_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SaveS3UrlListUseCaseImpl_Factory(repositoryProvider);
  }

  public static SaveS3UrlListUseCaseImpl newInstance(GetFilesToSyncForS3Repository repository) {
    return new SaveS3UrlListUseCaseImpl(repository);
  }
}
