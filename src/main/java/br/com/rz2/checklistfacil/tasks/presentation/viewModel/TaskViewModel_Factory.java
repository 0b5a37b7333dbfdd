/*
 * Dagger factory for TaskViewModel, which needs a TaskFormEventHandler and a TaskListUseCase. On
 * every call, get() pulls one of each from its providers and passes them to newInstance in
 * constructor order. create wraps the two providers, and newInstance builds a view model from
 * dependencies already at hand, so swapping the argument order would break both paths.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;

import javax.inject.Provider;

public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  private final Provider<TaskFormEventHandler> eventHandlerProvider;

  private final Provider<TaskListUseCase> taskListUseCaseProvider;

  public TaskViewModel_Factory(Provider<TaskFormEventHandler> eventHandlerProvider,
      Provider<TaskListUseCase> taskListUseCaseProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.taskListUseCaseProvider = taskListUseCaseProvider;
  }

  @Override
  public TaskViewModel get() {
    return newInstance(eventHandlerProvider.get(), taskListUseCaseProvider.get());
  }

  public static TaskViewModel_Factory create(
      Provider<TaskFormEventHandler> eventHandlerProvider,
      Provider<TaskListUseCase> taskListUseCaseProvider) {
    return new TaskViewModel_Factory(eventHandlerProvider, taskListUseCaseProvider);
  }

  public static TaskViewModel newInstance(TaskFormEventHandler eventHandler,
      TaskListUseCase taskListUseCase) {
    return new TaskViewModel(eventHandler, taskListUseCase);
  }
}
