package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import Dh.d_2;

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;

import fj.a_2;

/**
 * Builds a TaskViewModel from two providers, reading both again on every get.
 */
public final class TaskViewModel_Factory implements d_2 {
  private final a_2<TaskFormEventHandler> eventHandlerProvider;

  private final a_2<TaskListUseCase> taskListUseCaseProvider;

  public TaskViewModel_Factory(a_2<TaskFormEventHandler> eventHandlerProvider,
      a_2<TaskListUseCase> taskListUseCaseProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.taskListUseCaseProvider = taskListUseCaseProvider;
  }

  @Override
  public TaskViewModel get() {
    // The event handler is fetched before the use case, matching the constructor's parameter
    // order.
    return newInstance(eventHandlerProvider.get(), taskListUseCaseProvider.get());
  }

  public static TaskViewModel_Factory create(
      a_2<TaskFormEventHandler> eventHandlerProvider,
      a_2<TaskListUseCase> taskListUseCaseProvider) {
    return new TaskViewModel_Factory(eventHandlerProvider, taskListUseCaseProvider);
  }

  /**
   * Static entry point that bypasses providers; the argument order must match the TaskViewModel
   * constructor.
   */
  public static TaskViewModel newInstance(TaskFormEventHandler eventHandler,
      TaskListUseCase taskListUseCase) {
    return new TaskViewModel(eventHandler, taskListUseCase);
  }
}
