/*
 * Supplies GetTaskFilesToSyncUseCase: get() resolves a TaskFileRepository and passes it to
 * TaskSingletonModule.INSTANCE.providesGetTaskFilesToSync, whose result must be non-null or a
 * NullPointerException is thrown. The repository is resolved eagerly on each get(), so any failure
 * while building it surfaces here rather than when the use case runs.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory implements Factory<GetTaskFilesToSyncUseCase> {
  private final Provider<TaskFileRepository> repositoryProvider;

  public TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory(
      Provider<TaskFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTaskFilesToSyncUseCase get() {
    return providesGetTaskFilesToSync(repositoryProvider.get());
  }

  /**
   * Static creator; it only stores the provider and resolves nothing.
   */
  public static TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory create(
      Provider<TaskFileRepository> repositoryProvider) {
    return new TaskSingletonModule_ProvidesGetTaskFilesToSyncFactory(repositoryProvider);
  }

  public static GetTaskFilesToSyncUseCase providesGetTaskFilesToSync(TaskFileRepository repository) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesGetTaskFilesToSync(repository));
  }
}
