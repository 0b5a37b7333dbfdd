package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetSignaturesFilesToSyncS3UseCase;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;

import fj.a_2;

/**
 * Factory for GetSignaturesFilesToSyncS3UseCase, which needs both the S3 file repository and
 * SignResponseLocalRepository.
 */
public final class SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory implements d_2 {
  private final a_2<GetFilesToSyncForS3Repository> repositoryProvider;

  private final a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider;

  /**
   * Providers are read in parameter order, repository first and then the signature repository;
   * swapping them would not compile since the types differ.
   */
  @Override
  public GetSignaturesFilesToSyncS3UseCase get() {
    return providesSignaturesFilesToS3UseCase(repositoryProvider.get(), signResponseLocalRepositoryProvider.get());
  }

  public SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider,
      a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.signResponseLocalRepositoryProvider = signResponseLocalRepositoryProvider;
  }

  public static SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory create(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider,
      a_2<SignResponseLocalRepository> signResponseLocalRepositoryProvider) {
    return new SyncFilesModule_ProvidesSignaturesFilesToS3UseCaseFactory(repositoryProvider, signResponseLocalRepositoryProvider);
  }

  /**
   * Static form that takes already resolved dependencies and routes them through SyncFilesModule
   * and c_2.d.
   */
  public static GetSignaturesFilesToSyncS3UseCase providesSignaturesFilesToS3UseCase(
      GetFilesToSyncForS3Repository repository,
      SignResponseLocalRepository signResponseLocalRepository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesSignaturesFilesToS3UseCase(repository, signResponseLocalRepository));
  }
}
