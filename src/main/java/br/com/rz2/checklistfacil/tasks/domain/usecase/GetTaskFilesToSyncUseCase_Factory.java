/*
 * Lets Dagger build GetTaskFilesToSyncUseCase by calling its constructor with a TaskFileRepository
 * from the provider. No module is involved, so no null check is needed, because a constructor
 * cannot return null.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;

import javax.inject.Provider;

public final class GetTaskFilesToSyncUseCase_Factory implements Factory<GetTaskFilesToSyncUseCase> {
  private final Provider<TaskFileRepository> repositoryProvider;

  public GetTaskFilesToSyncUseCase_Factory(Provider<TaskFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTaskFilesToSyncUseCase get() {
    // Each call resolves the repository again and returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetTaskFilesToSyncUseCase_Factory create(
      Provider<TaskFileRepository> repositoryProvider) {
    return new GetTaskFilesToSyncUseCase_Factory(repositoryProvider);
  }

  public static GetTaskFilesToSyncUseCase newInstance(TaskFileRepository repository) {
    return new GetTaskFilesToSyncUseCase(repository);
  }
}
