/*
 * Supplies TaskResponsibleRemoteDataSourceImpl objects as a Dagger Factory: get() takes a
 * TaskResponsibleApi from the stored provider and hands it to newInstance, which calls the
 * constructor. The factory keeps no built object, so each get() call asks the provider again and
 * returns a new data source.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;

import javax.inject.Provider;

public final class TaskResponsibleRemoteDataSourceImpl_Factory implements Factory<TaskResponsibleRemoteDataSourceImpl> {
  private final Provider<TaskResponsibleApi> apiProvider;

  public TaskResponsibleRemoteDataSourceImpl_Factory(Provider<TaskResponsibleApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskResponsibleRemoteDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static TaskResponsibleRemoteDataSourceImpl_Factory create(
      Provider<TaskResponsibleApi> apiProvider) {
    return new TaskResponsibleRemoteDataSourceImpl_Factory(apiProvider);
  }

  /**
   * Static, so the constructor can be called with an api already in hand and no Provider involved.
   */
  public static TaskResponsibleRemoteDataSourceImpl newInstance(TaskResponsibleApi api) {
    return new TaskResponsibleRemoteDataSourceImpl(api);
  }
}
