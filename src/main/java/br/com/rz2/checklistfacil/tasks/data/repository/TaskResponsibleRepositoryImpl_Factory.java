/*
 * Builds TaskResponsibleRepositoryImpl from three providers: a remote data source, a local data
 * source and a ResourceProvider. get() resolves each one once per call and passes the three
 * objects to newInstance, which gives them to the constructor in the same order. No instance is
 * kept here, so repeated get() calls resolve all three providers again and return a new repository
 * each time.
 */
package br.com.rz2.checklistfacil.tasks.data.repository;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource;
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource;

import javax.inject.Provider;

import location3.ResourceProvider;

public final class TaskResponsibleRepositoryImpl_Factory implements Factory<TaskResponsibleRepositoryImpl> {
  private final Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TaskResponsibleLocalDataSource> localDataSourceProvider;

  /**
   * Holds a Provider of ResourceProvider, not the ResourceProvider itself; get() unwraps it before
   * the constructor sees it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public TaskResponsibleRepositoryImpl_Factory(
      Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider,
      Provider<TaskResponsibleLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TaskResponsibleRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote source is resolved first, then the
    // local source, then the ResourceProvider; an exception in one stops the later ones from being
    // resolved.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), resourceProvider.get());
  }

  public static TaskResponsibleRepositoryImpl_Factory create(
      Provider<TaskResponsibleRemoteDataSource> remoteDataSourceProvider,
      Provider<TaskResponsibleLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TaskResponsibleRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, resourceProvider);
  }

  public static TaskResponsibleRepositoryImpl newInstance(
      TaskResponsibleRemoteDataSource remoteDataSource,
      TaskResponsibleLocalDataSource localDataSource, ResourceProvider resourceProvider) {
    return new TaskResponsibleRepositoryImpl(remoteDataSource, localDataSource, resourceProvider);
  }
}
