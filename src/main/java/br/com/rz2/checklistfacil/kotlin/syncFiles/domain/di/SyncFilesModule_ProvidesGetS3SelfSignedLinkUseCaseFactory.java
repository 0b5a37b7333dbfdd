package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import Dh.c_2;
import Dh.d_2;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase;

import fj.a_2;

/**
 * Factory for GetS3SelfSignedLinkUseCase; its only input is the repository provider, resolved on
 * each get() rather than once at construction.
 */
public final class SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory implements d_2 {
  private final a_2<GetS3SelfSignedLinkRepository> repositoryProvider;

  @Override
  public GetS3SelfSignedLinkUseCase get() {
    return providesGetS3SelfSignedLinkUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory(
      a_2<GetS3SelfSignedLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory create(
      a_2<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates to SyncFilesModule and returns the module's result through c_2.d, with no caching in
   * this class.
   */
  public static GetS3SelfSignedLinkUseCase providesGetS3SelfSignedLinkUseCase(
      GetS3SelfSignedLinkRepository repository) {
    return c_2.d(SyncFilesModule.INSTANCE.providesGetS3SelfSignedLinkUseCase(repository));
  }
}
