/*
 * Lets Dagger build ListTaskFileUseCase by calling its constructor with a TaskFileRepository taken
 * from the provider, so no module or null check is involved.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;

import javax.inject.Provider;

public final class ListTaskFileUseCase_Factory implements Factory<ListTaskFileUseCase> {
  private final Provider<TaskFileRepository> repositoryProvider;

  public ListTaskFileUseCase_Factory(Provider<TaskFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListTaskFileUseCase get() {
    // Every call produces a separate use case; sharing one instance would need scoping outside
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ListTaskFileUseCase_Factory create(Provider<TaskFileRepository> repositoryProvider) {
    return new ListTaskFileUseCase_Factory(repositoryProvider);
  }

  public static ListTaskFileUseCase newInstance(TaskFileRepository repository) {
    return new ListTaskFileUseCase(repository);
  }
}
