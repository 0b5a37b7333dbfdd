/*
 * Builds a WorkflowRepository for Dagger from a local and a remote workflows data source, passed
 * to RepositoryModule.providesWorkflowRepository. Unlike the checklist sync factory beside it, the
 * local source comes first here and the remote source second. create() stores the module and both
 * providers. get() resolves them and calls the static helper, which rejects a null result.
 */
package br.com.rz2.checklistfacil.data_repository.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_repository.data_source.local.workflows.LocalWorkflowsDataSource;
import br.com.rz2.checklistfacil.data_repository.data_source.remote.workflows.RemoteWorkflowsDataSource;

import workflows.WorkflowRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesWorkflowRepositoryFactory implements Factory<WorkflowRepository> {
  private final RepositoryModule module;

  private final Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider;

  private final Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider;

  public RepositoryModule_ProvidesWorkflowRepositoryFactory(RepositoryModule module,
      Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider,
      Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider) {
    this.module = module;
    this.localWorkflowsDataSourceProvider = localWorkflowsDataSourceProvider;
    this.remoteWorkflowsDataSourceProvider = remoteWorkflowsDataSourceProvider;
  }

  @Override
  public WorkflowRepository get() {
    // Arguments are evaluated left to right, so the local provider runs first. If it throws, the
    // remote provider is never called.
    return providesWorkflowRepository(module, localWorkflowsDataSourceProvider.get(), remoteWorkflowsDataSourceProvider.get());
  }

  public static RepositoryModule_ProvidesWorkflowRepositoryFactory create(RepositoryModule module,
      Provider<LocalWorkflowsDataSource> localWorkflowsDataSourceProvider,
      Provider<RemoteWorkflowsDataSource> remoteWorkflowsDataSourceProvider) {
    return new RepositoryModule_ProvidesWorkflowRepositoryFactory(module, localWorkflowsDataSourceProvider, remoteWorkflowsDataSourceProvider);
  }

  public static WorkflowRepository providesWorkflowRepository(RepositoryModule instance,
      LocalWorkflowsDataSource localWorkflowsDataSource,
      RemoteWorkflowsDataSource remoteWorkflowsDataSource) {
    // Both data sources must already be resolved when this helper is called directly, because it
    // does no provider lookups of its own.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkflowRepository(localWorkflowsDataSource, remoteWorkflowsDataSource));
  }
}
