/*
 * Supplies UploadFilesToS3UseCaseImpl instances to Dagger, built from a
 * GetS3SelfSignedLinkRepository. get resolves the stored provider and forwards the repository to
 * newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;

import javax.inject.Provider;

public final class UploadFilesToS3UseCaseImpl_Factory implements Factory<UploadFilesToS3UseCaseImpl> {
  private final Provider<GetS3SelfSignedLinkRepository> repositoryProvider;

  public UploadFilesToS3UseCaseImpl_Factory(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    // Only the provider is kept here, so the repository is not requested until get runs, and it is
    // requested again on every later call.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadFilesToS3UseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static UploadFilesToS3UseCaseImpl_Factory create(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new UploadFilesToS3UseCaseImpl_Factory(repositoryProvider);
  }

  public static UploadFilesToS3UseCaseImpl newInstance(GetS3SelfSignedLinkRepository repository) {
    return new UploadFilesToS3UseCaseImpl(repository);
  }
}
