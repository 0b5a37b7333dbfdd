/*
 * Supplies TaskLocalRepositoryImpl: get() resolves a TaskDataSource and passes it to newInstance,
 * which calls the constructor directly. No instance is stored, so each get() call builds a
 * separate repository.
 */
package br.com.rz2.checklistfacil.tasks.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource;

import javax.inject.Provider;

public final class TaskLocalRepositoryImpl_Factory implements Factory<TaskLocalRepositoryImpl> {
  private final Provider<TaskDataSource> dataSourceProvider;

  public TaskLocalRepositoryImpl_Factory(Provider<TaskDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TaskLocalRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static TaskLocalRepositoryImpl_Factory create(
      Provider<TaskDataSource> dataSourceProvider) {
    // Only stores the provider; no data source is resolved until get() is called.
    return new TaskLocalRepositoryImpl_Factory(dataSourceProvider);
  }

  public static TaskLocalRepositoryImpl newInstance(TaskDataSource dataSource) {
    return new TaskLocalRepositoryImpl(dataSource);
  }
}
