/*
 * Supplies TaskSyncRepositoryImpl by resolving a SyncTaskApi in get() and passing it to the
 * constructor through newInstance; the factory holds only the provider.
 */
package br.com.rz2.checklistfacil.tasks.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi;

import javax.inject.Provider;

public final class TaskSyncRepositoryImpl_Factory implements Factory<TaskSyncRepositoryImpl> {
  private final Provider<SyncTaskApi> apiProvider;

  public TaskSyncRepositoryImpl_Factory(Provider<SyncTaskApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskSyncRepositoryImpl get() {
    // A new TaskSyncRepositoryImpl is made on each call; no result is stored here.
    return newInstance(apiProvider.get());
  }

  public static TaskSyncRepositoryImpl_Factory create(Provider<SyncTaskApi> apiProvider) {
    return new TaskSyncRepositoryImpl_Factory(apiProvider);
  }

  public static TaskSyncRepositoryImpl newInstance(SyncTaskApi api) {
    return new TaskSyncRepositoryImpl(api);
  }
}
