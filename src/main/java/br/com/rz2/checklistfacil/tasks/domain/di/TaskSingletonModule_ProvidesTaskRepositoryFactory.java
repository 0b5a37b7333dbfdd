/*
 * Supplies TaskLocalRepository: get() resolves a TaskDataSource and hands it to
 * TaskSingletonModule.INSTANCE.providesTaskRepository, returning the repository through its
 * interface type. Each call repeats the resolution, and the module's result must be non-null.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskRepositoryFactory implements Factory<TaskLocalRepository> {
  private final Provider<TaskDataSource> dataSourceProvider;

  public TaskSingletonModule_ProvidesTaskRepositoryFactory(
      Provider<TaskDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TaskLocalRepository get() {
    return providesTaskRepository(dataSourceProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskRepositoryFactory create(
      Provider<TaskDataSource> dataSourceProvider) {
    return new TaskSingletonModule_ProvidesTaskRepositoryFactory(dataSourceProvider);
  }

  /**
   * checkNotNullFromProvides passes a non-null repository through unchanged and throws
   * NullPointerException on null.
   */
  public static TaskLocalRepository providesTaskRepository(TaskDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskRepository(dataSource));
  }
}
