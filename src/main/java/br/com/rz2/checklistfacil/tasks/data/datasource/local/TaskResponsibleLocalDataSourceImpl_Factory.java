/*
 * Builds TaskResponsibleLocalDataSourceImpl objects for dependency injection from a provider of
 * TaskResponsibleDao.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;

import javax.inject.Provider;

public final class TaskResponsibleLocalDataSourceImpl_Factory implements Factory<TaskResponsibleLocalDataSourceImpl> {
  private final Provider<TaskResponsibleDao> daoProvider;

  public TaskResponsibleLocalDataSourceImpl_Factory(Provider<TaskResponsibleDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public TaskResponsibleLocalDataSourceImpl get() {
    // The provider is queried on every call, and each call returns a new data source object.
    // Whether the DAO itself is shared depends on how that provider is bound.
    return newInstance(daoProvider.get());
  }

  public static TaskResponsibleLocalDataSourceImpl_Factory create(
      Provider<TaskResponsibleDao> daoProvider) {
    return new TaskResponsibleLocalDataSourceImpl_Factory(daoProvider);
  }

  public static TaskResponsibleLocalDataSourceImpl newInstance(TaskResponsibleDao dao) {
    return new TaskResponsibleLocalDataSourceImpl(dao);
  }
}
