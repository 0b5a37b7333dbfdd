/*
 * Lets Dagger build ListTaskResponsibleUsersUseCase directly from a TaskResponsibleRepository. In
 * this document that repository comes from
 * TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory, which combines the remote and
 * local data sources.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;

import javax.inject.Provider;

public final class ListTaskResponsibleUsersUseCase_Factory implements Factory<ListTaskResponsibleUsersUseCase> {
  private final Provider<TaskResponsibleRepository> repositoryProvider;

  public ListTaskResponsibleUsersUseCase_Factory(
      Provider<TaskResponsibleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListTaskResponsibleUsersUseCase get() {
    // The repository is resolved per call, so any cost of building it recurs unless its provider
    // is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ListTaskResponsibleUsersUseCase_Factory create(
      Provider<TaskResponsibleRepository> repositoryProvider) {
    return new ListTaskResponsibleUsersUseCase_Factory(repositoryProvider);
  }

  public static ListTaskResponsibleUsersUseCase newInstance(TaskResponsibleRepository repository) {
    return new ListTaskResponsibleUsersUseCase(repository);
  }
}
