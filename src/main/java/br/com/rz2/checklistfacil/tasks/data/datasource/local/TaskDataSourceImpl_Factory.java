/*
 * Supplies TaskDataSourceImpl instances for dependency injection. get() asks the stored TaskDao
 * provider for a DAO on each call and wraps it in a new data source, so nothing is cached here.
 * newInstance skips the provider when a DAO is already in hand.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;

import javax.inject.Provider;

public final class TaskDataSourceImpl_Factory implements Factory<TaskDataSourceImpl> {
  private final Provider<TaskDao> daoProvider;

  public TaskDataSourceImpl_Factory(Provider<TaskDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static TaskDataSourceImpl_Factory create(Provider<TaskDao> daoProvider) {
    return new TaskDataSourceImpl_Factory(daoProvider);
  }

  public static TaskDataSourceImpl newInstance(TaskDao dao) {
    return new TaskDataSourceImpl(dao);
  }
}
