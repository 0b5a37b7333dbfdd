/*
 * Builds TaskFileLocalDataSourceImpl objects for dependency injection by pulling a TaskFileDao
 * from the stored provider on each get() call.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;

import javax.inject.Provider;

public final class TaskFileLocalDataSourceImpl_Factory implements Factory<TaskFileLocalDataSourceImpl> {
  private final Provider<TaskFileDao> daoProvider;

  public TaskFileLocalDataSourceImpl_Factory(Provider<TaskFileDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskFileLocalDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static TaskFileLocalDataSourceImpl_Factory create(Provider<TaskFileDao> daoProvider) {
    return new TaskFileLocalDataSourceImpl_Factory(daoProvider);
  }

  /**
   * Constructs the data source straight from a DAO. get() goes through here, so both paths build
   * it the same way.
   */
  public static TaskFileLocalDataSourceImpl newInstance(TaskFileDao dao) {
    return new TaskFileLocalDataSourceImpl(dao);
  }
}
