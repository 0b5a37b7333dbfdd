package br.com.rz2.checklistfacil.tasks.presentation.viewModel;

import Dh.d_2;

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase;

import fj.a_2;

/**
 * Builds a TaskListViewModel, pulling its use case from the provider each time get is called.
 */
public final class TaskListViewModel_Factory implements d_2 {
  private final a_2<TaskListUseCase> taskListUseCaseProvider;

  public TaskListViewModel_Factory(a_2<TaskListUseCase> taskListUseCaseProvider) {
    this.taskListUseCaseProvider = taskListUseCaseProvider;
  }

  @Override
  public TaskListViewModel get() {
    // Each call asks the provider again and returns a new view model instance.
    return newInstance(taskListUseCaseProvider.get());
  }

  public static TaskListViewModel_Factory create(
      a_2<TaskListUseCase> taskListUseCaseProvider) {
    return new TaskListViewModel_Factory(taskListUseCaseProvider);
  }

  /**
   * Static entry point that bypasses providers; the argument order must match the
   * TaskListViewModel constructor.
   */
  public static TaskListViewModel newInstance(TaskListUseCase taskListUseCase) {
    return new TaskListViewModel(taskListUseCase);
  }
}
