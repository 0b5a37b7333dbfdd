/*
 * Dagger factory for TaskListViewModel. get() obtains a TaskListUseCase from its provider and
 * passes it to newInstance, which calls the constructor. create wraps a provider, and newInstance
 * builds a view model from a use case already at hand.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;

import javax.inject.Provider;

public final class TaskListViewModel_Factory implements Factory<TaskListViewModel> {
  private final Provider<TaskListUseCase> taskListUseCaseProvider;

  public TaskListViewModel_Factory(Provider<TaskListUseCase> taskListUseCaseProvider) {
    this.taskListUseCaseProvider = taskListUseCaseProvider;
  }

  @Override
  public TaskListViewModel get() {
    return newInstance(taskListUseCaseProvider.get());
  }

  public static TaskListViewModel_Factory create(
      Provider<TaskListUseCase> taskListUseCaseProvider) {
    return new TaskListViewModel_Factory(taskListUseCaseProvider);
  }

  public static TaskListViewModel newInstance(TaskListUseCase taskListUseCase) {
    return new TaskListViewModel(taskListUseCase);
  }
}
