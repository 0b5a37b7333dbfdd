/*
 * Supplies a TaskFormEventHandler built by a TaskUseCaseModule from a TaskFormUseCase. Unlike the
 * TaskSingletonModule factories, this one holds a specific module instance passed in at creation
 * and calls the provides method on that object. The module's own state, if it has any, can
 * therefore affect the handler produced.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase;
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler;

import javax.inject.Provider;

public final class TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory implements Factory<TaskFormEventHandler> {
  /**
   * Module object whose providesFormTaskEventHandler builds each handler; it is fixed for the life
   * of this factory.
   */
  private final TaskUseCaseModule module;

  private final Provider<TaskFormUseCase> taskFormUseCaseProvider;

  public TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory(TaskUseCaseModule module,
      Provider<TaskFormUseCase> taskFormUseCaseProvider) {
    this.module = module;
    this.taskFormUseCaseProvider = taskFormUseCaseProvider;
  }

  @Override
  public TaskFormEventHandler get() {
    // The use case is resolved afresh on each call; with TaskFormUseCase_Factory behind it, each
    // handler gets its own use case.
    return providesFormTaskEventHandler(module, taskFormUseCaseProvider.get());
  }

  public static TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory create(
      TaskUseCaseModule module, Provider<TaskFormUseCase> taskFormUseCaseProvider) {
    return new TaskUseCaseModule_ProvidesFormTaskEventHandlerFactory(module, taskFormUseCaseProvider);
  }

  public static TaskFormEventHandler providesFormTaskEventHandler(TaskUseCaseModule instance,
      TaskFormUseCase tfuc) {
    // The tfuc argument is passed through unchanged. A null result from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFormTaskEventHandler(tfuc));
  }
}
