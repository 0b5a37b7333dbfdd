/*
 * Supplies TaskListUseCase from a single TaskLocalRepository, which get() resolves and passes to
 * TaskSingletonModule.INSTANCE.providesTaskListUseCase. No use case is cached here, and a null
 * from the module becomes a NullPointerException.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskListUseCaseFactory implements Factory<TaskListUseCase> {
  private final Provider<TaskLocalRepository> taskRepositoryProvider;

  public TaskSingletonModule_ProvidesTaskListUseCaseFactory(
      Provider<TaskLocalRepository> taskRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskListUseCase get() {
    // The repository is fetched eagerly on every call, so any error while creating it appears when
    // the use case is requested, not when it is used.
    return providesTaskListUseCase(taskRepositoryProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskListUseCaseFactory create(
      Provider<TaskLocalRepository> taskRepositoryProvider) {
    return new TaskSingletonModule_ProvidesTaskListUseCaseFactory(taskRepositoryProvider);
  }

  public static TaskListUseCase providesTaskListUseCase(TaskLocalRepository taskRepository) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskListUseCase(taskRepository));
  }
}
