/*
 * Supplies ActionFileToSyncS3UseCase instances to Dagger by pairing a
 * GetFilesToSyncForS3Repository with an ActionFileLocalRepository. The factory keeps both
 * providers. get pulls one value from each and hands them to newInstance, which calls the
 * constructor. newInstance also serves callers that already hold both repositories.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;

import javax.inject.Provider;

public final class ActionFileToSyncS3UseCase_Factory implements Factory<ActionFileToSyncS3UseCase> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  private final Provider<ActionFileLocalRepository> actionFileRepositoryProvider;

  public ActionFileToSyncS3UseCase_Factory(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<ActionFileLocalRepository> actionFileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.actionFileRepositoryProvider = actionFileRepositoryProvider;
  }

  @Override
  public ActionFileToSyncS3UseCase get() {
    // Every call asks both providers again and builds a new use case, so whether the repositories
    // are shared depends on how their providers are bound.
    return newInstance(repositoryProvider.get(), actionFileRepositoryProvider.get());
  }

  public static ActionFileToSyncS3UseCase_Factory create(
      Provider<GetFilesToSyncForS3Repository> repositoryProvider,
      Provider<ActionFileLocalRepository> actionFileRepositoryProvider) {
    return new ActionFileToSyncS3UseCase_Factory(repositoryProvider, actionFileRepositoryProvider);
  }

  public static ActionFileToSyncS3UseCase newInstance(
      GetFilesToSyncForS3Repository repository,
      ActionFileLocalRepository actionFileRepository) {
    return new ActionFileToSyncS3UseCase(repository, actionFileRepository);
  }
}
