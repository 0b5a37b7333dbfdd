/*
 * Lets Dagger build TaskFormUseCase with its three repositories wrapped in dagger Lazy instead of
 * resolved up front. None of the providers is called while the use case is constructed. Each
 * repository is built only when the use case first calls get on its Lazy, and after that the same
 * object is returned for that use case.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;

import javax.inject.Provider;

import dagger.Lazy;

public final class TaskFormUseCase_Factory implements Factory<TaskFormUseCase> {
  /**
   * Source of the task store, wrapped lazily on each get().
   */
  private final Provider<TaskLocalRepository> taskRepositoryProvider;

  /**
   * Source of the file store, wrapped lazily on each get().
   */
  private final Provider<TaskFileRepository> fileRepositoryProvider;

  /**
   * Source of the responsible-user repository, wrapped lazily on each get().
   */
  private final Provider<TaskResponsibleRepository> responsibleRepositoryProvider;

  public TaskFormUseCase_Factory(Provider<TaskLocalRepository> taskRepositoryProvider,
      Provider<TaskFileRepository> fileRepositoryProvider,
      Provider<TaskResponsibleRepository> responsibleRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.responsibleRepositoryProvider = responsibleRepositoryProvider;
  }

  @Override
  public TaskFormUseCase get() {
    // DoubleCheck.lazy calls its provider at most once, even across threads, and caches the
    // result. Fresh wrappers are made on every call, so two TaskFormUseCase objects never share a
    // Lazy, though they may share a repository if its provider is scoped.
    return newInstance(DoubleCheck.lazy(taskRepositoryProvider), DoubleCheck.lazy(fileRepositoryProvider), DoubleCheck.lazy(responsibleRepositoryProvider));
  }

  public static TaskFormUseCase_Factory create(Provider<TaskLocalRepository> taskRepositoryProvider,
      Provider<TaskFileRepository> fileRepositoryProvider,
      Provider<TaskResponsibleRepository> responsibleRepositoryProvider) {
    return new TaskFormUseCase_Factory(taskRepositoryProvider, fileRepositoryProvider, responsibleRepositoryProvider);
  }

  public static TaskFormUseCase newInstance(Lazy<TaskLocalRepository> taskRepository,
      Lazy<TaskFileRepository> fileRepository, Lazy<TaskResponsibleRepository> responsibleRepository) {
    // Accepts any Lazy, so a caller building the use case by hand controls when each repository is
    // created.
    return new TaskFormUseCase(taskRepository, fileRepository, responsibleRepository);
  }
}
