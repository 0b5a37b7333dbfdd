/*
 * Supplies GetS3SelfSignedLinkUseCaseImpl instances to Dagger, built from a single
 * GetS3SelfSignedLinkRepository. get resolves the provider and forwards the repository to
 * newInstance, which calls the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository;

import javax.inject.Provider;

public final class GetS3SelfSignedLinkUseCaseImpl_Factory implements Factory<GetS3SelfSignedLinkUseCaseImpl> {
  private final Provider<GetS3SelfSignedLinkRepository> repositoryProvider;

  public GetS3SelfSignedLinkUseCaseImpl_Factory(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetS3SelfSignedLinkUseCaseImpl get() {
    // A new use case is created on every call; the repository is reused only if its provider
    // returns the same object.
    return newInstance(repositoryProvider.get());
  }

  public static GetS3SelfSignedLinkUseCaseImpl_Factory create(
      Provider<GetS3SelfSignedLinkRepository> repositoryProvider) {
    return new GetS3SelfSignedLinkUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetS3SelfSignedLinkUseCaseImpl newInstance(
      GetS3SelfSignedLinkRepository repository) {
    return new GetS3SelfSignedLinkUseCaseImpl(repository);
  }
}
