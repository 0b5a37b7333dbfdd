/*
 * Supplies TaskFileLocalDataSource: get() resolves a TaskFileDao from its provider and passes it
 * to TaskSingletonModule.INSTANCE.providesTaskFileDataSource. The module's return value goes
 * through checkNotNullFromProvides, so a null there throws rather than being injected.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskFileDataSourceFactory implements Factory<TaskFileLocalDataSource> {
  private final Provider<TaskFileDao> daoProvider;

  public TaskSingletonModule_ProvidesTaskFileDataSourceFactory(Provider<TaskFileDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskFileLocalDataSource get() {
    // The DAO is requested from its provider on each call, so this factory adds no caching of its
    // own.
    return providesTaskFileDataSource(daoProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskFileDataSourceFactory create(
      Provider<TaskFileDao> daoProvider) {
    return new TaskSingletonModule_ProvidesTaskFileDataSourceFactory(daoProvider);
  }

  public static TaskFileLocalDataSource providesTaskFileDataSource(TaskFileDao dao) {
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskFileDataSource(dao));
  }
}
