/*
 * Supplies a ValidateTaskUseCase through the providesValidateTaskUseCase method of the
 * TaskSingletonModule INSTANCE, using a TaskLocalRepository taken from its provider.
 * ValidateTaskUseCase_Factory below builds the same type by calling its constructor directly.
 * Which of the two routes Dagger uses depends on how the component binds the type.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesValidateTaskUseCaseFactory implements Factory<ValidateTaskUseCase> {
  private final Provider<TaskLocalRepository> repositoryProvider;

  public TaskSingletonModule_ProvidesValidateTaskUseCaseFactory(
      Provider<TaskLocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateTaskUseCase get() {
    // A new use case is produced on each call, built around whatever repository the provider
    // returns at that moment.
    return providesValidateTaskUseCase(repositoryProvider.get());
  }

  public static TaskSingletonModule_ProvidesValidateTaskUseCaseFactory create(
      Provider<TaskLocalRepository> repositoryProvider) {
    return new TaskSingletonModule_ProvidesValidateTaskUseCaseFactory(repositoryProvider);
  }

  public static ValidateTaskUseCase providesValidateTaskUseCase(TaskLocalRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesValidateTaskUseCase(repository));
  }
}
