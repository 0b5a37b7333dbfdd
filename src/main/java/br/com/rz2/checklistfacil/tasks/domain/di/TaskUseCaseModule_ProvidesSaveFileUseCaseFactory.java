/*
 * Supplies a SaveTaskFileUseCase by calling providesSaveFileUseCase on a held TaskUseCaseModule
 * instance with a TaskFileRepository from its provider. SaveTaskFileUseCase_Factory in the usecase
 * package builds the same type directly through its constructor. Which of the two Dagger uses
 * depends on the component's bindings.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase;

import javax.inject.Provider;

public final class TaskUseCaseModule_ProvidesSaveFileUseCaseFactory implements Factory<SaveTaskFileUseCase> {
  /**
   * Module object that builds each use case; it is set once in the constructor.
   */
  private final TaskUseCaseModule module;

  private final Provider<TaskFileRepository> repositoryProvider;

  public TaskUseCaseModule_ProvidesSaveFileUseCaseFactory(TaskUseCaseModule module,
      Provider<TaskFileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveTaskFileUseCase get() {
    // Resolves the file repository on every call and returns a new use case built around it.
    return providesSaveFileUseCase(module, repositoryProvider.get());
  }

  public static TaskUseCaseModule_ProvidesSaveFileUseCaseFactory create(TaskUseCaseModule module,
      Provider<TaskFileRepository> repositoryProvider) {
    return new TaskUseCaseModule_ProvidesSaveFileUseCaseFactory(module, repositoryProvider);
  }

  public static SaveTaskFileUseCase providesSaveFileUseCase(TaskUseCaseModule instance,
      TaskFileRepository repository) {
    // Guards against a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSaveFileUseCase(repository));
  }
}
