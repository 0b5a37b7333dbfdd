/*
 * Supplies the LoginRemoteDataSource interface through
 * UpdateDataModule.providesLoginRemoteDataSource. That method receives the same four dependency
 * types that LoginRemoteDataSourceImpl's constructor takes: Context, UserInfoApi,
 * SessionResponseDataMapper and ErrorLogger. get() resolves them in that order, then the static
 * helper calls the module and throws if it returns null. The LoginRepository module factory takes
 * a provider of this interface, so this data source is built before the repository.
 */
package br.com.rz2.checklistfacil.update.impl.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource;
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi;
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapper;

import javax.inject.Provider;

import app.analytics2.ErrorLogger;

public final class UpdateDataModule_ProvidesLoginRemoteDataSourceFactory implements Factory<LoginRemoteDataSource> {
  private final UpdateDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserInfoApi> serviceProvider;

  private final Provider<SessionResponseDataMapper> mapperProvider;

  private final Provider<ErrorLogger> logErrorServiceProvider;

  public UpdateDataModule_ProvidesLoginRemoteDataSourceFactory(UpdateDataModule module,
      Provider<Context> contextProvider, Provider<UserInfoApi> serviceProvider,
      Provider<SessionResponseDataMapper> mapperProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    // Each provider is queried once per call in parameter order, so an exception from an earlier
    // one, such as the context, prevents the later ones from being resolved.
    return providesLoginRemoteDataSource(module, contextProvider.get(), serviceProvider.get(), mapperProvider.get(), logErrorServiceProvider.get());
  }

  public static UpdateDataModule_ProvidesLoginRemoteDataSourceFactory create(
      UpdateDataModule module, Provider<Context> contextProvider,
      Provider<UserInfoApi> serviceProvider, Provider<SessionResponseDataMapper> mapperProvider,
      Provider<ErrorLogger> logErrorServiceProvider) {
    return new UpdateDataModule_ProvidesLoginRemoteDataSourceFactory(module, contextProvider, serviceProvider, mapperProvider, logErrorServiceProvider);
  }

  public static LoginRemoteDataSource providesLoginRemoteDataSource(UpdateDataModule instance,
      Context context, UserInfoApi service, SessionResponseDataMapper mapper,
      ErrorLogger logErrorService) {
    // A null from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginRemoteDataSource(context, service, mapper, logErrorService));
  }
}
