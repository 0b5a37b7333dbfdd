/*
 * Supplies SyncTasksUseCase from two repositories, a local TaskLocalRepository and a remote
 * TaskSyncRepository, passed in that order to TaskSingletonModule.INSTANCE.providesGetTaskToSync.
 * get() resolves both providers on every call, so each use case gets whatever those providers
 * return at that moment. The module's result is null-checked before it is returned.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesGetTaskToSyncFactory implements Factory<SyncTasksUseCase> {
  private final Provider<TaskLocalRepository> repositoryProvider;

  private final Provider<TaskSyncRepository> remoteRepositoryProvider;

  public TaskSingletonModule_ProvidesGetTaskToSyncFactory(
      Provider<TaskLocalRepository> repositoryProvider,
      Provider<TaskSyncRepository> remoteRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public SyncTasksUseCase get() {
    // The local repository is resolved before the remote one; an exception from the local provider
    // means the remote provider is never called.
    return providesGetTaskToSync(repositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static TaskSingletonModule_ProvidesGetTaskToSyncFactory create(
      Provider<TaskLocalRepository> repositoryProvider,
      Provider<TaskSyncRepository> remoteRepositoryProvider) {
    return new TaskSingletonModule_ProvidesGetTaskToSyncFactory(repositoryProvider, remoteRepositoryProvider);
  }

  public static SyncTasksUseCase providesGetTaskToSync(TaskLocalRepository repository,
      TaskSyncRepository remoteRepository) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesGetTaskToSync(repository, remoteRepository));
  }
}
