/*
 * Lets Dagger build TaskListUseCase by calling its constructor with a TaskLocalRepository from the
 * provider. The call cannot yield null, so no precondition check is applied.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;

import javax.inject.Provider;

public final class TaskListUseCase_Factory implements Factory<TaskListUseCase> {
  private final Provider<TaskLocalRepository> taskRepositoryProvider;

  public TaskListUseCase_Factory(Provider<TaskLocalRepository> taskRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskListUseCase get() {
    // Returns a new use case on each call, built around the repository the provider currently
    // supplies.
    return newInstance(taskRepositoryProvider.get());
  }

  public static TaskListUseCase_Factory create(
      Provider<TaskLocalRepository> taskRepositoryProvider) {
    return new TaskListUseCase_Factory(taskRepositoryProvider);
  }

  public static TaskListUseCase newInstance(TaskLocalRepository taskRepository) {
    return new TaskListUseCase(taskRepository);
  }
}
