/*
 * Lets Dagger build SaveTaskFileUseCase by calling its constructor with a TaskFileRepository. This
 * is the constructor route; TaskUseCaseModule_ProvidesSaveFileUseCaseFactory reaches the same type
 * through a module method.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;

import javax.inject.Provider;

public final class SaveTaskFileUseCase_Factory implements Factory<SaveTaskFileUseCase> {
  private final Provider<TaskFileRepository> repositoryProvider;

  public SaveTaskFileUseCase_Factory(Provider<TaskFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveTaskFileUseCase get() {
    // Builds a new use case on each call from a freshly resolved repository.
    return newInstance(repositoryProvider.get());
  }

  public static SaveTaskFileUseCase_Factory create(Provider<TaskFileRepository> repositoryProvider) {
    return new SaveTaskFileUseCase_Factory(repositoryProvider);
  }

  public static SaveTaskFileUseCase newInstance(TaskFileRepository repository) {
    return new SaveTaskFileUseCase(repository);
  }
}
