/*
 * Builds WorkflowRepositoryImpl objects for Dagger from two providers, one for the local workflows
 * data source and one for the remote one. The providers are stored at construction and are only
 * asked for values when get() runs, so no data source is obtained until a repository is actually
 * requested. newInstance takes the data sources directly and just calls the constructor, and
 * create is a static shortcut for the constructor of this factory.
 */
package br.com.rz2.checklistfacil.data_repository.repository.workflows;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource;

import javax.inject.Provider;

public final class WorkflowRepositoryImpl_Factory implements Factory<WorkflowRepositoryImpl> {
  private final Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider;

  private final Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider;

  public WorkflowRepositoryImpl_Factory(
      final Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider,
      final Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider
  ) {
    this.localWorkflowsDataSourceProvider = localWorkflowsDataSourceProvider;
    this.remoteWorkflowsDataSourceProvider = remoteWorkflowsDataSourceProvider;
  }

  @Override
  public WorkflowRepositoryImpl get() {
    // The local source is requested before the remote one, matching the argument order of
    // newInstance; this factory caches nothing, so each get() returns a new repository.
    return newInstance(localWorkflowsDataSourceProvider.get(), remoteWorkflowsDataSourceProvider.get()
    );
  }

  public static WorkflowRepositoryImpl_Factory create(
      final Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider,
      final Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider) {
    return new WorkflowRepositoryImpl_Factory(localWorkflowsDataSourceProvider, remoteWorkflowsDataSourceProvider);
  }

  public static WorkflowRepositoryImpl newInstance(
      final LocalWorkflowsDataSource localWorkflowsDataSource, final RemoteWorkflowsDataSource remoteWorkflowsDataSource) {
    return new WorkflowRepositoryImpl(localWorkflowsDataSource, remoteWorkflowsDataSource);
  }
}
