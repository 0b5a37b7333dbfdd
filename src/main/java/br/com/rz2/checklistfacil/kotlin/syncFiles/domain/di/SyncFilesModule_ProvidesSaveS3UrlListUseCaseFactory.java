package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase;

import fj.a_2;

/**
 * Factory for SaveS3UrlListUseCase, built from GetFilesToSyncForS3Repository; the repository is
 * fetched anew from its provider on every get().
 */
public final class SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory implements d_2 {
  private final a_2<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public SaveS3UrlListUseCase get() {
    return providesSaveS3UrlListUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory create(
      a_2<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory(repositoryProvider);
  }

  /**
   * The module builds the use case; c_2.d wraps the result before it is returned.
   */
  public static SaveS3UrlListUseCase providesSaveS3UrlListUseCase(
      GetFilesToSyncForS3Repository repository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesSaveS3UrlListUseCase(repository));
  }
}
