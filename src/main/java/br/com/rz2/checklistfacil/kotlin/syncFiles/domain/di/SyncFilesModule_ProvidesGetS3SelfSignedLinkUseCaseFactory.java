/*
 * Supplies GetS3SelfSignedLinkUseCase to the Dagger graph. get() resolves a
 * GetS3SelfSignedLinkRepository from its provider, passes it to SyncFilesModule and returns the
 * module's result after a non-null check. Because only the provider is stored, each get() call
 * resolves the repository and asks the module again.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.GetS3SelfSignedLinkUseCase;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory implements Factory<GetS3SelfSignedLinkUseCase> {
  /**
   * The only dependency; it is resolved on each get() call, never in the constructor.
   */
  private final Provider<GetS3SelfSignedLinkRepository> repositoryProvider;

  @Override
  public GetS3SelfSignedLinkUseCase get() {
    return providesGetS3SelfSignedLinkUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alternative to the constructor, taking the same provider and storing it unresolved.
   */
  public static SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory create(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new SyncFilesModule_ProvidesGetS3SelfSignedLinkUseCaseFactory(repositoryProvider);
  }

  /**
   * Delegates to SyncFilesModule and returns the module's result through Preconditions.checkNotNullFromProvides, with no caching in
   * this class.
   */
  public static GetS3SelfSignedLinkUseCase providesGetS3SelfSignedLinkUseCase(
      GetS3SelfSignedLinkRepository repository) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesGetS3SelfSignedLinkUseCase(repository));
  }
}
