/*
 * Supplies GetSignaturesFilesToSyncS3UseCase instances to Dagger by combining a
 * GetFilesToSyncForS3Repository with a SignResponseLocalRepository. create and the constructor
 * only store the two providers. get resolves them in argument order and passes the results to
 * newInstance, which runs the use case constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import javax.inject.Provider;

public final class GetSignaturesFilesToSyncS3UseCase_Factory implements Factory<GetSignaturesFilesToSyncS3UseCase> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  /**
   * Kept as a provider so the sign-response repository is looked up lazily, once per get call.
   */
  private final Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider;

  public GetSignaturesFilesToSyncS3UseCase_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.signResponseLocalRepositoryProvider = signResponseLocalRepositoryProvider;
  }

  @Override
  public GetSignaturesFilesToSyncS3UseCase get() {
    return newInstance(repositoryProvider.get(), signResponseLocalRepositoryProvider.get());
  }

  public static GetSignaturesFilesToSyncS3UseCase_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    return new GetSignaturesFilesToSyncS3UseCase_Factory(repositoryProvider, signResponseLocalRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so code that already has both repositories can build the use
   * case without a factory.
   */
  public static GetSignaturesFilesToSyncS3UseCase newInstance(
      GetFilesToSyncForS3Repository repository,
      SignResponseLocalRepository signResponseLocalRepository) {
    return new GetSignaturesFilesToSyncS3UseCase(repository, signResponseLocalRepository);
  }
}
