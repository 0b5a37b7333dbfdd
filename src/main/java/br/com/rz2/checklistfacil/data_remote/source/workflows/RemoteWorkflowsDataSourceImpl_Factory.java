/*
 * Supplies RemoteWorkflowsDataSourceImpl objects from three providers: the workflows service, the
 * session settings and the upload analytics reporter. get() resolves the three providers and
 * forwards them to newInstance, which constructs the data source. create only wraps the providers,
 * so resolution waits until get().
 */
package br.com.rz2.checklistfacil.data_remote.source.workflows;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.data_remote.networking.workflows.WorkflowsService;

import app.session.SessionSettings;
import app.utils.UploadAnalyticsReporter;

import javax.inject.Provider;

public final class RemoteWorkflowsDataSourceImpl_Factory implements Factory<RemoteWorkflowsDataSourceImpl> {
  private final Provider<WorkflowsService> workflowsServiceProvider;

  private final Provider<SessionSettings> sessionRepositoryProvider;

  private final Provider<UploadAnalyticsReporter> logRegisterProvider;

  public RemoteWorkflowsDataSourceImpl_Factory(
      Provider<WorkflowsService> workflowsServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<UploadAnalyticsReporter> logRegisterProvider) {
    this.workflowsServiceProvider = workflowsServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.logRegisterProvider = logRegisterProvider;
  }

  @Override
  public RemoteWorkflowsDataSourceImpl get() {
    // Resolution happens on every call, so each call yields a new data source built from whatever
    // the providers return at that time.
    return newInstance(workflowsServiceProvider.get(), sessionRepositoryProvider.get(), logRegisterProvider.get());
  }

  public static RemoteWorkflowsDataSourceImpl_Factory create(
      Provider<WorkflowsService> workflowsServiceProvider,
      Provider<SessionSettings> sessionRepositoryProvider,
      Provider<UploadAnalyticsReporter> logRegisterProvider) {
    return new RemoteWorkflowsDataSourceImpl_Factory(workflowsServiceProvider, sessionRepositoryProvider, logRegisterProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and do not need providers.
   */
  public static RemoteWorkflowsDataSourceImpl newInstance(WorkflowsService workflowsService,
      SessionSettings sessionRepository, UploadAnalyticsReporter logRegister) {
    return new RemoteWorkflowsDataSourceImpl(workflowsService, sessionRepository, logRegister);
  }
}
