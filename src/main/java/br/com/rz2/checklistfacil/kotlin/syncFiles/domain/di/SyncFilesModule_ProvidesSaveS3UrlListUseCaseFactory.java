/*
 * Supplies SaveS3UrlListUseCase by resolving a GetFilesToSyncForS3Repository and passing it to
 * SyncFilesModule. The factory stores only the provider, so each get() call resolves the
 * repository and has the module build the use case anew, with a non-null check on the result.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.SaveS3UrlListUseCase;

import javax.inject.Provider;

public final class SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory implements Factory<SaveS3UrlListUseCase> {
  /**
   * Resolved at get() time, never in the constructor, so creating the factory creates no
   * repository.
   */
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  @Override
  public SaveS3UrlListUseCase get() {
    return providesSaveS3UrlListUseCase(repositoryProvider.get());
  }

  public SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor; both only store the provider.
   */
  public static SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider) {
    return new SyncFilesModule_ProvidesSaveS3UrlListUseCaseFactory(repositoryProvider);
  }

  /**
   * The module builds the use case; Preconditions.checkNotNullFromProvides wraps the result before it is returned.
   */
  public static SaveS3UrlListUseCase providesSaveS3UrlListUseCase(
      GetFilesToSyncForS3Repository repository) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesSaveS3UrlListUseCase(repository));
  }
}
