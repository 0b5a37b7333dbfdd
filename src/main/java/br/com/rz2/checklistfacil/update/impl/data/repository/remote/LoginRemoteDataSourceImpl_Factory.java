/*
 * Constructs LoginRemoteDataSourceImpl from four dependencies: an Android Context, the UserInfoApi
 * service, a SessionResponseDataMapper and an ErrorLogger. get() resolves each provider and passes
 * the results by position to newInstance, which calls the constructor. create() stores the four
 * providers without resolving any of them.
 */
package br.com.rz2.checklistfacil.update.impl.data.repository.remote;

import dagger.internal.Factory;

import android.content.Context;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi;
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapper;

import javax.inject.Provider;

import app.analytics2.ErrorLogger;

public final class LoginRemoteDataSourceImpl_Factory implements Factory<LoginRemoteDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserInfoApi> serviceProvider;

  private final Provider<SessionResponseDataMapper> mapperProvider;

  private final Provider<ErrorLogger> logErrorServiceProvider;

  public LoginRemoteDataSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<UserInfoApi> serviceProvider, Provider<SessionResponseDataMapper> mapperProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public LoginRemoteDataSourceImpl get() {
    // The arguments follow the constructor order: context, service, mapper, logErrorService. The
    // providers are queried in that sequence, so an exception from an earlier one stops the later
    // ones from being resolved.
    return newInstance(contextProvider.get(), serviceProvider.get(), mapperProvider.get(), logErrorServiceProvider.get());
  }

  public static LoginRemoteDataSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserInfoApi> serviceProvider, Provider<SessionResponseDataMapper> mapperProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new LoginRemoteDataSourceImpl_Factory(contextProvider, serviceProvider, mapperProvider, logErrorServiceProvider);
  }

  public static LoginRemoteDataSourceImpl newInstance(Context context, UserInfoApi service,
      SessionResponseDataMapper mapper, ErrorLogger logErrorService) {
    // This static entry lets callers supply ready-made dependencies without going through
    // providers.
    return new LoginRemoteDataSourceImpl(context, service, mapper, logErrorService);
  }
}
