/*
 * Builds TaskFileLocalRepositoryImpl for Dagger by resolving a TaskFileLocalDataSource from its
 * provider inside get() and passing it to newInstance. Nothing is cached in this class, so every
 * get() yields a new repository.
 */
package br.com.rz2.checklistfacil.tasks.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource;

import javax.inject.Provider;

public final class TaskFileLocalRepositoryImpl_Factory implements Factory<TaskFileLocalRepositoryImpl> {
  private final Provider<TaskFileLocalDataSource> dataSourceProvider;

  public TaskFileLocalRepositoryImpl_Factory(
      Provider<TaskFileLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TaskFileLocalRepositoryImpl get() {
    // dataSourceProvider.get() runs on every call, so whether repositories share one data source
    // depends on that provider's own scoping, not on this class.
    return newInstance(dataSourceProvider.get());
  }

  public static TaskFileLocalRepositoryImpl_Factory create(
      Provider<TaskFileLocalDataSource> dataSourceProvider) {
    return new TaskFileLocalRepositoryImpl_Factory(dataSourceProvider);
  }

  public static TaskFileLocalRepositoryImpl newInstance(TaskFileLocalDataSource dataSource) {
    return new TaskFileLocalRepositoryImpl(dataSource);
  }
}
