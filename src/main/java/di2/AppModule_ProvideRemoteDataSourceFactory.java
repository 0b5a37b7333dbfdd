/*
 * Creates a CompanyDataSource from a CompanyDataApi and an ErrorLogger. get() asks apiProvider
 * first and logErrorServiceProvider second, then calls AppModule.provideRemoteDataSource with
 * both. The module call happens on every get(), with nothing stored between calls.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.CompanyDataApi;
import app.analytics2.ErrorLogger;
import companydata.CompanyDataSource;

import javax.inject.Provider;

/**
 * Builds the remote company data source from the API and the error logger.
 */
public final class AppModule_ProvideRemoteDataSourceFactory implements Factory<CompanyDataSource> {
  private final AppModule module;

  private final Provider<CompanyDataApi> apiProvider;

  /**
   * Fetched only after the API, so if apiProvider fails the logger is never requested.
   */
  private final Provider<ErrorLogger> logErrorServiceProvider;

  public AppModule_ProvideRemoteDataSourceFactory(AppModule module, Provider<CompanyDataApi> apiProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.logErrorServiceProvider = logErrorServiceProvider;
  }

  @Override
  public CompanyDataSource get() {
    return provideRemoteDataSource(module, apiProvider.get(), logErrorServiceProvider.get());
  }

  public static AppModule_ProvideRemoteDataSourceFactory create(AppModule module, Provider<CompanyDataApi> apiProvider, Provider<ErrorLogger> logErrorServiceProvider) {
    return new AppModule_ProvideRemoteDataSourceFactory(module, apiProvider, logErrorServiceProvider);
  }

  /**
   * Static so the same module call and non-null check serve get() and any caller that already
   * holds both values.
   */
  public static CompanyDataSource provideRemoteDataSource(AppModule instance, CompanyDataApi api, ErrorLogger logErrorService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(api, logErrorService));
  }
}
