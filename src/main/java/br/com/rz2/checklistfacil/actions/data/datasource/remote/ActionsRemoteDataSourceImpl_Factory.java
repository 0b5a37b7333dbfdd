/*
 * Builds ActionsRemoteDataSourceImpl objects from a ResponsibleApi and a LogErrorService taken
 * from two stored providers. Each get() asks both providers for a value and hands them, service
 * first, to newInstance, which calls the constructor. Nothing is cached here, so every get()
 * yields a new data source.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote;

import Ng.Factory;

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi;

import javax.inject.Provider;

import z7.LogErrorService;

public final class ActionsRemoteDataSourceImpl_Factory implements Factory<ActionsRemoteDataSourceImpl> {
  private final Provider<ResponsibleApi> serviceProvider;

  private final Provider<LogErrorService> logErrorServiceProvider;

  public ActionsRemoteDataSourceImpl_Factory(Provider<ResponsibleApi> serviceProvider,
      Provider<LogErrorService> logErrorServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public ActionsRemoteDataSourceImpl get() {
    return newInstance(serviceProvider.get(), logErrorServiceProvider.get());
  }

  public static ActionsRemoteDataSourceImpl_Factory create(
      Provider<ResponsibleApi> serviceProvider, Provider<LogErrorService> logErrorServiceProvider) {
    return new ActionsRemoteDataSourceImpl_Factory(serviceProvider, logErrorServiceProvider);
  }

  /**
   * Builds directly from values already at hand, skipping the providers entirely.
   */
  public static ActionsRemoteDataSourceImpl newInstance(ResponsibleApi service,
      LogErrorService logErrorService) {
    return new ActionsRemoteDataSourceImpl(service, logErrorService);
  }
}
