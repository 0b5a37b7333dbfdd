/*
 * Builds a TaskResponsibleRepository from a remote data source, a local data source and a
 * ResourceProvider. get() resolves all three providers and hands them to
 * providesTaskResponsibleRepository on the TaskSingletonModule INSTANCE. The two data source
 * providers are normally the local and remote data source factories in this package. Code that
 * already holds the three objects can call the static method directly and skip the providers.
 */
package br.com.rz2.checklistfacil.tasks.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository;

import javax.inject.Provider;

import location3.ResourceProvider;

public final class TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory implements Factory<TaskResponsibleRepository> {
  /**
   * Source of the network-backed data source; in this package it is normally the remote data
   * source factory.
   */
  private final Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider;

  /**
   * Source of the DAO-backed data source; in this package it is normally the local data source
   * factory.
   */
  private final Provider<TaskResponsibleLocalDataSource> localDataSourceProvider;

  /**
   * Passed through unchanged as the third module argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory(
      Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider,
      Provider<TaskResponsibleLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TaskResponsibleRepository get() {
    // Providers are resolved left to right: remote, local, then resource. Any of them throwing
    // stops construction before the module method runs.
    return providesTaskResponsibleRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get(), resourceProvider.get());
  }

  public static TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory create(
      Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider,
      Provider<TaskResponsibleLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TaskSingletonModule_ProvidesTaskResponsibleRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider, resourceProvider);
  }

  public static TaskResponsibleRepository providesTaskResponsibleRepository(
      TaskResponsibleRemoteDataSource remoteDataSource,
      TaskResponsibleLocalDataSource localDataSource, ResourceProvider resourceProvider) {
    // Rejects a null repository from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(TaskSingletonModule.INSTANCE.providesTaskResponsibleRepository(remoteDataSource, localDataSource, resourceProvider));
  }
}
