/*
 * Supplies TaskDataSource by resolving a TaskDao and handing it to
 * TaskSingletonModule.INSTANCE.providesTaskDataSource. Each get() repeats both steps, and the
 * static helper rejects a null result, so a missing data source fails at injection time.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskDataSourceFactory implements Factory<TaskDataSource> {
  private final Provider<TaskDao> daoProvider;

  public TaskSingletonModule_ProvidesTaskDataSourceFactory(Provider<TaskDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskDataSource get() {
    return providesTaskDataSource(daoProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskDataSourceFactory create(
      Provider<TaskDao> daoProvider) {
    return new TaskSingletonModule_ProvidesTaskDataSourceFactory(daoProvider);
  }

  /**
   * Callable without a Provider when a TaskDao is already at hand; the null check still applies.
   */
  public static TaskDataSource providesTaskDataSource(TaskDao dao) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskDataSource(dao));
  }
}
