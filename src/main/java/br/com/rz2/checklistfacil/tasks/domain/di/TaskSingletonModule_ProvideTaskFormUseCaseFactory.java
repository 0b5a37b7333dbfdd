/*
 * Supplies TaskFormUseCase through TaskSingletonModule.INSTANCE.provideTaskFormUseCase, which
 * receives three repositories wrapped as dagger.Lazy rather than resolved objects. Unlike the
 * other factories in this package, get() calls no provider directly: each DoubleCheck.lazy wrapper
 * defers creating its repository until the use case first calls get() on it, then caches that
 * object. The returned use case is null-checked before it leaves the factory.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase;

import javax.inject.Provider;

import dagger.Lazy;

public final class TaskSingletonModule_ProvideTaskFormUseCaseFactory implements Factory<TaskFormUseCase> {
  private final Provider<TaskLocalRepository> taskRepositoryProvider;

  private final Provider<TaskFileRepository> fileRepositoryProvider;

  private final Provider<TaskResponsibleRepository> responsibleRepositoryProvider;

  public TaskSingletonModule_ProvideTaskFormUseCaseFactory(
      Provider<TaskLocalRepository> taskRepositoryProvider,
      Provider<TaskFileRepository> fileRepositoryProvider,
      Provider<TaskResponsibleRepository> responsibleRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.responsibleRepositoryProvider = responsibleRepositoryProvider;
  }

  @Override
  public TaskFormUseCase get() {
    // New Lazy wrappers are made on each get() call, so the caching holds only within one use
    // case; two use cases from two calls each trigger their own provider calls.
    return provideTaskFormUseCase(DoubleCheck.lazy(taskRepositoryProvider), DoubleCheck.lazy(fileRepositoryProvider), DoubleCheck.lazy(responsibleRepositoryProvider));
  }

  public static TaskSingletonModule_ProvideTaskFormUseCaseFactory create(
      Provider<TaskLocalRepository> taskRepositoryProvider,
      Provider<TaskFileRepository> fileRepositoryProvider,
      Provider<TaskResponsibleRepository> responsibleRepositoryProvider) {
    return new TaskSingletonModule_ProvideTaskFormUseCaseFactory(taskRepositoryProvider, fileRepositoryProvider, responsibleRepositoryProvider);
  }

  /**
   * Takes Lazy values so callers can pass deferred dependencies; if the module returns null,
   * checkNotNullFromProvides throws.
   */
  public static TaskFormUseCase provideTaskFormUseCase(
      Lazy<TaskLocalRepository> taskRepository, Lazy<TaskFileRepository> fileRepository,
      Lazy<TaskResponsibleRepository> responsibleRepository) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.provideTaskFormUseCase(taskRepository, fileRepository, responsibleRepository));
  }
}
