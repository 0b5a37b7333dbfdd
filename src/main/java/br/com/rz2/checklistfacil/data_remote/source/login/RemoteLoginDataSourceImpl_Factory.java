/*
 * Produces RemoteLoginDataSourceImpl objects for Dagger from a LoginService provider and an
 * ErrorLogger provider. The providers are stored when the factory is created. Each get() resolves
 * both and passes them to newInstance, which constructs a new data source per call.
 */
package br.com.rz2.checklistfacil.data_remote.source.login;

import dagger.internal.Factory;

import app.analytics2.ErrorLogger;

import br.com.rz2.checklistfacil.data_remote.networking.login.LoginService;

import javax.inject.Provider;

public final class RemoteLoginDataSourceImpl_Factory implements Factory<RemoteLoginDataSourceImpl> {
  private final Provider<LoginService> loginServiceProvider;

  /**
   * Typed as ErrorLogger despite its name, and handed to the data source's logErrorService
   * parameter.
   */
  private final Provider<ErrorLogger> logErrorServiceProvider;

  public RemoteLoginDataSourceImpl_Factory(Provider<LoginService> loginServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public RemoteLoginDataSourceImpl get() {
    // The login service is resolved before the error logger, matching the parameter order of
    // newInstance.
    return newInstance(loginServiceProvider.get(), logErrorServiceProvider.get());
  }

  public static RemoteLoginDataSourceImpl_Factory create(Provider<LoginService> loginServiceProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new RemoteLoginDataSourceImpl_Factory(loginServiceProvider, logErrorServiceProvider);
  }

  public static RemoteLoginDataSourceImpl newInstance(LoginService loginService,
      ErrorLogger logErrorService) {
    return new RemoteLoginDataSourceImpl(loginService, logErrorService);
  }
}
