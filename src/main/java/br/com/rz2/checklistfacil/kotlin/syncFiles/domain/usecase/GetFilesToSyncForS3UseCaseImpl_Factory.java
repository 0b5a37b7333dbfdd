/*
 * Supplies GetFilesToSyncForS3UseCaseImpl instances to Dagger from two dependencies, a
 * GetFilesToSyncForS3Repository and an ItemResponseFileLocalRepository. The constructor only
 * stores the providers. They are resolved inside get, and the results are passed to newInstance,
 * which invokes the constructor.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;

import javax.inject.Provider;

public final class GetFilesToSyncForS3UseCaseImpl_Factory implements Factory<GetFilesToSyncForS3UseCaseImpl> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  /**
   * This provider is not resolved in the constructor, so building the factory does not request the
   * item-response repository.
   */
  private final Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider;

  public GetFilesToSyncForS3UseCaseImpl_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemResponseFileRepositoryProvider = itemResponseFileRepositoryProvider;
  }

  @Override
  public GetFilesToSyncForS3UseCaseImpl get() {
    // Java evaluates arguments left to right, so on each call repositoryProvider is consulted
    // before itemResponseFileRepositoryProvider.
    return newInstance(repositoryProvider.get(), itemResponseFileRepositoryProvider.get());
  }

  public static GetFilesToSyncForS3UseCaseImpl_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<ItemResponseFileLocalRepository> itemResponseFileRepositoryProvider) {
    return new GetFilesToSyncForS3UseCaseImpl_Factory(repositoryProvider, itemResponseFileRepositoryProvider);
  }

  public static GetFilesToSyncForS3UseCaseImpl newInstance(
      GetFilesToSyncForS3Repository repository,
      ItemResponseFileLocalRepository itemResponseFileRepository) {
    return new GetFilesToSyncForS3UseCaseImpl(repository, itemResponseFileRepository);
  }
}
