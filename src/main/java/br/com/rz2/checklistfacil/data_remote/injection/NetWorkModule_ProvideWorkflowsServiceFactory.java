/*
 * Supplies a WorkflowsService to Dagger by passing the Retrofit from its provider into
 * NetWorkModule.provideWorkflowsService and null-checking what comes back, on every get() call.
 */
package br.com.rz2.checklistfacil.data_remote.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import br.com.rz2.checklistfacil.data_remote.networking.workflows.WorkflowsService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideWorkflowsServiceFactory implements Factory<WorkflowsService> {
  private final NetWorkModule module;

  /**
   * Queried once per get() call; this class stores the provider, not a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetWorkModule_ProvideWorkflowsServiceFactory(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkflowsService get() {
    return provideWorkflowsService(module, retrofitProvider.get());
  }

  public static NetWorkModule_ProvideWorkflowsServiceFactory create(NetWorkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetWorkModule_ProvideWorkflowsServiceFactory(module, retrofitProvider);
  }

  public static WorkflowsService provideWorkflowsService(NetWorkModule instance, Retrofit retrofit) {
    // Usable without a factory instance; the null check throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkflowsService(retrofit));
  }
}
