/*
 * Supplies TaskFileRepository by passing a TaskFileLocalDataSource from its provider to
 * TaskSingletonModule.INSTANCE.providesTaskFileRepository. The result is exposed only as the
 * TaskFileRepository interface and is null-checked before return; each get() call resolves the
 * data source and calls the module afresh.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskFileRepositoryFactory implements Factory<TaskFileRepository> {
  private final Provider<TaskFileLocalDataSource> dataSourceProvider;

  public TaskSingletonModule_ProvidesTaskFileRepositoryFactory(
      Provider<TaskFileLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TaskFileRepository get() {
    return providesTaskFileRepository(dataSourceProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskFileRepositoryFactory create(
      Provider<TaskFileLocalDataSource> dataSourceProvider) {
    return new TaskSingletonModule_ProvidesTaskFileRepositoryFactory(dataSourceProvider);
  }

  /**
   * Static so the module method can be reached with a data source already resolved; a null return
   * throws NullPointerException.
   */
  public static TaskFileRepository providesTaskFileRepository(
      TaskFileLocalDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskFileRepository(dataSource));
  }
}
