/*
 * Supplies ActionFileToSyncS3UseCase from two dependencies, a GetFilesToSyncForS3Repository and an
 * ActionFileLocalRepository. get() resolves both providers at call time, in that order, and passes
 * them to the module's provide method; the static helper applies Dagger's null check to what it
 * returns. The repository type is also what
 * SyncFilesModule_ProvideGetFilesToSyncForS3UseCaseFactory takes; the action-file repository is
 * the part that differs.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.di;

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository;
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase.ActionFileToSyncS3UseCase;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the use case that lists the action files waiting for S3.
 */
public final class SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory implements Factory<ActionFileToSyncS3UseCase> {
  private final Provider<GetFilesToSyncForS3Repository> repositoryProvider;

  /**
   * Resolved on each get(); if its provider is unscoped, each use case gets its own repository.
   */
  private final Provider<ActionFileLocalRepository> actionFileRepositoryProvider;

  public SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory(Provider<GetFilesToSyncForS3Repository> repositoryProvider, Provider<ActionFileLocalRepository> actionFileRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.actionFileRepositoryProvider = actionFileRepositoryProvider;
  }

  @Override
  public ActionFileToSyncS3UseCase get() {
    return providesActionFileToSyncS3UseCase(repositoryProvider.get(), actionFileRepositoryProvider.get());
  }

  public static SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory create(Provider<GetFilesToSyncForS3Repository> repositoryProvider, Provider<ActionFileLocalRepository> actionFileRepositoryProvider) {
    return new SyncFilesModule_ProvidesActionFileToSyncS3UseCaseFactory(repositoryProvider, actionFileRepositoryProvider);
  }

  public static ActionFileToSyncS3UseCase providesActionFileToSyncS3UseCase(GetFilesToSyncForS3Repository repository, ActionFileLocalRepository actionFileRepository) {
    return Preconditions.checkNotNullFromProvides(SyncFilesModule.INSTANCE.providesActionFileToSyncS3UseCase(repository, actionFileRepository));
  }
}
