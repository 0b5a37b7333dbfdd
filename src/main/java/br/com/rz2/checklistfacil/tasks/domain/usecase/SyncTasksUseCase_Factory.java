/*
 * Lets Dagger build SyncTasksUseCase from a TaskLocalRepository and a TaskSyncRepository. get()
 * resolves both providers and passes them to the constructor in that order. The use case receives
 * both repositories together at creation.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;

import javax.inject.Provider;

public final class SyncTasksUseCase_Factory implements Factory<SyncTasksUseCase> {
  /**
   * Supplies the local task store.
   */
  private final Provider<TaskLocalRepository> repositoryProvider;

  /**
   * Supplies the sync repository from the remote package.
   */
  private final Provider<TaskSyncRepository> remoteRepositoryProvider;

  public SyncTasksUseCase_Factory(Provider<TaskLocalRepository> repositoryProvider,
      Provider<TaskSyncRepository> remoteRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public SyncTasksUseCase get() {
    // The local repository is resolved before the remote one. A failure in the first provider
    // means the second is never asked.
    return newInstance(repositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static SyncTasksUseCase_Factory create(Provider<TaskLocalRepository> repositoryProvider,
      Provider<TaskSyncRepository> remoteRepositoryProvider) {
    return new SyncTasksUseCase_Factory(repositoryProvider, remoteRepositoryProvider);
  }

  public static SyncTasksUseCase newInstance(TaskLocalRepository repository,
      TaskSyncRepository remoteRepository) {
    return new SyncTasksUseCase(repository, remoteRepository);
  }
}
