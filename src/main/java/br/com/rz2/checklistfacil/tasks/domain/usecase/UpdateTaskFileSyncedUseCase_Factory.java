/*
 * Lets Dagger build UpdateTaskFileSyncedUseCase directly from a TaskFileRepository. It uses the
 * same repository type as GetTaskFilesToSyncUseCase_Factory, so both use cases work on the same
 * store whenever that provider is scoped.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;

import javax.inject.Provider;

public final class UpdateTaskFileSyncedUseCase_Factory implements Factory<UpdateTaskFileSyncedUseCase> {
  private final Provider<TaskFileRepository> repositoryProvider;

  public UpdateTaskFileSyncedUseCase_Factory(Provider<TaskFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTaskFileSyncedUseCase get() {
    // Resolves the repository again on every call; no instance is kept.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTaskFileSyncedUseCase_Factory create(
      Provider<TaskFileRepository> repositoryProvider) {
    return new UpdateTaskFileSyncedUseCase_Factory(repositoryProvider);
  }

  public static UpdateTaskFileSyncedUseCase newInstance(TaskFileRepository repository) {
    return new UpdateTaskFileSyncedUseCase(repository);
  }
}
