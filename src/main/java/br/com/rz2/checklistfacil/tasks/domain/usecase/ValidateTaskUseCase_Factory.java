/*
 * Lets Dagger build ValidateTaskUseCase by calling its constructor with a TaskLocalRepository.
 * This is the constructor route, while TaskSingletonModule_ProvidesValidateTaskUseCaseFactory goes
 * through a module method and adds a null check.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;

import javax.inject.Provider;

public final class ValidateTaskUseCase_Factory implements Factory<ValidateTaskUseCase> {
  private final Provider<TaskLocalRepository> repositoryProvider;

  public ValidateTaskUseCase_Factory(Provider<TaskLocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateTaskUseCase get() {
    // Each call resolves the repository and returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateTaskUseCase_Factory create(
      Provider<TaskLocalRepository> repositoryProvider) {
    return new ValidateTaskUseCase_Factory(repositoryProvider);
  }

  public static ValidateTaskUseCase newInstance(TaskLocalRepository repository) {
    return new ValidateTaskUseCase(repository);
  }
}
