/*
 * Supplies a TaskResponsibleRemoteDataSource to Dagger. It pulls a TaskResponsibleApi from its
 * provider and passes it to providesTaskResponsibleRemoteDataSource on the TaskSingletonModule
 * INSTANCE. This is the remote counterpart of the local data source factory, and both feed
 * TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi;

import javax.inject.Provider;

public final class TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory implements Factory<TaskResponsibleRemoteDataSource> {
  private final Provider<TaskResponsibleApi> apiProvider;

  public TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory(
      Provider<TaskResponsibleApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskResponsibleRemoteDataSource get() {
    // The API is fetched on each call, so a provider that is not scoped yields a fresh API object
    // for each data source.
    return providesTaskResponsibleRemoteDataSource(apiProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory create(
      Provider<TaskResponsibleApi> apiProvider) {
    return new TaskSingletonModule_ProvidesTaskResponsibleRemoteDataSourceFactory(apiProvider);
  }

  public static TaskResponsibleRemoteDataSource providesTaskResponsibleRemoteDataSource(
      TaskResponsibleApi api) {
    // A null return from the module method fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskResponsibleRemoteDataSource(api));
  }
}
